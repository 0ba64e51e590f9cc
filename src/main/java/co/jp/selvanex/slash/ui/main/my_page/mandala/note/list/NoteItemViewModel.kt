/*
 * Holds one note row's display state as observable fields for data binding. It forwards the row's
 * menu, item and thumbnail clicks to callbacks that the owner assigns after construction. Any
 * callback left null makes its click do nothing.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.list

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import co.bribemex.my.library.Action1

class NoteItemViewModel(_stepName: String, _date: String, _urlImage: String? = null, _isVideo: Boolean = false) {
    val stepName = ObservableField<String>()
    val date = ObservableField<String>()
    val weight = ObservableField<String>()
    val bodyFat = ObservableField<String>()
    val isComplete = ObservableBoolean(false)
    val targetToday = ObservableField<String>()
    val scheduleName = ObservableField<String>()
    val scheduleColor = ObservableField<String>()
    val url = ObservableField<String>()
    val isVideo = ObservableBoolean(false)

    var action1: Action1<Any>? = null
    var clickItem: (() -> Unit)? = null
    var clickThumbnai: (() -> Unit)? = null

    /**
     * url is set only for a non-null image URL; otherwise it keeps its initial unset value.
     */
    init {
        stepName.set(_stepName)
        date.set(_date)
        if (_urlImage != null) {
            url.set(_urlImage)
        }

        isVideo.set(_isVideo)
    }

    /**
     * Always passes true; the adapter's listener ignores the argument and only reports the clicked
     * note.
     */
    fun clickMenu() {
        action1?.invoke(true)
    }

    fun clickThumbnai() {
        clickThumbnai?.invoke()
    }

    fun clickItem() {
        clickItem?.invoke()
    }
}
