/*
 * Receives SyncManager message-collection callbacks for a ChatFragment and logs each one.
 * Succeeded, pending and failed batches go to runnables that run on the fragment's activity UI
 * thread; each runnable gets this handler, the event's messages and its action. Succeeded batches
 * also update the fragment's last-seen timestamp. New messages are only logged, and only when the
 * first visible list position is not 0 and the sender is not the current profile.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.manager.AppManager

import com.sendbird.android.BaseMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.UserMessage
import com.sendbird.syncmanager.FailedMessageEventActionReason
import com.sendbird.syncmanager.MessageCollection
import com.sendbird.syncmanager.MessageEventAction
import com.sendbird.syncmanager.handler.MessageCollectionHandler

/**
 * Passes SyncManager collection events to the chat fragment. Succeeded, pending and failed events
 * are applied to the adapter on the UI thread.
 */
class ChatFragmentMessageCollectionHandler(val fragment: ChatFragment) : MessageCollectionHandler() {

    override fun onSucceededMessageEvent(
        collection: MessageCollection?, messages: MutableList<BaseMessage>?, action: MessageEventAction?
    ) {
        Logger.e("Send Bird, ChatFragment, onSucceededMessageEvent: " + messages?.size + ", action = " + action)
        // No activity means the fragment is detached, so nothing is posted and the timestamp is
        // not updated.
        if (fragment.activity == null) return
        fragment.activity?.runOnUiThread(ChatFragmentSucceededMessageRunnable(this, messages, action))
        // This runs on the callback thread right after the runnable is handed over, so it may
        // finish before or after the adapter is updated.
        messages?.let {
            fragment.updateLastSeenTimestamp(it)
        }

    }

    override fun onPendingMessageEvent(
        collection: MessageCollection?, messages: MutableList<BaseMessage>?, action: MessageEventAction?
    ) {
        Logger.e("Send Bird, ChatFragment, onPendingMessageEvent: " + messages?.size + ", action = " + action)
        if (fragment.activity == null) return
        fragment.activity?.runOnUiThread(ChatFragmentPendingMessageRunnable(this, messages, action))
    }

    override fun onFailedMessageEvent(
        collection: MessageCollection?, messages: MutableList<BaseMessage>?, action: MessageEventAction?, reason: FailedMessageEventActionReason?
    ) {
        Logger.e("Send Bird, ChatFragment, onFailedMessageEvent: " + messages?.size + ", action = " + action)
        if (fragment.activity == null) return
        fragment.activity?.runOnUiThread(ChatFragmentFailedMessageRunnable(this, messages, action, reason))
    }

    override fun onMessageEvent(collection: MessageCollection?, messages: MutableList<BaseMessage>?, action: MessageEventAction?) {

    }

    override fun onNewMessage(collection: MessageCollection?, message: BaseMessage?) {
        Logger.e("Send Bird, ChatFragment, onNewMessage")
        // A null layout manager gives null here, which also counts as not 0.
        val find = fragment.linearManager?.findFirstVisibleItemPosition()
        if (find != 0) {
            if (message is UserMessage) {
                // The sender id is compared with the trimmed string form of the profile's customer
                // id, so the user's own messages are not logged.
                if (message.sender.userId != AppManager.profileObj?.customerId.toString().trim()) {
                    Logger.e("Send Bird, ChatFragment, onNewMessage Text: " + message.message)
                }
            } else if (message is FileMessage) {
                if (message.sender.userId != AppManager.profileObj?.customerId.toString().trim()) {
                    Logger.e("Send Bird, ChatFragment, onNewMessage media: " + message.url)
                }
            }
        }
    }
}
