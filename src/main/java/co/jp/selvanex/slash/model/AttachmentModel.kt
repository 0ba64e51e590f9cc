/*
 * Gson model for one attachment's metadata: file path, image and video thumbnail paths, caption,
 * creator, category, deletion flag and timestamps.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "Path" fills url, and "updatedAt" is lower camel case unlike the other keys;
 * updateAt is the only non-null String.
 */
data class AttachmentModel(
    @SerializedName("Id")
    var id: Int?,
    @SerializedName("CategoryId")
    var categoryId: Int?,
    @SerializedName("CreatorId")
    var creatorId: Int?,
    @SerializedName("External")
    var external: Boolean = false,
    @SerializedName("Type")
    var type: String?,
    @SerializedName("Path")
    var url: String?,
    @SerializedName("ThumbnailImagePath")
    var urlImageThumbnail: String?,
    @SerializedName("ThumbnailVideoPath")
    var urlVideoThumbnail: String?,
    @SerializedName("Caption")
    var caption: String?,
    @SerializedName("DelF")
    var delF: Boolean?,
    @SerializedName("CreatedAt")
    var createAt: String?,
    @SerializedName("updatedAt")
    var updateAt: String
)
