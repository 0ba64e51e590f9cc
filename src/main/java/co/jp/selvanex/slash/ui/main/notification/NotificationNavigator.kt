/*
 * Callbacks the notification view model calls when a fetch ends, with either the item list or the
 * error and its HTTP code.
 */
package co.jp.selvanex.slash.ui.main.notification

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error

import java.util.ArrayList

interface NotificationNavigator : BaseNavigator {
    fun getNotificationsSuccess(items: ArrayList<NotificationModel>?)
    fun getNotificationsError(error: Error, httpCode: Int)
}
