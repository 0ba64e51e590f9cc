/*
 * Holds an image URL for a question list header, copies it into urlObservable for binding, and
 * forwards header clicks to clickQuestion.
 */
package co.jp.selvanex.slash.ui.main.menu.english

import androidx.databinding.ObservableField

data class QuestionItemHeaderViewModel(
    var url: String
) {

    val urlObservable: ObservableField<String> = ObservableField()

    init {
        urlObservable.set(url)
    }

    var clickQuestion: (() -> Unit)? = null

    fun onClickQuestion() {
        clickQuestion?.let { it() }
    }
}
