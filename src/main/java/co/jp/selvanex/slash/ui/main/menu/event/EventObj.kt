/*
 * Display model for one event row. Constructor values are copied into observable fields for data
 * binding, and clickItem forwards to whatever handler the adapter assigned.
 */
package co.jp.selvanex.slash.ui.main.menu.event

import androidx.databinding.ObservableField

data class EventObj(var id: Int, var url: String?, var title: String?, var description: String?, var money: String?) {
    val urlObservable: ObservableField<String> = ObservableField()
    val titleObservable: ObservableField<String> = ObservableField()
    val descriptionObservable: ObservableField<String> = ObservableField()
    val moneyObservable: ObservableField<String> = ObservableField()

    var onClickItem: (() -> Unit)? = null

    var linkJoin: String? = null
    var organizer: String? = null
    var startDate: String? = null
    var endDate: String? = null

    /**
     * Only these initial values reach the observables, so later changes to url, title, description
     * or money are not shown.
     */
    init {
        urlObservable.set(url)
        titleObservable.set(title)
        descriptionObservable.set(description)
        moneyObservable.set(money)
    }

    fun clickItem() {
        onClickItem?.invoke()
    }
}
