/*
 * Gson model pairing a nullable input id, keyed as inputId, with its string value.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note

import com.google.gson.annotations.SerializedName

data class NoteDataInput (
    @SerializedName("inputId")
    var input : Int ?,
    @SerializedName("value")
    var value : String
)
