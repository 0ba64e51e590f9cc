/*
 * Holds the bindable fields of one question row and turns row clicks into calls on the optional
 * callbacks that the owner sets.
 */
package co.jp.selvanex.slash.ui.main.menu.english

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class QuestionItemNormalViewModel() {
    val urlObservable: ObservableField<String> = ObservableField()
    val timeObservable: ObservableField<String> = ObservableField()
    val nameObservable: ObservableField<String> = ObservableField()
    val questionObservable: ObservableField<String> = ObservableField()
    val likeObservable: ObservableBoolean = ObservableBoolean(false)
    val answerObservable: ObservableField<String> = ObservableField()

    var role: String? = null
    var onClickLike: ((Int?, Boolean) -> Unit)? = null
    var onClickAnswer: ((Int?) -> Unit)? = null
    var onClickProfile: ((Int?) -> Unit)? = null
    var id: Int? = null
    var idCustomer: Int? = null
    var isPrivate: Boolean = false

    fun clickLike() {
        // Passes id and the liked state as it was before the click; the flag is not toggled here,
        // and with no callback set the click does nothing.
        onClickLike?.let { it(id, likeObservable.get()) }
    }

    fun clickAnswer() {
        onClickAnswer?.let { it(id) }
    }

    fun clickProfile() {
        // Passes the customer id, not the question id.
        onClickProfile?.let { it(idCustomer) }
    }
}
