/*
 * Checks password-change input, runs the request and reports the result to a navigator.
 * clickChangePass asks the navigator to call requestApi. requestApi shows a dialog, starts the
 * repository call into a SingleLiveEvent, and observes that event on the activity to close the
 * dialog and report success or error. requestApi checks no input itself; validateChangepassword
 * does that.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile.change_password

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.util.Utils

import java.lang.ref.WeakReference

class ChangePassViewModel(private val context: Context, private val repository: ChangePassRepository) : BaseViewModel() {

    /**
     * The navigator is held weakly so the view model does not keep the screen alive. Each call
     * goes through get() and does nothing once the screen is cleared.
     */
    private var navigator: WeakReference<ChangePassNavigator>? = null
    private val mutableLiveDataChange = SingleLiveEvent<BaseResponseAPIObj<ChangePassObj, Error>>()

    fun setNavigator(loginNavigator: ChangePassNavigator) {
        this.navigator = WeakReference(loginNavigator)
    }

    fun requestApi(activity: BaseActivity<*,*>, currentPassword:String,newPassword:String,rePassword:String){
        navigator?.get()?.showDialog(true)
        disposable.add(repository.requestApi(mutableLiveDataChange, currentPassword,newPassword,rePassword))
        // Earlier observers are removed before a new one is added, so repeated submissions leave
        // one observer per result.
        mutableLiveDataChange.removeObservers(activity as LifecycleOwner)
        mutableLiveDataChange.observe(activity as LifecycleOwner, androidx.lifecycle.Observer {
            navigator?.get()?.showDialog(false)
            // Only HTTP_CODE_SUCCESS counts as success, and a null code counts as failure. A
            // failure without an error message or an HTTP code just closes the dialog.
            if (it.httpCode == null || it.httpCode != HTTP_CODE_SUCCESS){
                if (it.error != null && !(TextUtils.isEmpty(it.error?.error_message))){
                    it.httpCode?.let { code -> navigator?.get()?.requestError(it.error!!, code) }
                }
            }else{
                navigator?.get()?.requestSuccess()
            }
        })
    }

    /**
     * Returns the message for the first rule that fails, in this order: current password present,
     * new password present, new password passes Utils.isValidPassword, confirmation present,
     * confirmation equal. An empty string means all rules pass. For example, an empty current
     * password with mismatched new passwords yields only the current-password message.
     */
    fun validateChangepassword( currentPassword:String,newPassword:String,rePassword:String): String{
        if ( TextUtils.isEmpty(currentPassword)) {
            return context.getString(R.string.change_password_not_enter_current_password)
        } else
            if ( TextUtils.isEmpty(newPassword)) {
                return context.getString(R.string.change_password_new_password_enter_the_new_password)
            } else
                if (!Utils.isValidPassword(newPassword)) {
                    return context.getString(R.string.register_wrong_password)
                }else
                if ( TextUtils.isEmpty(rePassword)) {
                    return context.getString(R.string.change_password_msg_confirm)
                }else
                if (newPassword != rePassword) {
                    return context.getString(R.string.register_password_not_match_repassword)
                }
        return ""
    }

    fun clickChangePass(){
        navigator?.get()?.requestApi()
    }
}
