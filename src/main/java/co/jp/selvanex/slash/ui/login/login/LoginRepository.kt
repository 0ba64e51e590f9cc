/*
 * Runs the two LoginService login calls and posts each outcome into a SingleLiveEvent supplied by
 * the caller instead of returning it. Requests run on the io scheduler and are observed on the
 * Android main thread. A failure is converted with errorThrowable and posted to the same event, so
 * observers get one type for both cases. The returned Disposable lets the caller cancel the
 * request.
 */
package co.jp.selvanex.slash.ui.login.login

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class LoginRepository(val retrofit: Retrofit) {
    /**
     * call Login API
     */
    fun checkResult(mutableLiveData: SingleLiveEvent<BaseResponseAPIObj<LoginCheckTokenObj, Error>>, loginId: String, password: String): Disposable {
        return retrofit.create(LoginService::class.java).postRequestLogin(loginId, password).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableLiveData.postValue(it)
            }, {
                mutableLiveData.postValue(it.errorThrowable())
            })
    }
    /**
     * Same flow as checkResult, sending lineId as the lineToken field.
     */
    fun getTokenLine(mutableLiveData: SingleLiveEvent<BaseResponseAPIObj<LoginCheckTokenObj, Error>>, lineId: String):Disposable{
        return retrofit.create(LoginService::class.java).loginWithLine(lineId).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableLiveData.postValue(it)
            }, {
                mutableLiveData.postValue(it.errorThrowable())
            })
    }


}
