/*
 * Runs the note list and note delete calls through a Retrofit-created service off the main thread,
 * then posts each outcome, success or failure, into the live data the caller passes in.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.list

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.errorThrowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class NoteListRepository(private val retrofit: Retrofit) {

    /**
     * Failures reach the same live data as successes, converted by errorThrowable, so one observer
     * handles both; the returned Disposable lets the caller cancel the request.
     */
    fun getListNote(liveData: SingleLiveEvent<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>, id : Int, offset : Int): Disposable {
        return retrofit.create(NoteListService::class.java)
            .getListNote(id, offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ liveData.postValue(it) }, { liveData.postValue(it.errorThrowable()) })
    }

    /**
     * Same path as getListNote, with the note id as the only parameter.
     */
    fun deleteNote(liveData: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>, id : Int): Disposable {
        return retrofit.create(NoteListService::class.java)
            .deleteNote(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ liveData.postValue(it) }, { liveData.postValue(it.errorThrowable()) })
    }

}
