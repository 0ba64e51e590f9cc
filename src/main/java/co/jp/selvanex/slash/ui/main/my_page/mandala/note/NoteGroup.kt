/*
 * Gson model of a note group mapped from PascalCase JSON keys; some property names differ from
 * their keys, such as groupId from ThemeId and createDate from CreatedAt.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note

import com.google.gson.annotations.SerializedName

data class NoteGroup(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("ThemeId")
    val groupId: Int,
    @SerializedName("StepNoteId")
    val stepNoteId: Int?,
    @SerializedName("MapKey")
    val mapKey: String,
    @SerializedName("Fields")
    val fields: String,
    @SerializedName("SeqNo")
    val seqNo: Int,

    @SerializedName("DelF")
    val delF: Boolean,
    @SerializedName("CreatedAt")
    val createDate: String,
    @SerializedName("UpdateDate")
    val updateDate: String
)
