/*
 * Callback that receives a push token as a string.
 */
package co.jp.selvanex.slash.system.service

interface ITokenResult {
    fun onPushTokenReceived(pushToken: String)
}
