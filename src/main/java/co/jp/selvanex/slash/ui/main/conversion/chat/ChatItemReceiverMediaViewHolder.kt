/*
 * View holder for a received media message. Each bind call builds a new ChatModel from the message
 * and the given flags. The binding then sets the row's visibility and click handling and applies
 * the model.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import android.view.View

import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.databinding.ItemChatReceiverMediaBinding

import com.sendbird.android.FileMessage

class ChatItemReceiverMediaViewHolder : BaseViewHolder {
    var binding: ItemChatReceiverMediaBinding? = null

    /**
     * A holder built this way has no binding, so bind only fills a model and changes no views.
     */
    constructor(view: View) : super(view)

    constructor(_binding: ItemChatReceiverMediaBinding) : this(_binding.root) {
        binding = _binding
    }

    fun bind(message: FileMessage, isVideo: Boolean, idShowProfile: ArrayList<Long>, checkShowTime: Boolean, dateTime: String, onItemClickListener: ChatAdapter.OnItemClickListener? = null) {

        val model = ChatModel()
        model.mediaVideo.set(isVideo)
        model.dateTimeAndStatus.set(dateTime)
        model.profileUrl.set(message.sender.profileUrl)
        // With no thumbnails, the thumbnail URL is set to an empty string.
        model.mediaThumbUrl.set(if (message.thumbnails.isNotEmpty()) message.thumbnails[0].url else "")

        binding?.run {
            // INVISIBLE keeps the avatar's space, unlike the GONE used for the time line, which
            // collapses.
            ivItemChatProfile?.visibility = if (idShowProfile.any { it == message.messageId }) View.VISIBLE else View.INVISIBLE
            tvItemChatSenderTimeAndStatus?.visibility = if (!checkShowTime) View.GONE else View.VISIBLE
            ivItemChatMedia?.reactiveClick { onItemClickListener?.onFileMessageItemClick(message) }
            ivItemChatPlay?.reactiveClick { onItemClickListener?.onFileMessageItemClick(message) }
            // Applies the new model at once, so a reused row does not show the previous message
            // until the next frame.
            viewModel = model; executePendingBindings()
        }

    }
}
