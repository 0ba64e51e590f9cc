/*
 * Fetches the device's push token through FirebaseService and registers it with SendBird for the
 * current user; unregistering removes all of that user's tokens in one call.
 */
package co.jp.selvanex.slash.manager

import co.jp.selvanex.slash.system.service.FirebaseService
import co.jp.selvanex.slash.system.service.ITokenResult

import com.sendbird.android.SendBird

object SendBirdTokenManager {

    fun registerPushTokenForCurrentUser(handler: SendBird.RegisterPushTokenWithStatusHandler? = null) {
        FirebaseService.getPushToken(object : ITokenResult {
            // Registration runs only once the token arrives in this callback.
            override fun onPushTokenReceived(pushToken: String) {
                SendBird.registerPushTokenForCurrentUser(pushToken, handler)
            }
        })
    }

    fun unregisterPushTokenAllForCurrentUser(handler: SendBird.UnregisterPushTokenHandler? = null) {
        SendBird.unregisterPushTokenAllForCurrentUser(handler)
    }
}
