/*
 * Bindable name, url, date-time and comment text for one comment row; clicks go to onClickItem and
 * do nothing while it is null.
 */
package co.jp.selvanex.slash.ui.main.comment

import androidx.databinding.ObservableField

class CommentItemViewModel {
    var onClickItem: (() -> Unit)? = null

    fun clickItem() {
        onClickItem?.invoke()
    }

    var nameObservable = ObservableField<String>()

    var urlObservable = ObservableField<String>()

    var dateTimeObservable = ObservableField<String>()

    var commentObservable = ObservableField<String>()
}
