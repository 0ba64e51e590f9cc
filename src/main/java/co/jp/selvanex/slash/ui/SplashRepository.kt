/*
 * Asks the server through SplashService whether the stored token is still valid, and hands the
 * answer to a LiveData that the splash screen observes.
 */
package co.jp.selvanex.slash.ui

import androidx.lifecycle.MutableLiveData

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class SplashRepository(private val retrofit: Retrofit) {

    /**
     * Checks the stored token; the answer, or the failure turned into a response, goes to liveData.
     */
    fun checkLogin(liveData: MutableLiveData<BaseResponseAPIObj<SplashCheckTokenObj, Error>>): Disposable {
        // postValue hands the value to the main thread, where only the latest posted value is
        // delivered. Disposing the returned Disposable drops an answer nobody awaits.
        return retrofit.create(SplashService::class.java)
            .checkToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ liveData.postValue(it) }, { liveData.postValue(errorThrowable(it)) })
    }
}
