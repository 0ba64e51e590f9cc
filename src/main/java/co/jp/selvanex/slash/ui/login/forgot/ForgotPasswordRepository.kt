/*
 * Sends the forgot-password email through a service created from the Retrofit instance on the IO
 * scheduler. On the main thread it posts either the parsed response or an error, converted by
 * errorThrowable, into the same LiveData. The returned Disposable lets the caller cancel the
 * request.
 */
package co.jp.selvanex.slash.ui.login.forgot

import androidx.lifecycle.MutableLiveData
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class ForgotPasswordRepository(val retrofit: Retrofit) {

    fun requestApi(mutableLiveData: MutableLiveData<BaseResponseAPIObj<ForgotPasswordObj, Error>>, email: String): Disposable {
        return retrofit.create(ForgotPasswordService::class.java).postSendEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableLiveData.postValue(it)
                }, {
                    mutableLiveData.postValue(it.errorThrowable())
                })
    }
}
