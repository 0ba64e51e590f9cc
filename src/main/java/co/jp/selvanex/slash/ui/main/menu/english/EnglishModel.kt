/*
 * Gson model for one English lesson question: the capitalised JSON keys map onto the fields, and
 * Creator holds the nested author object. The creator and all of its fields can be null, and the
 * adapter shows a null creator id as a removed user.
 */
package co.jp.selvanex.slash.ui.main.menu.english

import co.jp.selvanex.slash.model.ProfileObj
import com.google.gson.annotations.SerializedName

data class EnglishModel(
    @SerializedName("Id")
    var id: Int,

    @SerializedName("CreatorId")
    var creatorId: Int,

    @SerializedName("Content")
    var content: String,

    @SerializedName("CreatedAt")
    var createdAt: String,

    @SerializedName("CommentCount")
    var commentCount: Int = 0,

    @SerializedName("IsPrivate")
    var isPrivate: Boolean = false,

    @SerializedName("IsLike")
    var isLike: Boolean = false,

    @SerializedName("Creator")
    var creator: Creator?
) {

    inner class Creator() {
        @SerializedName("Id")
        var id: Int? = null

        @SerializedName("UserName")
        var username: String? = null

        @SerializedName("Profile")
        var profile: ProfileObj? = null

        @SerializedName("Role")
        var role: String? = null
    }
}
