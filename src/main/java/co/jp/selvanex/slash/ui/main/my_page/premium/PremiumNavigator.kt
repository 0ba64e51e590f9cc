package co.jp.selvanex.slash.ui.main.my_page.premium

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error

/**
 * Results of posting the purchase log, from PremiumViewModel.
 */
interface PremiumNavigator : BaseNavigator {
    fun postLogSuccess()
    fun postLogError(error: Error, httpCode: Int)
}
