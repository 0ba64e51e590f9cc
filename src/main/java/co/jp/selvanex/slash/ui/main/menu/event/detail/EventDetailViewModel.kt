/*
 * Holds the event detail screen's bindable text and visibility state, which the fragment fills in,
 * and forwards button clicks to the registered navigator once a double-click check lets them
 * through.
 */
package co.jp.selvanex.slash.ui.main.menu.event.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import co.bribemex.my.library.ui.component.BaseViewModel

import java.lang.ref.WeakReference

class EventDetailViewModel : BaseViewModel() {
    /**
     * Held weakly so the view model does not keep the fragment alive; clicks before setNavigator
     * or after the fragment is collected are dropped.
     */
    private var navigator: WeakReference<EventDetailNavigator>? = null

    val title = ObservableField<String>()
    val city = ObservableField<String>()
    val cost = ObservableField<String>()
    val dateTime = ObservableField<String>()
    val isVisibleDatetime = ObservableBoolean(false)
    val url = ObservableField<String>()
    val description = ObservableField<String>()

    fun setNavigator(_navigator: EventDetailNavigator) {
        this.navigator = WeakReference(_navigator)
    }

    fun clickBack() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickBack()
    }

    fun clickJoin() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickJoin()
    }
}
