/*
 * Gson-mapped shape of one notification from the server, where SerializedName binds the wire keys,
 * so some Kotlin names differ from the JSON (FeatureId is read into objectId, NotifiType into
 * type).
 */
package co.jp.selvanex.slash.ui.main.notification

import co.jp.selvanex.slash.model.ProfileObj

import com.google.gson.annotations.SerializedName

data class NotificationModel(
    @SerializedName("Id")
    val id: Int,

    @SerializedName("SenderId")
    val senderId: Int?,

    @SerializedName("ReceiverId")
    val receiverId: Int?,

    @SerializedName("Customer")
    val customer: Customer?,

    @SerializedName("FeatureId")
    val objectId: Int,

    @SerializedName("NotifiType")
    val type: String,

    @SerializedName("IsAdmin")
    val isAdmin: Boolean = false,

    @SerializedName("message")
    val message: Message,

    @SerializedName("SendAt")
    val sendAt: String,

    @SerializedName("IsResponse")
    val isResponse: Boolean?
) {
    /**
     * The nested sender record's fields start as null, so an absent key leaves them null.
     */
    inner class Customer{
        @SerializedName("Id")
        var id: Int ?= null

        @SerializedName("Profile")
        var profile: ProfileObj ?= null
    }

    /**
     * Body and title stay null when the payload omits them.
     */
    inner class Message{
        @SerializedName("body")
        var body: String ?= null

        @SerializedName("title")
        var title: String ?= null
    }
}
