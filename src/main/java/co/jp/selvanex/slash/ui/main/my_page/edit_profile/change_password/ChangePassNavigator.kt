/*
 * Callbacks through which the change-password screen starts requests, shows errors, finishes and
 * toggles loading.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile.change_password

import co.jp.selvanex.slash.model.Error

interface ChangePassNavigator {
    fun requestApi()
    fun requestError(error: Error, httpCode: Int)
    fun requestSuccess()
    fun showDialog(isShow: Boolean)
}
