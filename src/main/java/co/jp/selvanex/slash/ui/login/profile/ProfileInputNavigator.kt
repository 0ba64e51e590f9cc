/*
 * Declares the callbacks a profile-input screen implements: clicks on birthday, register and
 * avatar, plus the success and error results of slogan loading and registration.
 */
package co.jp.selvanex.slash.ui.login.profile

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.AppConfigItemObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ProfileObj
import java.util.ArrayList

interface ProfileInputNavigator : BaseNavigator {

    fun clickBirthDay()

    fun getSloganSuccess(slogans: ArrayList<AppConfigItemObj>)

    /**
     * Error callbacks receive both the parsed error and the HTTP status code.
     */
    fun getSloganError(error: Error, httpCode: Int)

    fun clickRegister()

    fun registerSuccess(obj : ProfileObj)

    fun registerError(error: Error, httpCode: Int)

    fun clickAvatar()
}
