/*
 * Builds a message collection from a fetched group channel, using the fragment's message filter
 * and last-read value, and installs it on the chat fragment in the same order as the
 * collection-create handler. If fetching the channel failed, it falls back to the fragment's
 * createCollection instead.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import co.jp.selvanex.slash.manager.SendBirdManager
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import com.sendbird.syncmanager.MessageCollection

class ChatFragmentGroupChannelGetHandler(private val fragment: ChatFragment) :
    GroupChannel.GroupChannelGetHandler {
    override fun onResult(groupChannel: GroupChannel?, e: SendBirdException?) {
        if (e != null) {
            // Error!
            fragment.createCollection()
            return
        }

        fragment.messageCollection?.remove()
        fragment.messageCollection = MessageCollection(
            groupChannel,
            fragment.messageFilter,
            fragment.lastRead
        )
        fragment.messageCollection?.setCollectionHandler(fragment.messageCollectionHandler)
        fragment.channel = fragment.messageCollection?.channel

        fragment.adapter.channel = fragment.channel

        fragment.activity?.runOnUiThread(Runnable {
            fragment.adapter.clear()
            // Throws if the new collection has no channel.
            fragment.viewModel.nickname.set(SendBirdManager.getGroupChannelTitle(fragment.channel!!))

            fragment.fetchInitialMessages()
        })
    }
}
