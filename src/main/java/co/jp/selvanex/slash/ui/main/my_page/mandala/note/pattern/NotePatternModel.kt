/*
 * Gson maps the server's capitalised JSON fields to these properties; isPremium 0 means free and 1
 * means premium.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern

import com.google.gson.annotations.SerializedName

data class NotePatternModel(

    @SerializedName("Id")
    val id : Int,

    @SerializedName("Background")
    val url : String,

    @SerializedName("Name")
    val name : String,

    @SerializedName("Description")
    val note : String,

    @SerializedName("IsPremium")
    val isPremium : Int = 0
    )
