/*
 * Runs the chain of fetches that fills the chat once a collection is installed. When the first
 * fetch completes, it loads succeeded messages in the NEXT direction, then failed messages, and
 * then on the UI thread it marks everything read and scrolls to the last-read position. Each step
 * starts only from the previous step's callback. The hasMore flags are only logged, and errors are
 * ignored instead of stopping the chain.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import co.bribemex.my.library.utils.Logger
import com.sendbird.android.SendBirdException
import com.sendbird.syncmanager.MessageCollection
import com.sendbird.syncmanager.handler.CompletionHandler
import com.sendbird.syncmanager.handler.FetchCompletionHandler

class ChatFragmentInitialFetchHandler(private val fragment: ChatFragment) : FetchCompletionHandler {

    override fun onCompleted(hasMore: Boolean, e: SendBirdException?) {
        Logger.e("Send Bird, ChatFragment, fetchSucceededMessages $hasMore")
        fragment.messageCollection?.fetchSucceededMessages(
            MessageCollection.Direction.NEXT,
            object : FetchCompletionHandler {
                override fun onCompleted(hasMore: Boolean, e: SendBirdException?) {
                    Logger.e("Send Bird, ChatFragment, fetchSucceededMessages $hasMore")
                    fragment.messageCollection?.fetchFailedMessages(object : CompletionHandler {
                        override fun onCompleted(e: SendBirdException?) {
                            fragment.activity?.runOnUiThread(Runnable {
                                fragment.adapter.markAllMessagesAsRead()

                                if (fragment.linearManager != null) {
                                    val position = fragment.adapter.getLastReadPosition(fragment.lastRead)
                                    // The offset is measured from the top of the list, so half the
                                    // list height puts the last-read item mid-screen. For example,
                                    // with a height of 1200 px the item's top edge sits at 600 px.
                                    fragment.linearManager!!.scrollToPositionWithOffset(
                                        position,
                                        fragment.binding.recyclerChat.getHeight() / 2
                                    )
                                }
                            })
                        }
                    })
                }
            }
        )
    }

}
