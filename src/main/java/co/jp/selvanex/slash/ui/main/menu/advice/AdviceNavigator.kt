/*
 * Callbacks through which the advice screen reports the results of loading advice and liking, with
 * each error carrying the HTTP status code alongside the parsed Error.
 */
package co.jp.selvanex.slash.ui.main.menu.advice

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error

interface AdviceNavigator : BaseNavigator{
    fun getAdvicesSuccess(advice: AdviceListModel)
    fun getAdviceError(error: Error, httpCode:Int)
    fun postLikeSuccess()
    fun postLikeError(error: Error, httpCode:Int)
    fun postUnLikeSuccess()
}
