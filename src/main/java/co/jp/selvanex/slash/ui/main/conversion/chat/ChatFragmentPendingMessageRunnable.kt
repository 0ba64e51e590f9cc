/*
 * Applies a pending-message event to the chat fragment's adapter and treats pending messages as
 * part of the succeeded list. A null message list or a null action makes it a no-op, removes pass
 * straight through, and actions other than insert or remove are ignored.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import com.sendbird.android.BaseMessage
import com.sendbird.syncmanager.MessageEventAction

class ChatFragmentPendingMessageRunnable(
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
                // Messages already in the failed list are left out so they are not shown twice.
                val temp = ArrayList<BaseMessage>()
                for (message in messages) {
                    if (!handler.fragment.adapter.failedMessageListContains(message)) {
                        temp.add(message)
                    }
                }
                handler.fragment.adapter.insertSucceededMessages(temp)
            }
            MessageEventAction.REMOVE -> {
                handler.fragment.adapter.removeSucceededMessages(messages)
            }
            else -> {

            }
        }
    }
}
