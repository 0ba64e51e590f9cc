/*
 * Runs the register and config network calls through a Retrofit-created RegisterService. Each call
 * subscribes on the IO scheduler and delivers on the Android main thread. It posts either the
 * parsed response or errorThrowable's result into live data that the caller supplies, so observers
 * handle one value type for both outcomes. The returned Disposable lets the caller cancel the
 * request, and the view model collects these in its container.
 */
package co.jp.selvanex.slash.ui.login.resgister

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class RegisterRepository(val retrofit: Retrofit) {

    fun reQuestApi(mutableLiveData: MutableLiveData<BaseResponseAPIObj<RegisterCheckTokenObj, Error>>,
                   userName:String,pasword:String,rePassword:String,email:String,lineToken:String ? = null): Disposable {
        // A null or empty lineToken selects the four-argument call, so the default null token is
        // used; otherwise the token is sent explicitly as the fifth field.
        return (if(TextUtils.isEmpty(lineToken)) retrofit.create(RegisterService::class.java)
                .registerAccount(userName,pasword,rePassword,email)
                else
                retrofit.create(RegisterService::class.java)
                .registerAccount(userName,pasword,rePassword,email,lineToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ token -> mutableLiveData.postValue(token) }) { throwable ->
                    mutableLiveData.postValue(errorThrowable(throwable))
                }
    }



    /**
     * typeConfig becomes the typeCode query parameter, and the whole list is posted, leaving the
     * choice of element to the caller.
     */
    fun getAppConfig(mutable : SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>,typeConfig:String): Disposable {
        return retrofit.create(RegisterService::class.java)
                .getConfig(typeConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ token -> mutable.postValue(token) }) { throwable ->
                    mutable.postValue(errorThrowable(throwable))
                }
    }


}
