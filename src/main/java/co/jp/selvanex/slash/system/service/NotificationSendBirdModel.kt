package co.jp.selvanex.slash.system.service

import com.google.gson.annotations.SerializedName

/**
 * The "sendbird" entry of a chat push: the message, its channel, its sender and any files.
 */
data class NotificationSendBirdModel(
    @SerializedName("message")
    var message: String?,
    @SerializedName("channel")
    var channel: Channel?,
    @SerializedName("sender")
    var sender: Sender?,
    @SerializedName("files")
    var file: ArrayList<File>?
) {
    data class Channel(@SerializedName("channel_url") var channelUrl: String?)

    data class Sender(@SerializedName("name") var name: String?)

    data class File(@SerializedName("type") var type: String?)
}
