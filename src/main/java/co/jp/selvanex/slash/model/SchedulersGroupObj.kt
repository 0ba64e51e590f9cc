/*
 * Models a schedule group for Gson, with owner and avatar data, its schedules as a list of
 * SchedulerObj, and a nested Profile.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * customerId and attachmentId have no defaults, so Kotlin callers must pass both, even when
 * attachmentId is null.
 */
data class SchedulersGroupObj(
    @SerializedName("Id")
    var id: Int? = null,

    @SerializedName("GroupName")
    var groupName: String? = null,

    @SerializedName("CustomerId")
    var customerId: Int,

    @SerializedName("AttachmentId")
    var attachmentId: Int?,

    @SerializedName("Profile")
    var profile: Profile? = null,

    @SerializedName("Avatar")
    var avatar: AttachmentModel? = null,

    @SerializedName("Schedules")
    var schedulers: ArrayList<SchedulerObj>? = null
){
    /**
     * Maps only the Slogan key of the JSON Profile object.
     */
    data class Profile(
        @SerializedName("Slogan")
        var slogan: String? = null

    )
}
