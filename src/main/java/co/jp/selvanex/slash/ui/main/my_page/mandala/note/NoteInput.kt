/*
 * Holds one note input field as Gson reads it from JSON, with each property bound to a capitalised
 * JSON key through SerializedName.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note

import com.google.gson.annotations.SerializedName

/**
 * Only stepNoteId and inputId are declared nullable, and value defaults to an empty string when
 * the constructor is called without it.
 */
data class NoteInput(
    @SerializedName("Id") val id: Int,
    @SerializedName("StepNoteId") val stepNoteId: Int?,
    @SerializedName("InputId") val inputId: Int?,
    @SerializedName("ThemeId") val themeId: Int,
    @SerializedName("MapKey") val mapKey: String,
    @SerializedName("Type") val type: String,
    @SerializedName("OptionKey") val optionKey: String,
    @SerializedName("Value") val value: String = "",
    @SerializedName("Width") val width: String,
    @SerializedName("Row") val row: Int,
    @SerializedName("Required") val required: Boolean,
    @SerializedName("SeqNo") val seqNo: Int,
    @SerializedName("InputLabel") val inputLabel: String,
)
