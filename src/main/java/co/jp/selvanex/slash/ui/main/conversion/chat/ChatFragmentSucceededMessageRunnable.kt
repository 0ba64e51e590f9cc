/*
 * Applies a succeeded-message event from the collection handler to the chat fragment's adapter. A
 * null message list or a null action makes it a no-op. Insert, remove, update and clear each map
 * to the matching adapter call, and any other action is ignored.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import com.sendbird.android.BaseMessage
import com.sendbird.syncmanager.MessageEventAction

class ChatFragmentSucceededMessageRunnable(
    private val handler: ChatFragmentMessageCollectionHandler,
    private val messages: List<BaseMessage>?,
    private val action: MessageEventAction?
) : Runnable {

    override fun run() {
        if (messages == null || action == null) {
            return
        }

        when (action) {
            MessageEventAction.INSERT -> {
                handler.fragment.adapter.insertSucceededMessages(messages)
                // Each insert also marks all messages read, so newly inserted messages are marked
                // read as they arrive.
                handler.fragment.adapter.markAllMessagesAsRead()
            }
            MessageEventAction.REMOVE -> {
                handler.fragment.adapter.removeSucceededMessages(messages)
            }
            MessageEventAction.UPDATE -> {
                handler.fragment.adapter.updateSucceededMessages(messages)
            }
            MessageEventAction.CLEAR -> {
                handler.fragment.adapter.clear()
            }
            else -> {

            }
        }
    }
}
