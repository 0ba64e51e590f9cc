/*
 * Holds the observable state for the menu's search box, clear button and logo. It also forwards
 * the search and typing lambdas to whichever navigator setNavigator registered.
 */
package co.jp.selvanex.slash.ui.main.menu

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import co.bribemex.my.library.ui.component.BaseViewModel
import java.lang.ref.WeakReference

class MenuViewModel(private val repository: MenuRepository) : BaseViewModel() {

    /**
     * A weak reference, so the view model does not keep the fragment alive; the lambdas do nothing
     * before setNavigator or after the fragment is collected.
     */
    private var navigator: WeakReference<MenuNavigator>? = null

    var isShowBtnClear = ObservableBoolean(false)

    var searchAction: (String) -> Unit = {
        navigator?.get()?.searchAction(it)
    }

    var actionTyping: (String) -> Unit = {
        navigator?.get()?.typing(it)
    }

    val isShowLogo = ObservableBoolean()

    val keyword = ObservableField<String>()

    fun setNavigator(_navigator: MenuNavigator) {
        navigator = WeakReference(_navigator)
    }
}
