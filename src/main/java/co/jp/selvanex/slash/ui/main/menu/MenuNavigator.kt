/*
 * Callbacks that MenuViewModel invokes on the menu screen for search and typing.
 */
package co.jp.selvanex.slash.ui.main.menu

import co.bribemex.my.library.ui.component.BaseNavigator

interface MenuNavigator : BaseNavigator {

    fun searchAction(keyword: String)

    fun typing(keyword: String)

}
