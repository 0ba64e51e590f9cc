/*
 * Fetch completion callback that only logs the status and the error's code and message, each null
 * when there is no error.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import co.bribemex.my.library.utils.Logger

import com.sendbird.syncmanager.handler.FetchCompletionHandler

internal val ChatFragmentReconnectFetchAllHandler = FetchCompletionHandler { status, e ->
    Logger.e("Send Bird, ChatFragment, onReconnectSucceeded, fetchAllNextMessages, status: " + status + "  code: " + e?.code + ", message: " + e?.message)
}
