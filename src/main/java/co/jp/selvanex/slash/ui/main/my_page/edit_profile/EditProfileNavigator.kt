/*
 * Callbacks the profile edit screen receives for saving a profile and for loading the slogan list,
 * plus a hook to show or hide a loading dialog.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile

import co.jp.selvanex.slash.model.AppConfigItemObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ProfileObj

import java.util.ArrayList

interface EditProfileNavigator{
    fun registerSuccess(obj: ProfileObj)
    fun registerError(error: Error, httpCode: Int)
    fun showDialog(isShow: Boolean)
    fun getSloganSuccess(slogans: ArrayList<AppConfigItemObj>)
    fun getSloganError(error: Error, httpCode: Int)
}
