/*
 * Loads note patterns over Retrofit and delivers the result on the main thread into a live event
 * supplied by the caller.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class NotePatternRepository(private val retrofit: Retrofit) {

    /**
     * The service is created on each call; both success and failure post to the same event, and
     * the returned Disposable is what cancels the request.
     */
    fun getNoteListPattern(mutablePatternModel: SingleLiveEvent<BaseResponseAPIObj<ArrayList<NotePatternModel>, Error>>): Disposable =
        retrofit.create(NotePatternService::class.java)
            .getListPattern()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t: BaseResponseAPIObj<ArrayList<NotePatternModel>, Error> ->
                    mutablePatternModel.postValue(
                        t
                    )
                },
                { t: Throwable -> mutablePatternModel.postValue(t.errorThrowable()) })
}
