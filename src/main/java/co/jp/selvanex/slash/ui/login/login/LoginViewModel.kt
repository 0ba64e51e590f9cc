/*
 * Drives the login screen: it checks the typed fields, starts a login request through
 * loginRepository and routes the outcome to a weakly held LoginNavigator. Both login methods hand
 * currentName to the repository, add the returned subscription to disposable, then observe
 * currentName on the given activity. setNavigator must run before either login method, which
 * dereferences navigator with !!. Click handlers forward taps to the navigator.
 */
package co.jp.selvanex.slash.ui.login.login

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import java.lang.ref.WeakReference
import java.util.regex.Pattern

class LoginViewModel constructor(var context: Context, private val loginRepository: LoginRepository) : BaseViewModel() {
    /**
     * Held weakly, so get() returns null once the referenced navigator has been collected.
     */
    private var navigator: WeakReference<LoginNavigator>? = null

    private val currentName by lazy {
        SingleLiveEvent<BaseResponseAPIObj<LoginCheckTokenObj, Error>>().apply {
        }
    }

    private var isShowPass = false
    fun getMutableLiveData(): SingleLiveEvent<BaseResponseAPIObj<LoginCheckTokenObj, Error>> {
        return currentName
    }

    fun setNavigator(loginNavigator: LoginNavigator) {
        navigator = WeakReference(loginNavigator);
    }

    fun validateLogin(emailOrUsername: String, password: String): String {
        // An empty id also fails validateEmail, so this fires for any empty id; a non-empty id
        // passes whether or not it looks like an email.
        if (TextUtils.isEmpty(emailOrUsername) && !validateEmail(emailOrUsername)) {
            return context.getString(R.string.login_not_yet_entered_username_or_email)
        }
        if (TextUtils.isEmpty(password)) {
            return context.getString(R.string.login_not_yet_enter_your_passwor)
        }

        // An empty string means both checks passed.
        return ""
    }

    fun validateEmail(email: String): Boolean {
        return Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,256}").matcher(email).matches()
    }

    fun loginWithServer(activity: BaseActivity<*, *>, loginId: String, password: String) {
        navigator!!.get()?.showDialog(true)
        disposable.add(loginRepository.checkResult(currentName, loginId, password))
        // The dialog is hidden first, whatever the response holds.
        getMutableLiveData().observe(activity, Observer {
            navigator!!.get()!!.showDialog(false)
            Logger.d("loginWithServer callBack")
            if (it!!.httpCode!! == HTTP_CODE_SUCCESS) {
                // A null profile_id leads to profile setup with the returned data; otherwise the
                // main screen opens.
                if (it.data!!.profile_id == null)
                    navigator!!.get()!!.openProfile(it.data!!)
                else
                    navigator!!.get()!!.openMainActivity(it.data!!)
            } else {
                // A failed response without an error object triggers no navigation.
                it.error?.let { it1 ->
                    navigator!!.get()!!.handleError(it1, it.httpCode!!)
                }
            }
        })
    }

    fun loginWithLine(activity: BaseActivity<*, *>, lineToken: String) {
        navigator!!.get()?.showDialog(true)
        // Same flow as loginWithServer, except the repository receives lineToken instead of
        // credentials.
        disposable.add(loginRepository.getTokenLine(currentName, lineToken))
        getMutableLiveData().observe(activity, Observer {
            navigator!!.get()!!.showDialog(false)
            Logger.d("loginWithServer callBack")
            if (it!!.httpCode!! == HTTP_CODE_SUCCESS) {
                if (it.data!!.profile_id == null)
                    navigator!!.get()!!.openProfile(it.data!!)
                else
                    navigator!!.get()!!.openMainActivity(it.data!!)
            } else {
                it.error?.let { it1 ->
                    navigator!!.get()!!.handleError(it1, it.httpCode!!)
                }
            }
        })
    }

    //user click event
    fun clickLogin() {
        // A true result from checkDoubleClick drops the tap; the other click handlers do the same.
        if (checkDoubleClick()) {
            return
        }
        navigator?.get()?.loginbyHand()
    }

    fun clickLoginLine() {
        if (checkDoubleClick()) {
            return
        }
        navigator?.get()?.loginLine()
    }

    fun clickForgotPassword() {
        if (checkDoubleClick()) {
            return
        }
        navigator?.get()?.forgotPassword()
    }

    fun clickRegisterAccout() {
        if (checkDoubleClick()) {
            return
        }
        navigator?.get()?.registerAccount()
    }

    fun clickShowPassword() {
        if (checkDoubleClick()) {
            return
        }
        // The flag starts false, so the first tap passes true to showPassword.
        isShowPass = !isShowPass
        navigator?.get()?.showPassword(isShowPass)
    }


}
