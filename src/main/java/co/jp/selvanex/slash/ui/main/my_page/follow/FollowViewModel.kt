/*
 * Backs the follow screen: it exposes the shown user name and turns a back tap into a navigator
 * call.
 */
package co.jp.selvanex.slash.ui.main.my_page.follow

import androidx.databinding.ObservableField
import co.bribemex.my.library.ui.component.BaseViewModel
import co.jp.selvanex.slash.ui.main.FollowRepository
import java.lang.ref.WeakReference

class FollowViewModel(
        val repository: FollowRepository)
    : BaseViewModel() {

    /**
     * Held weakly, so this view model does not keep the navigator alive; once the navigator is
     * collected, clickBack does nothing.
     */
    private var navigator: WeakReference<FollowNavigator>? = null
    val userName: ObservableField<String> = ObservableField("")

    fun setNavigator(loginNavigator: FollowNavigator) {
        this.navigator = WeakReference(loginNavigator)
    }

    fun clickBack() {
        // Returns early whenever checkDoubleClick reports true.
        if (checkDoubleClick()) {
            return
        }
        navigator?.get()?.clickBack()
    }
}
