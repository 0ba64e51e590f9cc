/*
 * Holds the avatar link, author name, time and confusion text that the video activity fills from
 * its extras for layout binding.
 */
package co.jp.selvanex.slash.ui.main.menu.advice.preview

import androidx.databinding.ObservableField
import co.bribemex.my.library.ui.component.BaseViewModel

class AdviceVideoViewModel : BaseViewModel() {
    val url = ObservableField<String>()
    val name = ObservableField<String>()
    val time = ObservableField<String>()
    val confusion = ObservableField<String>()
}
