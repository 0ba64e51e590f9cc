/*
 * Holds the display state of one notification row: setUp copies avatar URL, send time, message
 * body and admin flag from a NotificationModel into observable fields, and the sender and object
 * ids into plain properties.
 */
package co.jp.selvanex.slash.ui.main.notification

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class NotificationItemModel {

    var objectId: Int? = null
    val senderAvatar = ObservableField<String>()
    val sendAt = ObservableField<String>()
    var senderContent = ObservableField<String>()
    private val admin = ObservableBoolean(false)
    var senderId: Int? = null

    fun isAdmin() = admin

    fun setUp(model: NotificationModel) {
        // A null anywhere in the customer, profile or avatar chain stores null.
        senderAvatar.set(model.customer ?.profile ?.avatar?.url)
        sendAt.set(model.sendAt)
        senderId = model.senderId
        objectId = model.objectId
        senderContent.set(model.message?.body)
        admin.set(model.isAdmin)
    }

}
