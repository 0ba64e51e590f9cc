/*
 * Holds the bindable fields for one timeline row and forwards clicks. Each click method sends one
 * NoteTypeClick value to a single Action1 that the adapter registers. The fields the constructor
 * does not set stay empty until assigned.
 */
package co.jp.selvanex.slash.ui.main.time_line

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import co.bribemex.my.library.Action1
import co.jp.selvanex.slash.ui.main.note.NoteTypeClick

/**
 * Row state for one timeline note. The constructor sets the step name, date, note title, creator
 * avatar and thumbnail; the adapter sets the rest.
 */
class TimeLineItemViewModel(_stepName: String, _date: String, _noteTitle: String, _urlAvatar: String?, _url: String?, _isVideo: Boolean = false) {
    /**
     * While this is null, every click method does nothing.
     */
    private var action1: Action1<NoteTypeClick>? = null

    /**
     * The fields from here on start empty and have no defaults, except the two ObservableBoolean
     * fields, which start false.
     */
    val stepName = ObservableField<String>()
    val date = ObservableField<String>()
    val noteTitle = ObservableField<String>()
    val urlAvatar = ObservableField<String>()
    val userName = ObservableField<String>()
    val mandalaMessage = ObservableField<String>()
    val like = ObservableField<Boolean>()
    val countComment = ObservableField<String>()
    val visiblityComment = ObservableBoolean(false)
    val hashTag = ObservableField<ArrayList<String>>()
    val uerUrlAvatarComment = ObservableField<String>()
    val userNameComment = ObservableField<String>()
    val userComment = ObservableField<String>()
    val url = ObservableField<String>()
    val isVideo = ObservableBoolean(false)

    /**
     * The avatar and thumbnail arguments may be null, so those fields can stay empty after
     * construction.
     */
    init {
        stepName.set(_stepName)
        date.set(_date)
        noteTitle.set(_noteTitle)
        urlAvatar.set(_urlAvatar)
        url.set(_url)
        isVideo.set(_isVideo)
    }

    /**
     * Only one listener is kept, and a later call replaces the previous one.
     */
    fun setAction1(action1: Action1<NoteTypeClick>) {
        this.action1 = action1
    }

    /**
     * Each click method maps to exactly one NoteTypeClick value, so the listener tells clicks
     * apart only by that value.
     */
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
