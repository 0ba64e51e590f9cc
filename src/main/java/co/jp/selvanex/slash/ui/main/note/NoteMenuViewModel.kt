/*
 * Backs a note list screen by starting repository requests for a page of notes, a like, an unlike
 * or a scheduler lookup, and turning each response into a navigator callback. Each request writes
 * its response into its own SingleLiveEvent. Every request method shows the navigator's dialog,
 * passes that event to the repository and adds the returned disposable to the inherited container,
 * then attaches one observer bound to the given activity. The observer hides the dialog and picks
 * a success or error callback by comparing httpCode with HTTP_CODE_SUCCESS. The navigator is held
 * weakly, so callbacks are skipped once it is gone.
 */
package co.jp.selvanex.slash.ui.main.note

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer

import co.bribemex.my.library.Action1
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.SchedulerObj
import co.jp.selvanex.slash.ui.main.LikeRepository

import java.lang.ref.WeakReference

class NoteMenuViewModel(private val repository: NoteMenuRepository, private val repositoryLike: LikeRepository) :
    BaseViewModel() {

    fun searchNote(note: String) {

    }
    /**
     * Held as a WeakReference so this view model does not keep the navigator alive; setNavigator
     * must run before any request, or every navigator?.get() call does nothing.
     */
    private var navigator: WeakReference<NoteMenuNavigator>? = null
    private val isNoData: ObservableBoolean = ObservableBoolean(false)
    /**
     * Created on first access and then reused by every list request, so every page arrives through
     * this one event.
     */
    private val mutableGetList: SingleLiveEvent<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>> by lazy { SingleLiveEvent<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>() }

    /**
     * Exposed as an Action1 so a bound view can pass in the search text, which must not be null
     * because it is unwrapped with !!.
     */
    val searchAction: Action1<String> = Action1<String> { note -> searchNote(note!!) }

    fun setNavigator(_navigator: NoteMenuNavigator) {
        navigator = WeakReference(_navigator)
    }

    fun isNoData(): ObservableBoolean {
        return isNoData
    }

    private fun getMuTableListNote(): SingleLiveEvent<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>> {
        return mutableGetList
    }

    /**
     * Only a call with offset 1 or less shows the loading dialog (if isShowDialog is true) and
     * later hides it, so offset 1 shows it while offset 2 loads with no dialog. keyWord goes to
     * the repository unchanged.
     */
    fun requestApiGetList(activity: BaseActivity<*, *>, offset: Int, limit : Int, isShowDialog :Boolean = true , keyWord : String? = null) {
        if (offset <= 1) {
            if (isShowDialog)
            navigator?.get()?.showDialog(true)
        }
        disposable.add(
            repository.getListNote(
                getMuTableListNote(),
                offset,
                limit,
                keyWord
            )
        )
        // Observers bound to this activity are removed first, so repeated calls leave one observer
        // on the shared event rather than one per call.
        getMuTableListNote().removeObservers(activity)
        getMuTableListNote().observe(
            activity,
            object : Observer<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>> {
                override fun onChanged(obj: BaseResponseAPIObj<ListObj<NoteItemObj>, Error>) {
                    if (offset <= 1) navigator?.get()?.showDialog(false)
                    // A null httpCode fails this comparison and takes the error branch.
                    if (obj.httpCode

                            ?.equals(HTTP_CODE_SUCCESS) == true
                    ) {
                        navigator?.get()?.getListNoteSuccess(obj.data!!)
                    } else {
                        navigator?.get()?.getListNoteError(obj.error!!, obj.httpCode!!)
                    }
                }
            })
    }


    /**
     * Built by getMuTableLike on first use and then reused for every later like.
     */
    private var mutableLike: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>? = null

    private fun getMuTableLike(): SingleLiveEvent<BaseResponseAPIObj<Any, Error>> {
        if (mutableLike == null) {
            mutableLike =
                SingleLiveEvent<BaseResponseAPIObj<Any, Error>>()
        }
        return mutableLike!!
    }

    fun postLike(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(
            repositoryLike.postLike(
                getMuTableLike(),
                id,
                TYPE_NOTE
            )
        )
        getMuTableLike().removeObservers(activity)
        getMuTableLike().observe(activity, Observer { obj ->
            navigator?.get()?.showDialog(false)
            if (obj?.httpCode
                    ?.equals(HTTP_CODE_SUCCESS) == true
            ) {
                navigator?.get()?.postLikeSuccess()
            } else {
                navigator?.get()?.postLikeError(obj?.error!!, obj.httpCode!!)
            }
        })
    }

    private var mutableUnLike: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>? = null

    private fun getMuTableUnLike(): SingleLiveEvent<BaseResponseAPIObj<Any, Error>> {
        if (mutableUnLike == null) {
            mutableUnLike =
                SingleLiveEvent<BaseResponseAPIObj<Any, Error>>()
        }
        return mutableUnLike!!
    }

    fun postUnLike(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(
            repositoryLike.postUnLike(
                getMuTableUnLike(),
                id,
                TYPE_NOTE
            )
        )
        getMuTableUnLike().removeObservers(activity)
        getMuTableUnLike().observe(activity, Observer { obj ->
            navigator?.get()?.showDialog(false)
            if (obj?.httpCode
                    ?.equals(HTTP_CODE_SUCCESS) == true
            ) {
                navigator?.get()?.postUnLikeSuccess()
            } else {
                // Unlike failures are reported through postLikeError, and a missing error or code
                // is replaced with a new Error() and -1 before that call.
                navigator?.get()?.postLikeError(obj?.error ?: Error(), obj?.httpCode ?: -1)
            }
        })
    }

    private val mutableGetScheduler: SingleLiveEvent<BaseResponseAPIObj<SchedulerObj, Error>> by lazy { SingleLiveEvent<BaseResponseAPIObj<SchedulerObj, Error>>() }

    private fun getMuTableScheduler(): SingleLiveEvent<BaseResponseAPIObj<SchedulerObj, Error>> {
        return mutableGetScheduler
    }

    /*
    * Get scheduler by id
    * */
    fun getScheduler(activity: BaseActivity<*, *>, id: Int) {
        // Unlike the list request, this lookup shows the dialog on every call, whatever its
        // arguments.
        navigator?.get()?.showDialog(true)
        disposable.add(
            repository.getScheudler(
                getMuTableScheduler(),
                id
            )
        )
        getMuTableScheduler().removeObservers(activity)
        getMuTableScheduler().observe(
            activity,
            object : Observer<BaseResponseAPIObj<SchedulerObj, Error>> {
                override fun onChanged(obj: BaseResponseAPIObj<SchedulerObj, Error>) {
                    navigator?.get()?.showDialog(false)
                    if (obj.httpCode

                            ?.equals(HTTP_CODE_SUCCESS) == true
                    ) {
                        navigator?.get()?.getScheudlerSuccess(obj.data!!)
                    } else {
                        navigator?.get()?.getScheudlerError(obj.error!!, obj.httpCode!!)
                    }
                }
            })
    }


}
