/*
 * Fetches one full note in the background and delivers it on the main thread through a
 * SingleLiveEvent. Failures are converted by errorThrowable into the same response type, so the
 * observer handles a single value type.
 */
package co.jp.selvanex.slash.ui.main.time_line.preview_note

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.errorThrowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

/**
 * The Retrofit instance is injected, and a new service proxy is created for each call.
 */
class PreviewNoteRepository(private val retrofit: Retrofit) {

    /**
     * The full note, or the failure turned into a response, goes into liveData.
     */
    fun getNoteInputDetail(liveData: SingleLiveEvent<BaseResponseAPIObj<NoteItemObj, Error>>, id: Int): Disposable {
        // The caller keeps the returned Disposable and can dispose it to cancel the request.
        return retrofit.create(PreviewNoteService::class.java)
            .getNoteDetailFull(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ liveData.postValue(it) }, { liveData.postValue(errorThrowable(it)) })
    }
}
