/*
 * Receives Firebase Cloud Messaging callbacks and turns incoming data messages into local
 * notifications that open MainActivity. The companion's AtomicReference caches the push token.
 * getPushToken serves that cached token or asks FirebaseInstanceId for one, and a token handed to
 * onNewToken is registered with SendBird before it is cached. onMessageReceived takes one of two
 * paths: a "sendbird" JSON payload parsed with Gson into a chat notification, or a system payload
 * read from "item", "title" and "body". Both paths end in sendNotification, which reads a running
 * id from shared preferences and stores it incremented, so each notification posts under the next
 * id.
 */
package co.jp.selvanex.slash.system.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.system.Constants
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.MainActivity

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException

import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject
import org.koin.android.ext.android.inject

class FirebaseService : FirebaseMessagingService(), Constants {
    /**
     * Koin resolves this lazily on first use, and sendNotification uses it as the store for the
     * notification id counter.
     */
    private val sharedPreferencesUtil: SharedPreferencesUtil by inject()

    companion object {
        // Shared by every caller through the companion; a null or empty value means no token is
        // known yet.
        val pushToken = AtomicReference<String>()
        // The callback runs at once when a token is cached, otherwise later from the task
        // listener; if the task fails or yields no result it is never called.
        fun getPushToken(callback: ITokenResult) {
            val token = pushToken.get()
            if (!TextUtils.isEmpty(token)) {
                callback.onPushTokenReceived(token)
                return
            }
            val instanceId = FirebaseInstanceId.getInstance()
            instanceId.instanceId.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Logger.e("FirebaseService, getInstanceId failed " + task.exception)
                    return@addOnCompleteListener
                }
                if (task.result != null) {
                    val instanceIdResult = task.result
                    Logger.e("FirebaseService, token received")
                    // The token is cached before the callback, so later calls return straight from
                    // the cache check.
                    pushToken.set(instanceIdResult!!.token)
                    callback.onPushTokenReceived(instanceIdResult.token)
                }
            }
        }
    }

    /**
     * The new token reaches the cache only through the SendBird handler below, and only when that
     * call reports no error.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        SendBird.registerPushTokenForCurrentUser(token, object : SendBird.RegisterPushTokenWithStatusHandler {
            override fun onRegistered(pushTokenRegistrationStatus: SendBird.PushTokenRegistrationStatus?, e: SendBirdException?) {
                if (e != null) {
                    Logger.e("Send Bird: FirebaseService, sendRegistrationToServer > " + e.code + ":" + e.message)
                    return
                }
                // A PENDING status is only logged, and the token is still cached below; only an
                // exception stops caching.
                if (pushTokenRegistrationStatus == SendBird.PushTokenRegistrationStatus.PENDING) {
                    Logger.e("Send Bird: FirebaseService, Connection required to register push token.")
                }
                pushToken.set(token)
            }
        })
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Logger.e("FirebaseService, onMessageReceived: " + message.data)
        val data = message.data
        if (data.isNotEmpty()) {
            Logger.d("FirebaseService, Message data payload")
        }
        if (message.notification != null) {
            Logger.d("FirebaseService, Message Notification Body\n "  + message.notification)
        }

        // A missing "sendbird" key becomes an empty string, which sends the message down the
        // system branch.
        val sendbirdMsg = message.data["sendbird"]?: ""
        if (sendbirdMsg?.trim().toString().isEmpty().not()) { // Send bird
            val model = Gson().fromJson(sendbirdMsg, NotificationSendBirdModel::class.java)
            val channelUrl = model?.channel?.channelUrl ?: ""
            val senderName = model.sender?.name ?: ""
            // With no file list or an empty one, the body is the text message. Otherwise the first
            // file's type picks the body: a type containing SEND_BIRD_IMAGE gives the
            // conversion_image string, one containing SEND_BIRD_AUDIO gives "(Audio)", and a null
            // or other type gives the message text.
            val body = when (model?.file?.isNullOrEmpty()) { // is not TEXT
                false -> {
                    when(model!!.file!![0].type) {
                        null -> model.message ?: ""
                        else -> {
                            when {
                                model.file!![0].type!!.contains(SEND_BIRD_IMAGE) -> getString(R.string.conversion_image)
                                model.file!![0].type!!.contains(SEND_BIRD_VIDEO) -> getString(R.string.conversion_video)
                                model.file!![0].type!!.contains(SEND_BIRD_AUDIO) -> "(Audio)"
                                else -> model.message ?: ""
                            }
                        }
                    }
                }
                else -> model?.message ?: ""
            }
            Logger.d("FirebaseService, Message Notification senderName: " + senderName + ", channelUrl: " + channelUrl + ", ")
            // channelUrl travels as the data argument, so MainActivity receives it under
            // EXTRA_NOTIFICATION_DATA.
            sendNotification(this, senderName, body, channelUrl)
        } else { // System
            Logger.d("FirebaseService, Message Notification by system")
            val line = message.data["item"]?: ""
            val jsonObject = JSONObject(line)
            // If the "NotifiType" key is absent, get throws and the type falls back to
            // NOTIFICATION_ADMIN.
            val notifiType: Any = try {
                jsonObject.get("NotifiType")?: ""
            }catch (ex: Exception) {
                NOTIFICATION_ADMIN
            }
            // The value is parsed from its string form, so 12 and "12" both give 12, while a
            // missing or non-numeric value gives -1.
            val featureId = try {
                jsonObject.get("FeatureId").toString().toInt()
            }catch (ex: Exception) {
                -1
            }
            val senderName = message.data["title"]?: ""
            val messageBody = message.data["body"]?: ""
            sendNotification(this, title = senderName, messageBody = messageBody, data = notifiType.toString(), featureId = featureId, from = NOTIFICATION_FROM_SYSTEM)
        }
    }

    private fun sendNotification(context: Context, title: String, messageBody: String, data: String?, featureId: Int? = null, from: String = NOTIFICATION_FROM_SEND_BIRD) {
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Locking on the manager makes the read, increment and store of the id counter run one
        // caller at a time for callers that hold the same manager object.
        synchronized(mNotificationManager) {
            Logger.e("handlerPush, sendNotification: $from \n data: $data" )
            // With nothing stored the default 0 gives id 1; a stored 5 gives 6.
            val idNotification = sharedPreferencesUtil.getInt(PRE_ID_NOTIFICATION, 0) + 1
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // NotificationChannel exists only from API 26. Creating a channel whose id already
                // exists does not add a second channel.
                mNotificationManager.createNotificationChannel(NotificationChannel("CHANNEL_ID", context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH))
            }

            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(EXTRA_NOTIFICATION_DATA, data)
            intent.putExtra(EXTRA_NOTIFICATION_FROM, from)
            if (featureId != null) {
                intent.putExtra(EXTRA_NOTIFICATION_FEATURE_ID, featureId)
            }
            // When MainActivity is already on top, it receives this intent instead of a new
            // instance being started.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier matching PendingIntent,
            // so the extras from this call are the ones delivered.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT)

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat.Builder(context, "CHANNEL_ID")
                    .setSmallIcon( if (from == NOTIFICATION_FROM_SEND_BIRD) R.mipmap.ic_menu_chat else R.mipmap.ic_notification)
                    .setColor(context.getColor(R.color.colorPink))
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_app))
                    .setContentTitle(title).setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setPriority(NotificationManager.IMPORTANCE_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)

            notificationBuilder.setContentText(messageBody)

            // The id is stored before notify, so the next call starts from this value and posts
            // under the next id.
            sharedPreferencesUtil.put(PRE_ID_NOTIFICATION, idNotification)
            mNotificationManager.notify(idNotification, notificationBuilder.build())
        }
    }
}
