/*
 * Declares the back and join actions the event detail view model forwards to its screen.
 */
package co.jp.selvanex.slash.ui.main.menu.event.detail

import co.bribemex.my.library.ui.component.BaseNavigator

interface EventDetailNavigator : BaseNavigator {
    fun clickBack()
    fun clickJoin()
}
