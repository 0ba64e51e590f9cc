/*
 * Sends the account-related my-page requests (logout, account deletion, notification and privacy
 * toggles, unread count, purchase revocation, app configuration) and hands each result to a holder
 * the caller supplies. Every method builds a Retrofit service proxy, runs its Single on the IO
 * scheduler and switches to the main thread. It then posts either the response or what
 * errorThrowable builds from the failure, so observers get success and failure through one type.
 * Each method returns the Disposable from subscribe, which a caller can keep to cancel the
 * request.
 */
package co.jp.selvanex.slash.ui.main.my_page

import androidx.lifecycle.MutableLiveData
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable
import co.jp.selvanex.slash.ui.login.resgister.RegisterService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Objects
import retrofit2.Retrofit

/**
 * The Retrofit instance supplies the base URL and converters, and a new service proxy is created
 * on every call instead of being cached.
 */
class MyPageRepository(private val retrofit: Retrofit) {
    fun requestLogout(mutableLiveData: MutableLiveData<BaseResponseAPIObj<Objects, Error>>) =
            retrofit.create(MyPageService::class.java).requestLogout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mutableLiveData.postValue(it)
                    }, {
                        // A failure is not rethrown: errorThrowable turns the Throwable into a
                        // value of the same response type, so observers must check the posted
                        // object for an error instead of expecting no value.
                        mutableLiveData.postValue(errorThrowable(it))
                    })

    fun requestDelAccount(mutableLiveData: MutableLiveData<BaseResponseAPIObj<Boolean, Error>>, password: String) =
            retrofit.create(MyPageService::class.java).requestDelAccount(password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mutableLiveData.postValue(it)
                    }, {
                        mutableLiveData.postValue(errorThrowable(it))
                    })

    /**
     * notificationF is sent unchanged as the form field, and the array of ints the server returns
     * is passed on unchanged.
     */
    fun requestSettingNoti(mutableLiveData: MutableLiveData<BaseResponseAPIObj<Array<Int>, Error>>, notificationF: Int) =
            retrofit.create(MyPageService::class.java).requestChangeNoti(notificationF)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mutableLiveData.postValue(it)
                    }, {
                        mutableLiveData.postValue(errorThrowable(it))
                    })

    fun requestPrivateSetting(mutableLiveData: MutableLiveData<BaseResponseAPIObj<Array<Int>, Error>>, privateF: Int) =
            retrofit.create(MyPageService::class.java).requestSettingPrivate(privateF)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mutableLiveData.postValue(it)
                    }, {
                        mutableLiveData.postValue(errorThrowable(it))
                    })

    /**
     * Posts into a SingleLiveEvent instead of a MutableLiveData, but otherwise follows the same
     * flow as the methods above.
     */
    fun getNotificationUnRead(mutable: SingleLiveEvent<BaseResponseAPIObj<Int, Error>>) =
            retrofit.create(MyPageService::class.java).getNotificationUnRead()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mutable.postValue(it)
                    }, {
                        mutable.postValue(errorThrowable(it))
                    })

    /**
     * Takes no result holder, so success and failure are only logged and the value errorThrowable
     * builds goes nowhere, leaving callers no view of the outcome.
     */
    fun revokePay() =
            retrofit.create(MyPageService::class.java).revokePay()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Logger.e("Billing: revokeSuccess")
                    }, {
                        errorThrowable<Any>(it)
                        Logger.e("Billing: revokeError")
                    })

    /**
     * Calls getConfig on RegisterService, not MyPageService, passing typeConfig as its only
     * argument, and posts the returned list of AppConfigObj entries.
     */
    fun getAppConfig(mutable: SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>, typeConfig: String) =
            retrofit.create(RegisterService::class.java).getConfig(typeConfig)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mutable.postValue(it)
                    }, {
                        mutable.postValue(errorThrowable(it))
                    })
}
