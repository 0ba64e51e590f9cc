/*
 * Wraps a snap entry, copying its name into an observable field once at construction and
 * forwarding title clicks to an optional callback.
 */
package co.jp.selvanex.slash.ui.main.menu

import androidx.databinding.ObservableField

data class SnapViewModel(
        var id: Int,
        var name: String,
        var data: ArrayList<Any>
) {
    var snapName: ObservableField<String> = ObservableField("")

    var onCLickTitle: (() -> Unit)? = null

    init {
        snapName.set(name)
    }

    fun clickTitle() {
        onCLickTitle?.invoke()
    }

}
