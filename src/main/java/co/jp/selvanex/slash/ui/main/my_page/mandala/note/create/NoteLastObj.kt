/*
 * Holds one note record read from or written to JSON through Gson, with each property tied to a
 * capitalised key, and TodayTargetDone defaulting to false when built in Kotlin without it.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import com.google.gson.annotations.SerializedName

/**
 * Every property is var, so a parsed note can be changed in place; the three ids are non-null
 * while all text fields may be null.
 */
data class NoteLastObj(
    @SerializedName("Id") var id: Int,
    @SerializedName("StepId") var stepId: Int,
    @SerializedName("ThemeId") var themeId: Int,
    @SerializedName("Title") var title: String?,
    @SerializedName("Color") var color: String?,
    @SerializedName("Privacy") var privacy: String?,
    @SerializedName("DelF") var delF: String?,
    @SerializedName("Hashtag") var hashTag: String?,
    @SerializedName("TargetToday") var targetToday: String?,
    @SerializedName("TargetTomorrow") var targetTomorrow: String?,
    @SerializedName("TodayTargetDone") var targetTodayDone: Boolean = false
)
