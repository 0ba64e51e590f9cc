/*
 * Callbacks the create-mandala screen implements: click handlers, success and error results for
 * posting a target, creating, and finishing the tutorial, and dialog visibility control.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import co.jp.selvanex.slash.model.Error

/**
 * Error callbacks carry the Error plus the HTTP status code.
 */
interface CreateMandalaNavigator {
    fun clickPreNote()
    fun clickPreMandalaInfo()
    fun clickCreateNote()
    fun clickTutorialDone()
    fun postTargetSuccess()
    fun createSuccess()
    fun postTutorialDoneSuccess()
    fun showDialog(isShow: Boolean)
    fun postTargetError(error: Error, httpCode: Int)
    fun createError(error: Error, httpCode: Int)
    fun postTutorialDoneError(error: Error, httpCode: Int)
}
