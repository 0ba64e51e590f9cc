/*
 * Callbacks the registration view model calls to show or hide a progress dialog, deliver request
 * results and errors, and move to other screens.
 */
package co.jp.selvanex.slash.ui.login.resgister

import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error

interface RegisterNavigator {
    fun handleError(error: Error, httpCode:Int)
    fun showDialog(show:Boolean)
    fun registerSuccess(tokenObj: RegisterCheckTokenObj)
    fun backToLogin()
    fun getAppConfigSuccess(config: AppConfigObj)
    fun getAppConfigError(error: Error, httpCode:Int)
    fun goToProfile()
    fun inPutProfile()
    fun signUpByLine()

}
