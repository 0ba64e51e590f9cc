/*
 * Backs the forgot-password screen: validate returns an error message or an empty string,
 * clickSendEmail hands off to the navigator, and requestApi starts the repository call. The
 * repository writes its result into mutableLiveDataForgot, which requestApi observes to close the
 * progress dialog and report success or error. Until setNavigator is called, or once the navigator
 * is collected, navigator calls are skipped.
 */
package co.jp.selvanex.slash.ui.login.forgot

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Observer
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.util.Utils
import java.lang.ref.WeakReference

class ForgotPasswordViewModel(private val context: Context, private val repository: ForgotPasswordRepository) : BaseViewModel() {
    /**
     * Held weakly so this view model does not keep the screen alive.
     */
    private var navigator: WeakReference<ForgotPasswordNavigator>? = null
    private val mutableLiveDataForgot:SingleLiveEvent<BaseResponseAPIObj<ForgotPasswordObj,Error>> by lazy { SingleLiveEvent<BaseResponseAPIObj<ForgotPasswordObj,Error>>() }

    fun setNavigator(loginNavigator: ForgotPasswordNavigator) {
        this.navigator = WeakReference(loginNavigator)
    }
    private fun getMutableLiveData():SingleLiveEvent<BaseResponseAPIObj<ForgotPasswordObj,Error>>{
        return  mutableLiveDataForgot
    }
    fun requestApi(activity: BaseActivity<*,*>,email:String) {
        this.navigator?.get()?.showDialog(true);
        disposable.add(repository.requestApi(mutableLiveDataForgot,email))
        // Drops the previous observer so repeated requests don't stack observers and report one
        // result several times.
        getMutableLiveData().removeObservers(activity)
        getMutableLiveData().observe(activity, Observer{
            navigator?.get()?.showDialog(false)
            if (it.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.requestSuccess()
            } else if (it.error != null && !TextUtils.isEmpty(it.error!!.error_message) ) {
                navigator?.get()?.requestError(it.error!!,it.httpCode!!)
            }
        })
    }

    //validate input
    fun validate(email : String) : String{
        if (email.isEmpty()){
            return context.getString(R.string.forgot_password_error_enter_email)
        }else if (!Utils.isValidEmail(email)){
            return context.getString(R.string.forgot_password_error_validate_email)
        }
        // An empty string means the email passed both checks.
        return ""
    }

    fun clickSendEmail() {
        if(this.checkDoubleClick()){
            return;
        }
        navigator?.get()?.requestApi()
    }

}
