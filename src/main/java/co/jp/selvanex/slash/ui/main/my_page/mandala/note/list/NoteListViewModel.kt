/*
 * Drives the note list screen: it starts load and delete requests through the repository, watches
 * the live data each request fills, and forwards success or failure to the navigator. setNavigator
 * must be called first, or every result and tap is dropped. Each request's Disposable joins the
 * disposable container from BaseViewModel.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.list

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import java.lang.ref.WeakReference

class NoteListViewModel(
    private val repository: NoteListRepository
) :
    BaseViewModel() {

    /**
     * Held weakly so the view model does not keep the screen alive; once the screen is collected,
     * the ?. calls do nothing.
     */
    private var navigator: WeakReference<NoteListNavigator>? = null
    val isShowLayoutNoData = ObservableBoolean(false)
    val isVisibility = ObservableBoolean(false)

    private val mutableGetList: SingleLiveEvent<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>> by lazy { SingleLiveEvent() }

    private val muTableListNote: SingleLiveEvent<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>> get() = mutableGetList

    /**
     * Created on the first read of muTableDelete.
     */
    private var mutableDelete : SingleLiveEvent<BaseResponseAPIObj<Any, Error>>? = null

    private val muTableDelete: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>
        get() {
            if (mutableDelete == null) {
                mutableDelete = SingleLiveEvent()
            }
            return mutableDelete!!
        }


    fun setNavigator(_navigator: NoteListNavigator) {
        this.navigator = WeakReference(_navigator)
    }

    fun checkVisibleBtnCreateNote(_lastDateCreateNote : String,  expireDate : String?){
        isVisibility.set(true)
    }


    fun requestApiGetList(activity: BaseActivity<*,*>, id : Int,offset : Int){
        // Only the first page (offset 0 or 1) shows the loading dialog; later pages, such as
        // offset 2, load without it.
        if(offset <= 1){
            navigator?.get()?.showDialog(true)
        }
        // Only this call's observer may take the result: an earlier one holds an earlier offset.
        muTableListNote.removeObservers(activity)
        // Subscribing before observing is fine: the repository posts its result to the main
        // thread, so it arrives after this call has registered the observer.
        disposable.add(repository.getListNote(muTableListNote, id, offset))
        muTableListNote.observe(activity, Observer<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>> { obj ->
            if(offset <= 1){
                navigator?.get()?.showDialog(false)
            }
            // On success, data must be non-null; on any other code, error and httpCode must be.
            if (obj.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.getListNoteSuccess(obj.data!!)
            } else {
                navigator?.get()?.getListNoteError(obj.error!!, obj.httpCode!!)
            }
        })
    }

    fun deleteNote(activity: BaseActivity<*,*>, note : NoteItemObj){
        navigator?.get()?.showDialog(true)
        disposable.add(repository.deleteNote(muTableDelete, note.id))
        // Only this delete's observer may take the result: an earlier one holds an earlier note.
        muTableDelete.removeObservers(activity)
        muTableDelete.observe(activity, Observer<BaseResponseAPIObj<Any, Error>> { obj ->
            // Hidden after either outcome, and first: back (after the last note) is ignored while it shows.
            navigator?.get()?.showDialog(false)
            if (obj.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.deleteNoteSuccess(note)
            } else {
                navigator?.get()?.deleteNoteError(obj.error!!, obj.httpCode!!)
            }
        })
    }

    fun clickBack() {
        // Returns without navigating whenever checkDoubleClick returns true.
        if (checkDoubleClick()) return
        navigator?.get()?.clickBack()
    }

    fun clickCreateNote() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickCreateNote()
    }

}
