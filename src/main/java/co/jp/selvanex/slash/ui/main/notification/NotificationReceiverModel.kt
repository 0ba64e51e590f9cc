/*
 * The response data wrapper, whose items key holds the notification list or null.
 */
package co.jp.selvanex.slash.ui.main.notification

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NotificationReceiverModel(
    @SerializedName("items")
    val items: ArrayList<NotificationModel>?
)
