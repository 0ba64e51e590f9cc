/*
 * Holds the server's reply after an advice entry is created, with Gson binding each property to
 * the capitalized JSON key named in its annotation.
 */
package co.jp.selvanex.slash.ui.main.menu.advice

import com.google.gson.annotations.SerializedName

/**
 * Only profileId is non-nullable and has no default value.
 */
data class AdviceCreateResponseModel(
    @SerializedName("CommentCount") var commentCount: Int? = null,
    @SerializedName("IsPrivate") var isPrivate: Boolean? = null,
    @SerializedName("LastCommentId") var lastCommentId: Any? = null,
    @SerializedName("DelF") var delF: Boolean? = null,
    @SerializedName("Id") var id: Int? = null,
    @SerializedName("Content") var content: String? = null,
    @SerializedName("CreatorId") var creatorId: Int? = null,
    @SerializedName("ProfileId") var profileId: Int
)
