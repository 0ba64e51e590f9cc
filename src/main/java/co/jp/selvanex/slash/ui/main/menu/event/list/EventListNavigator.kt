/*
 * Callbacks through which EventListViewModel reports the result of an event-page request, either
 * the data or an error with its HTTP code, back to the screen.
 */
package co.jp.selvanex.slash.ui.main.menu.event.list

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import co.jp.selvanex.slash.ui.main.menu.event.EventWorkModel

interface EventListNavigator : BaseNavigator {
    fun getEventSuccess(data: CategoryModel<EventWorkModel>)
    fun getEventError(error: Error, httpCode: Int)
}
