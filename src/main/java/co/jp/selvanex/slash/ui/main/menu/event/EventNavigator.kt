/*
 * Callbacks a screen implements to receive event results. On success it gets category-grouped
 * events or a keyword-search list, and on failure it gets an error with its HTTP code.
 */
package co.jp.selvanex.slash.ui.main.menu.event

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import java.util.ArrayList

interface EventNavigator : BaseNavigator {
    fun getEventSuccess(listResult: ArrayList<CategoryModel<EventWorkModel>>)
    fun getEventError(error: Error, httpCode: Int)

    fun getEventKeywordSuccess(listResult: ListObj<EventWorkModel>)
    fun getEventKeywordError(error: Error, httpCode: Int)

}
