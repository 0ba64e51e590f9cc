/*
 * Holds one event record read by Gson, with each property bound to the JSON key named in its
 * SerializedName annotation; id is a non-null Int, price defaults to an empty string and the rest
 * are nullable.
 */
package co.jp.selvanex.slash.ui.main.menu.event

import com.google.gson.annotations.SerializedName

data class EventWorkModel(
        @SerializedName("Id")
        var id: Int,
        @SerializedName("CreatorId")
        var creatorId: Int?,
        @SerializedName("ThumbnailId")
        var thumbnailId: Int?,
        @SerializedName("WorkshopCategoryId")
        var workshopCategoryId: Int?,
        @SerializedName("Price")
        var price: String = "",
        @SerializedName("Path")
        var path: String?,
        @SerializedName("CreatedAt")
        var createdAt: String?,
        @SerializedName("updatedAt")
        var updatedAt: String?,
        @SerializedName("Name")
        var name: String?,
        @SerializedName("Description")
        var description: String?,
        @SerializedName("Thumbnail")
        var thumbnail: String?,
        @SerializedName("Organizer")
        var organizer: String?,
        @SerializedName("startDate")
        var startDate: String? = "",
        @SerializedName("endDate")
        var endDate: String? = null
)
