/*
 * Exposes one profile timeline item as observable fields filled once from the constructor, and
 * forwards item and image clicks to owner-assigned callbacks; unset callbacks make clicks no-ops.
 */
package co.jp.selvanex.slash.ui.main.time_line.profile

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ProfileItemNormalViewModel(private val id: Int, _title: String, _dateTime: String, _url: String?, _isVideo: Boolean) {

    val title: ObservableField<String> = ObservableField()
    val dateTime = ObservableField<String>()
    val url = ObservableField<String>()
    /**
     * Passed to onClickImage instead of url; stays empty unless the owner assigns it.
     */
    var urlOrigin = ""
    val isVideo = ObservableBoolean(false)

    init {
        this.title.set(_title)
        dateTime.set(_dateTime)
        url.set(_url)
        isVideo.set(_isVideo)
    }

    var onClickItem: ((id: Int) -> Unit)? = null
    var onClickImage: ((isVideo: Boolean, url: String) -> Unit)? = null

    fun clickItem() {
        onClickItem?.invoke(id)
    }

    fun clickImage() {
        onClickImage?.invoke(isVideo.get(), urlOrigin)
    }
}
