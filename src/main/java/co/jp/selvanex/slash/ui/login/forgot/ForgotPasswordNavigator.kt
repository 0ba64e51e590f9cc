/*
 * Callbacks the forgot-password view model uses to drive its screen: loading state, requests and
 * server results.
 */
package co.jp.selvanex.slash.ui.login.forgot

import co.jp.selvanex.slash.model.Error

interface ForgotPasswordNavigator {
    fun showDialog(isShow: Boolean)
    fun requestApi()
    fun requestError(error: Error, httpCode: Int)
    fun requestSuccess()
}
