/*
 * Screen-side callbacks for login: starting each login route, navigating with a
 * LoginCheckTokenObj, toggling password visibility, reporting errors and showing the progress
 * dialog.
 */
package co.jp.selvanex.slash.ui.login.login

import co.jp.selvanex.slash.model.Error

interface LoginNavigator {
    fun loginbyHand()
    fun loginLine()
    fun registerAccount()
    fun forgotPassword()
    fun openProfile(token: LoginCheckTokenObj)
    fun openMainActivity(token: LoginCheckTokenObj)
    fun showPassword(isShow: Boolean)
    fun handleError(error: Error, httpCode: Int)
    fun showDialog(isShow: Boolean)
}
