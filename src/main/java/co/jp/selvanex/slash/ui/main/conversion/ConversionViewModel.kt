/*
 * Holds one flag for the conversation screen. It starts false, and this view model makes no
 * requests of its own.
 */
package co.jp.selvanex.slash.ui.main.conversion

import androidx.databinding.ObservableBoolean
import co.bribemex.my.library.ui.component.BaseViewModel

class ConversionViewModel(private val repository: ConversionRepository) : BaseViewModel() {

    private val showLayoutNoData = ObservableBoolean(false)

    /**
     * Drives the "no conversations" layout of fragment_conversion.
     */
    fun isShowLayoutNoData(): ObservableBoolean = showLayoutNoData
}
