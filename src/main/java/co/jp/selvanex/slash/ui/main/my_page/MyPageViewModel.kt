package co.jp.selvanex.slash.ui.main.my_page

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import java.lang.ref.WeakReference
import java.util.Objects

class MyPageViewModel(val context: Context, val repository : MyPageRepository)
    : BaseViewModel() {
    /**
     * Held weakly so the view model does not keep the screen alive; every navigator call is
     * skipped once the screen is gone.
     */
    private var navigator: WeakReference<MyPageNavigator>? = null
    val fullName = ObservableField("")
    val fullNameKana = ObservableField("")
    val rank = ObservableField("")
    val isShowNameKana = ObservableBoolean(false)
    val isNewNotification = ObservableBoolean(false)
    var avatarPath = ObservableField("")

    private var mutableLiveDataLogout =
        SingleLiveEvent<BaseResponseAPIObj<Objects, Error>>()
    private var mutableLiveDataDelete =
        SingleLiveEvent<BaseResponseAPIObj<Boolean, Error>>()

    private var mutableLiveDataNoti =
        SingleLiveEvent<BaseResponseAPIObj<Array<Int>, Error>>()

    private var mutableLiveDataPrivateSetting =
        SingleLiveEvent<BaseResponseAPIObj<Array<Int>, Error>>()

    /**
     * Created on first use, so screens that never ask for unread notifications build no event.
     */
    private val mutableNotification by lazy {
        SingleLiveEvent<BaseResponseAPIObj<Int, Error>>()
    }

    fun setNavigator(loginNavigator: MyPageNavigator) {
        this.navigator = WeakReference(loginNavigator)
    }

    fun setAvatarPath(path: String) {
        avatarPath.set(path)
    }

    fun requestLogout(activity: BaseActivity<*, *>) {
        // The dialog is shown before the request starts, so the hide in onChanged always follows a
        // matching show.
        navigator?.get()?.showDialog(true)
        disposable.add(
            repository.requestLogout(mutableLiveDataLogout)
        )
        mutableLiveDataLogout.removeObservers(activity)
        mutableLiveDataLogout.observe(activity, object : Observer<BaseResponseAPIObj<Objects, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Objects, Error>) {
                // The dialog is hidden before branching so it closes on both outcomes.
                navigator?.get()?.showDialog(false)
                when {
                    (obj.httpCode == HTTP_CODE_SUCCESS) -> {
                        navigator?.get()?.requestLogoutSuccess()
                    }
                    else -> navigator?.get()?.requestLogoutError(obj.error!!, obj.httpCode!!)
                }
            }

        })
    }

    fun requestDelAccount(activity: BaseActivity<*, *>, password: String) {
        navigator?.get()?.showDialog(true)
        disposable.add(
            repository.requestDelAccount(mutableLiveDataDelete, password)
        )
        mutableLiveDataDelete.removeObservers(activity)
        mutableLiveDataDelete.observe(activity, object : Observer<BaseResponseAPIObj<Boolean, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Boolean, Error>) {
                navigator?.get()?.showDialog(false)
                when {
                    (obj.httpCode == HTTP_CODE_SUCCESS) -> {
                        navigator?.get()?.requestDelAccountSuccess()
                    }
                    else -> navigator?.get()?.requestDelAccountError(obj.error!!, obj.httpCode!!)
                }
            }

        })
    }

    fun requestSettingNoti(activity: BaseActivity<*, *>, notificationF: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(
            repository.requestSettingNoti(mutableLiveDataNoti, notificationF)
        )
        mutableLiveDataNoti.removeObservers(activity)
        mutableLiveDataNoti.observe(activity, object : Observer<BaseResponseAPIObj<Array<Int>, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Array<Int>, Error>) {
                navigator?.get()?.showDialog(false)
                when {
                    (obj.httpCode == HTTP_CODE_SUCCESS) -> {
                        navigator?.get()?.requestChangeNotiSuccess()
                    }
                    else -> navigator?.get()?.requestChangeNotiError(obj.error!!, obj.httpCode!!)
                }
            }

        })
    }

    fun requestSettingPrivateInfo(activity: BaseActivity<*, *>, privateF: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(
            repository.requestPrivateSetting(mutableLiveDataPrivateSetting, privateF)
        )
        mutableLiveDataPrivateSetting.removeObservers(activity)
        mutableLiveDataPrivateSetting.observe(activity, object : Observer<BaseResponseAPIObj<Array<Int>, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Array<Int>, Error>) {
                navigator?.get()?.showDialog(false)
                when {
                    (obj.httpCode == HTTP_CODE_SUCCESS) -> {
                        navigator?.get()?.requestSettingPrivateSuccess()
                    }
                    else -> navigator?.get()?.requestSettingPrivateError(obj.error!!, obj.httpCode!!)
                }
            }

        })
    }

    fun getNotificationUnRead(activity: BaseActivity<*, *>) {
        disposable.add(
            repository.getNotificationUnRead(mutableNotification)
        )

        mutableNotification.removeObservers(activity)
        mutableNotification.observe(activity, object : Observer<BaseResponseAPIObj<Int, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Int, Error>) {
                when {
                    (obj.httpCode == HTTP_CODE_SUCCESS) -> {
                        // A null unread count counts as zero, so 3 shows the badge while 0 or null
                        // clears it.
                        isNewNotification.set((obj.data ?: 0) > 0)
                    }
                    else -> {
                        // Any failed request clears the badge rather than leaving the last state
                        // shown.
                        isNewNotification.set(false)
                    }
                }
            }

        })
    }

    /**
     * No result is observed; the subscription is only added to disposable.
     */
    fun revokePayment() {
        disposable.add(
            repository.revokePay()
        )
    }

    private val mutableConfig by lazy {
        SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>()
    }


    fun getAppConfig(activity: BaseActivity<*, *>, typeCode: String) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.getAppConfig(mutableConfig, typeCode))

        mutableConfig.removeObservers(activity)
        mutableConfig.observe(activity, object : Observer<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>) {
                // Unlike the other handlers, a null httpCode throws here instead of falling to the
                // error branch.
                if (obj.httpCode!! == HTTP_CODE_SUCCESS) {
                    // Only the first config entry is passed on; a null or empty list gives no
                    // success callback, though the dialog is still hidden below.
                    if (obj.data != null && !obj.data!!.isEmpty()) {
                        navigator?.get()?.getAppConfigSuccess(obj.data!![0])
                    }
                } else
                    obj.error?.apply {
                        navigator!!.get()!!.getAppConfigError(this, obj.httpCode!!)
                    }
                // Runs after either branch, so the dialog closes on success, failure and empty
                // data alike.
                navigator!!.get()!!.showDialog(false)
            }

        })
    }

    val isShowTutorial = ObservableBoolean(false)

    fun clickMandalaTutorial(){
        // A repeated tap within the double-click window is ignored.
        if(checkDoubleClick()){
            return
        }
        navigator?.get()?.onClickMandalaTutorial()
    }
}
