/*
 * Binds a received text message to its chat row by filling a fresh ChatModel from the message and
 * pushing it into the data-binding layout. Only the binding constructor sets binding; a holder
 * built from a bare View leaves it null, so every binding step in bind is skipped.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import android.view.View
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.databinding.ItemChatReceiverTextBinding
import com.sendbird.android.UserMessage

class ChatItemReceiverTextViewHolder : BaseViewHolder {
    var binding: ItemChatReceiverTextBinding? = null

    constructor(view: View) : super(view)

    constructor(_binding: ItemChatReceiverTextBinding) : this(_binding.root) {
        binding = _binding
    }

    fun bind(
        message: UserMessage,
        idShowProfile: ArrayList<Long>,
        checkShowTime: Boolean,
        dateTime: String,
        onItemClickListener: ChatAdapter.OnItemClickListener? = null
    ) {
        val model = ChatModel()
        model.message.set(message.message)
        model.dateTimeAndStatus.set(dateTime)
        model.profileUrl.set(message.sender.profileUrl)

        // INVISIBLE rather than GONE keeps the avatar's space, so rows without a profile image
        // hold the same text position as rows with one.
        binding?.ivItemChatProfile?.visibility =
            if (idShowProfile.contains(message.messageId)) View.VISIBLE else View.INVISIBLE
        binding?.tvItemChatSenderTimeAndStatus?.visibility =
            if (checkShowTime) View.VISIBLE else View.GONE

        binding?.tvItemChatReceiverText?.apply {
            reactiveClick {
                onItemClickListener?.onUserMessageItemClick(message)
            }
        }

        // executePendingBindings applies the new model at once, so a recycled row does not show
        // the previous message's values until the next frame.
        binding?.viewModel = model
        binding?.executePendingBindings()
    }
}
