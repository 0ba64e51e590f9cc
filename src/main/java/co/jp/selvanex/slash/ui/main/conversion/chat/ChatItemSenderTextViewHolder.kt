/*
 * Binds an outgoing text message to its chat row. It uses the same status rules as the media row:
 * pending or resending messages show only the time, and unsent ones show a failed label and a
 * resend control. Sent messages show a read label once every member has read them. Unlike the
 * media row it has no upload progress and no shared SeekBar map, so it mutates no caller state.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import android.content.Context
import android.view.View
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ItemChatSenderTextBinding
import com.sendbird.android.GroupChannel
import com.sendbird.android.UserMessage

class ChatItemSenderTextViewHolder : BaseViewHolder {
    var binding: ItemChatSenderTextBinding? = null

    constructor(view: View) : super(view)

    constructor(_binding: ItemChatSenderTextBinding) : this(_binding.root) {
        binding = _binding
    }

    fun bind(
        message: UserMessage,
        context: Context,
        channel: GroupChannel?,
        isFailedMessage: Boolean,
        resendingMessageSet: HashSet<String>,
        isShowMsgRead: Boolean,
        checkShowTime: Boolean,
        dateTime: String,
        onItemClickListener: ChatAdapter.OnItemClickListener? = null
    ) {
        val model = ChatModel()
        model.message.set(message.message)
        model.isResend.set(false)


        // Status text; pending or resending messages keep the plain date time
        var mReadReceiptStatusText: String = dateTime

        // Pending messages, and failed ones being resent (matched by requestId), take the empty
        // branch. They keep isResend false and the plain dateTime.
        if (message.requestState === UserMessage.RequestState.PENDING || (isFailedMessage && resendingMessageSet.contains(
                message.requestId
            ))
        ) {
        } else {
            // No server id outside the pending or resending case means the send failed. The failed
            // text replaces the time and the resend control appears.
            if (message.messageId == 0L) {
                model.isResend.set(true)
                mReadReceiptStatusText = context.getString(R.string.conversion_failed)
            } else {
                // A zero unread count from getReadReceipt prefixes the conversion_read text to
                // dateTime, but only when isShowMsgRead is true and a channel is given.
                if (channel != null && channel.getReadReceipt(message) <= 0 && isShowMsgRead) {
                    mReadReceiptStatusText = context.getString(R.string.conversion_read) + dateTime
                }
            }
        }
        model.dateTimeAndStatus.set(mReadReceiptStatusText)

        binding?.tvItemChatSenderTimeAndStatus?.visibility =
            if (checkShowTime) View.VISIBLE else View.GONE
        binding?.ivItemChatResend?.apply {
            reactiveClick {
                onItemClickListener?.onClickResendUserMessageItemClick(message)
            }
        }
        // A tap on the message text reports the same user-message click the receiver row uses.
        binding?.tvItemChatContent?.apply {
            reactiveClick {
                onItemClickListener?.onUserMessageItemClick(message)
            }
        }

        binding?.viewModel = model
        binding?.executePendingBindings()
    }
}
