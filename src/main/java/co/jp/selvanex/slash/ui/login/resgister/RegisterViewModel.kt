/*
 * Validates registration input, starts register and config requests through RegisterRepository,
 * and relays their results to a weakly held RegisterNavigator. setNavigator must run before
 * registerWithServer, registerByLine and the observer callbacks, because they dereference the
 * navigator with !!. Each request posts into a lazily created SingleLiveEvent. The view model
 * observes that event on the given activity after dropping earlier observers. The observer then
 * hides the progress dialog after dispatching success or error.
 */
package co.jp.selvanex.slash.ui.login.resgister

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.Observer

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.util.Utils

import java.lang.ref.WeakReference

class RegisterViewModel (
        var context: Context,
        private  val registerRepository: RegisterRepository
) : BaseViewModel(){
    /**
     * Created lazily once per view model and reused across register attempts.
     */
    private  val  currentName by lazy { return@lazy SingleLiveEvent<BaseResponseAPIObj<RegisterCheckTokenObj, Error>>()}
    /**
     * Held weakly so the view model does not keep the screen alive. If the reference is cleared,
     * the ?. calls skip silently while the !! calls throw.
     */
    private var navigator: WeakReference<RegisterNavigator>? = null
    fun setNavigator(registerNavigator: RegisterNavigator) {
        navigator = WeakReference(registerNavigator)
    }
    fun getMutableLiveData(): SingleLiveEvent<BaseResponseAPIObj<RegisterCheckTokenObj, Error>> {
        return currentName
    }
    /**
     * Returns the message for the first invalid field, or an empty string when all fields are valid.
     */
    fun validateRegister( userName: String, password: String, rePassword: String, email : String ):String{
        when {
            TextUtils.isEmpty(userName) -> return  context.getString(R.string.register_not_enter_the_username)
            TextUtils.isEmpty(email) -> return context.getString(R.string.register_not_enter_the_email)
            TextUtils.isEmpty(password) -> return  context.getString(R.string.register_note_enter_the_password)
            !Utils.isValidEmail(email) -> return  context.getString(R.string.register_wrong_email)
            !Utils.isValidPassword(password) -> return  context.getString(R.string.register_wrong_password)
            !password.equals(rePassword) -> return  context.getString(R.string.register_password_not_match_repassword)
            else->  return ""
        }
    }
    /**
     * lineToken is passed through unchanged; a null or empty value picks the request without a
     * token.
     */
    fun registerWithServer( baseActivity: BaseActivity<*, *>, str_user_name: String, password: String, doublePassword: String, email: String,lineToken:String? = null) {
        // The request starts only if the navigator is still reachable, but the observer below is
        // attached either way.
        navigator!!.get()?.let {
            it.showDialog(true)
            disposable.add(registerRepository.reQuestApi(currentName,str_user_name,password,doublePassword,email,lineToken))
        }
        // Dropping earlier observers first keeps repeated submits from stacking observers that
        // would each dispatch the same result.
        getMutableLiveData().removeObservers(baseActivity)
        getMutableLiveData().observe(baseActivity, Observer {
            when {
                // Any httpCode other than HTTP_CODE_SUCCESS is treated as failure. A null
                // httpCode, or null data on success, throws.
                it.httpCode!! == HTTP_CODE_SUCCESS ->{
                    navigator?.get()?.registerSuccess(it.data!!)
                    navigator!!.get()!!.showDialog(false)
                }
                else ->{
                    // handleError runs only when the response carries an error object, yet the
                    // dialog is hidden in both cases.
                    it.error?.let { it1 -> navigator!!.get()!!.handleError(it1,it.httpCode!!) }
                    navigator!!.get()!!.showDialog(false)
                }
            }
        })
    }


    /**
     * A separate event for config responses, so they never reach the register observer.
     */
    private val mutableConfig by lazy { SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>() }
    fun getAppConfig( baseActivity: BaseActivity<*, *>,typeCode:String) {
        navigator?.get()?.showDialog(true)
        disposable.add(registerRepository.getAppConfig(mutableConfig,typeCode))
        mutableConfig.removeObservers(baseActivity)
        mutableConfig.observe(baseActivity, Observer {
            if(it.httpCode!! == HTTP_CODE_SUCCESS ){
                // Only the first entry is passed on. A null or empty list calls nothing, but the
                // dialog still closes below.
                if(it.data != null &&  it.data!!.isNotEmpty())
                navigator?.get()?.getAppConfigSuccess(it.data!![0])
            }else{
               it.error?.let { it1 -> navigator!!.get()!!.getAppConfigError(it1,it.httpCode!!) }
            }
            navigator!!.get()!!.showDialog(false)
        })
    }

    fun registerByLine()
    {
        // Returns early when the inherited checkDoubleClick reports true, so a rapid second tap
        // starts nothing.
        if(checkDoubleClick())return
        navigator!!.get()?.let {
            it.showDialog(true)
            // The dialog is shown before handing off, and nothing in this method hides it again.
            navigator!!.get()!!.signUpByLine()
        }

    }

    fun goToFrofile(){
        if(checkDoubleClick())return
        navigator?.get()?.goToProfile()
    }

}
