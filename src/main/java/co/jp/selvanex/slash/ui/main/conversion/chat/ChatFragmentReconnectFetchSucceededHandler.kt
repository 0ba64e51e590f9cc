/*
 * Fetch completion callback that only logs the error's code and message, both null when there is
 * no error; the status is not used.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import co.bribemex.my.library.utils.Logger

import com.sendbird.syncmanager.handler.FetchCompletionHandler

internal val ChatFragmentReconnectFetchSucceededHandler = FetchCompletionHandler { status, e ->
    Logger.e("Send Bird, ChatFragment, onReconnectSucceeded, fetchSucceededMessages code: " + e?.code + ", message: " + e?.message)
}
