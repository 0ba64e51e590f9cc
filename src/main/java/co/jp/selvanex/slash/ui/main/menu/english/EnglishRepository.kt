/*
 * Fetches a page of English questions and publishes the result to a SingleLiveEvent that the
 * caller observes.
 */
package co.jp.selvanex.slash.ui.main.menu.english

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.errorThrowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class EnglishRepository(private val retrofit: Retrofit) {
    fun getEnglishQuestion(
        mutable: SingleLiveEvent<BaseResponseAPIObj<ListObj<EnglishModel>, Error>>,
        keyword: String?,
        offset: Int,
        limit: Int
    ): Disposable {
        // A service is created on each call, the request runs on the io scheduler, and results are
        // observed on the main thread. Failures are converted by errorThrowable into the same
        // response type, so observers handle a single stream. The returned Disposable lets the
        // caller cancel the request.
        return retrofit.create(EnglishService::class.java)
            .getEnglishQuestion(keyword, offset, limit)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutable.postValue(it)
            }, {
                mutable.postValue(it.errorThrowable())
            })
    }
}
