/*
 * Holds the bindable state for one note row. The constructor fills the step name, date, schedule
 * colour, media url and video flag. The other observable fields start empty until callers set
 * them. Each click method forwards its own NoteTypeClick value to the single action1 listener, so
 * one handler decides what every tap does.
 */
package co.jp.selvanex.slash.ui.main.note

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import co.bribemex.my.library.Action1

class NoteMenuItemViewModel(_stepName: String, _date: String, _color: String, _url: String?, _isVideo: Boolean = false) {
    /**
     * This is assigned after construction. While it is null, every click method does nothing,
     * because each one uses a safe call.
     */
    var action1: Action1<NoteTypeClick>? = null

    val stepName = ObservableField<String>()
    val date = ObservableField<String>()
    val weight = ObservableField<String>()
    val bodyFat = ObservableField<String>()
    val isComplete = ObservableBoolean(false)
    val targetToday = ObservableField<String>()
    val scheduleName = ObservableField<String>()
    val scheduleColor = ObservableField<String>()
    val like = ObservableField<Boolean>()
    val countComment = ObservableField<String>()
    val visiblityComment = ObservableBoolean(false)
    val uerUrlAvatar = ObservableField<String>()
    val userName = ObservableField<String>()
    val userComment = ObservableField<String>()
    val url = ObservableField<String>()
    val isVideo = ObservableBoolean(false)

    init {
        stepName.set(_stepName)
        date.set(_date)
        // like starts as false rather than null, so bindings read a boolean until a caller changes
        // it.
        like.set(false)
        scheduleColor.set(_color)
        url.set(_url)
        isVideo.set(_isVideo)
    }

    fun clickMandala() {
        action1?.invoke(NoteTypeClick.CLICK_MANDALA)
    }

    fun clickComment() {
        action1?.invoke(NoteTypeClick.CLICK_COMMENT)
    }

    fun clickLike() {
        action1?.invoke(NoteTypeClick.CLICK_LIKE)
    }

    fun clickItem() {
        action1?.invoke(NoteTypeClick.CLICK_ITEM)
    }

    fun clickPreView() {
        action1?.invoke(NoteTypeClick.CLICK_PREVIEW)
    }


}
