/*
 * Holds observable avatar URL, time, name and confusion text for one comment row, with privacy and
 * role flags, and clickItem() passes id to the clickItem callback if it is set.
 */
package co.jp.selvanex.slash.ui.main.comment

import androidx.databinding.ObservableField

class CommentItemAdviceViewModel {

    var clickItem: ((Int?) -> Unit)? = null
    var id: Int? = null
    val urlObservable = ObservableField<String>()

    val timeObservable = ObservableField<String>()
    val nameObservable = ObservableField<String>()

    val confusionObservable = ObservableField<String>()

    var isPrivate: Boolean = false
    var role: String? = null
    fun clickItem() {
        clickItem?.invoke(id)
    }
}
