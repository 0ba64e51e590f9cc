/*
 * Callbacks the my page screen implements so its logic can toggle a loading dialog and report the
 * outcome of app config, account deletion, logout, notification and privacy requests.
 */
package co.jp.selvanex.slash.ui.main.my_page

import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error

interface MyPageNavigator {
    fun showDialog(isShow: Boolean)
    fun getAppConfigSuccess(data: AppConfigObj)
    /**
     * Each error callback gets the error body together with its HTTP code.
     */
    fun getAppConfigError(error: Error, httpCode: Int)

    fun onClickMandalaTutorial()

    fun requestDelAccountSuccess()
    fun requestDelAccountError(error: Error, httpCode: Int)
    fun requestLogoutSuccess()
    fun requestLogoutError(error: Error, httpCode: Int)
    fun requestChangeNotiSuccess()
    fun requestChangeNotiError(error: Error, httpCode: Int)
    fun requestSettingPrivateSuccess()
    fun requestSettingPrivateError(error: Error, httpCode: Int)
}
