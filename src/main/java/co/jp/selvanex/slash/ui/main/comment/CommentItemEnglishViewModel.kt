/*
 * Has the same shape as CommentItemAdviceViewModel but carries question text: observable fields
 * for binding, privacy and role flags, and clickItem() forwarding id to the callback if set.
 */
package co.jp.selvanex.slash.ui.main.comment

import androidx.databinding.ObservableField

class CommentItemEnglishViewModel {

    var clickItem: ((Int?) -> Unit)? = null
    var id: Int? = null
    val urlObservable = ObservableField<String>()
    val timeObservable = ObservableField<String>()
    val nameObservable = ObservableField<String>()
    val questionObservable = ObservableField<String>()

    var isPrivate: Boolean = false
    var role: String? = null

    fun clickItem() {
        clickItem?.invoke(id)
    }
}
