/*
 * Screen callbacks for loading the question list and for like or unlike results, where position is
 * the adapter row that was changed.
 */
package co.jp.selvanex.slash.ui.main.menu.english

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj

interface EnglishNavigator : BaseNavigator {
    fun getEnglishQuestionSuccess(obj: ListObj<EnglishModel>?)
    fun getEnglishQuestionError(error: Error, httpCode: Int)
    fun postLikeSuccess(position: Int)
    fun postLikeError(error: Error, httpCode: Int)
    fun postUnLikeSuccess(position: Int)
}
