/*
 * Callbacks a post-composing screen implements so its view model can route clicks, text and
 * anonymity input, and the result of posting back to it.
 */
package co.jp.selvanex.slash.ui.main.menu.advice.create

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error

interface AdviceCreateNavigator : BaseNavigator {

    fun clickBack()

    fun clickConfusion()

    fun clickMedia()

    fun clickPreView()

    fun clickRemoveMedia()

    fun checkAnonymous(isAnonymous: Boolean)

    fun enterConfusion(text: String)

    fun postConfusionSuccess()

    fun postConfusionError(error: Error, httpCode: Int)
}
