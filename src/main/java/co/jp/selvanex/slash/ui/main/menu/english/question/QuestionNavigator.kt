/*
 * Callbacks the question screen implements: user actions (back, send, anonymity, text entry) and
 * the post request's outcome.
 */
package co.jp.selvanex.slash.ui.main.menu.english.question

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error

interface QuestionNavigator : BaseNavigator {
    fun clickBack()
    fun clickSendQuestion()
    fun checkAnonymous(isCheck: Boolean)
    fun enterQuestion(text: String)

    fun postSuccess()
    fun postError(error: Error, httpCode: Int)

}
