package co.jp.selvanex.slash.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * The search row at the top of a list: the active keyword, whether the clear button shows, and
 * the adapter's search callback.
 */
class SearchItemViewModel {
    val keyWord = ObservableField<String>()
    val isShowBtnClear = ObservableBoolean(false)
    var searchAction: ((String) -> Unit)? = null
}
