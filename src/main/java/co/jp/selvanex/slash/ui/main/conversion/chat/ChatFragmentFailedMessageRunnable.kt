/*
 * Applies one batch of failed-message events from the collection handler to the chat fragment's
 * adapter. A null message list or a null action makes it a no-op, insert and remove go straight to
 * the adapter, and any action other than update is ignored.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import com.sendbird.android.BaseMessage
import com.sendbird.syncmanager.FailedMessageEventActionReason
import com.sendbird.syncmanager.MessageEventAction

class ChatFragmentFailedMessageRunnable(
    private val handler: ChatFragmentMessageCollectionHandler,
    private val messages: List<BaseMessage>?,
    private val action: MessageEventAction?,
    private val reason: FailedMessageEventActionReason?
) : Runnable {

    override fun run() {
        if (messages == null || action == null) {
            return
        }

        when (action) {
            MessageEventAction.INSERT -> {
                handler.fragment.adapter.insertFailedMessages(messages)
            }
            MessageEventAction.REMOVE -> {
                handler.fragment.adapter.removeFailedMessages(messages)
            }
            MessageEventAction.UPDATE -> {
                // Updates are applied only when the reason is a failed resend, and any other
                // update reason leaves the adapter unchanged.
                if (reason == FailedMessageEventActionReason.UPDATE_RESEND_FAILED) {
                    handler.fragment.adapter.updateFailedMessages(messages)
                }
            }
            else -> {

            }
        }
    }
}
