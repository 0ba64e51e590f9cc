package co.jp.selvanex.slash.ui.main.conversion

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import co.jp.selvanex.slash.R

/**
 * One row of the chat list. status is true while the channel has unread messages: the dot shows
 * and the message is white instead of gray. A dateTime of 0 hides the time.
 */
class ConversionModel {
    val nickname = ObservableField<String>()
    val url = ObservableField<String>()
    val message = ObservableField<String>()
    val dateTime = ObservableField<Long>()
    val status = ObservableBoolean(false)
    val white = R.color.colorTextWhite
    val gray = R.color.colorGray
}
