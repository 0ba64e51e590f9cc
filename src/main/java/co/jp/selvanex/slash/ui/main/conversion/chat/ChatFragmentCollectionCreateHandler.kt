/*
 * Installs a newly created message collection on the chat fragment, or leaves the screen by back
 * press when creation failed. The fragment's collection, collection handler, channel and adapter
 * channel are set first, and then the adapter reset, title update and initial fetch run on the UI
 * thread.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import co.jp.selvanex.slash.manager.SendBirdManager
import com.sendbird.android.SendBirdException
import com.sendbird.syncmanager.MessageCollection
import com.sendbird.syncmanager.handler.MessageCollectionCreateHandler

class ChatFragmentCollectionCreateHandler(private val fragment: ChatFragment) :
    MessageCollectionCreateHandler {

    override fun onResult(collection: MessageCollection?, e: SendBirdException?) {
        if (e != null) {
            // Error!
            fragment.activity?.onBackPressed()
            return
        }

        fragment.messageCollection?.remove()
        fragment.messageCollection = collection
        fragment.messageCollection?.setCollectionHandler(fragment.messageCollectionHandler)
        fragment.channel = fragment.messageCollection?.channel

        fragment.adapter.channel = fragment.channel

        fragment.activity?.runOnUiThread(Runnable {
            fragment.adapter.clear()
            // Throws if the installed collection has no channel.
            fragment.viewModel.nickname.set(SendBirdManager.getGroupChannelTitle(fragment.channel!!))

            fragment.fetchInitialMessages()
        })
    }

}
