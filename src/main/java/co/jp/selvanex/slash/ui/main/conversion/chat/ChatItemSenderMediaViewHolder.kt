/*
 * Binds an outgoing file message, image or video, to its chat row. It picks a thumbnail source,
 * derives the upload, resend and status-text state, and wires click callbacks to the adapter's
 * listener. It also updates the caller-owned fileMessageMap. While the message is uploading it
 * maps the message to this row's SeekBar, so the caller can drive progress. Once the message has a
 * server id it removes the entry. Because rows are recycled, bind rebuilds the whole ChatModel on
 * every call rather than updating the old one.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import android.content.Context
import android.net.Uri
import android.widget.SeekBar
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ItemChatSenderMediaBinding
import com.sendbird.android.FileMessage
import com.sendbird.android.GroupChannel
import android.view.View

class ChatItemSenderMediaViewHolder : BaseViewHolder {
    var binding: ItemChatSenderMediaBinding? = null

    constructor(view: View) : super(view)

    constructor(_binding: ItemChatSenderMediaBinding) : this(_binding.root) {
        binding = _binding
    }

    fun bind(
        message: FileMessage,
        isVideo: Boolean,
        context: Context,
        channel: GroupChannel?,
        isFailedMessage: Boolean,
        fileMessageMap: HashMap<FileMessage, SeekBar>,
        resendingMessageSet: HashSet<String>,
        tempFileMessageUri: Uri?,
        isShowMsgRead: Boolean,
        checkShowTime: Boolean,
        dateTime: String,
        onItemClickListener: ChatAdapter.OnItemClickListener? = null
    ) {
        val model = ChatModel()
        model.mediaVideo.set(isVideo)
        model.isResend.set(false)
        model.isUpload.set(false)

        // Set thumbnail
        if (message.messageId == 0L && tempFileMessageUri != null) {
            model.mediaThumbUrl.set(tempFileMessageUri.toString())
        } else {
            // Otherwise the first server thumbnail is used, or an empty string when the message
            // has none.
            model.mediaThumbUrl.set(
                if (message.thumbnails.size > 0) {
                    message.thumbnails[0].url
                } else {
                    ""
                }
            )
        }

        // Status text
        var suffix = dateTime
        // A pending message counts as uploading, and so does a failed one whose requestId is in
        // resendingMessageSet. Either way the status text stays the plain dateTime.
        if (message.requestState === FileMessage.RequestState.PENDING || (isFailedMessage && resendingMessageSet.contains(
                message.requestId
            ))
        ) {
            model.isUpload.set(true)
            // The entry lets upload progress for this message reach this row's SeekBar.
            binding!!.seekChat.let {
                fileMessageMap[message] = it
            }

        } else { // FAILED or SUCCEEDED, Set the suffix.
            // The message is neither pending nor resending, yet it still has no server id, so it
            // failed. The resend control shows and the failed text replaces the time.
            if (message.messageId == 0L) {
                model.isUpload.set(false)
                model.isResend.set(true)
                suffix = context.getString(R.string.conversion_failed)
            } else {
                // A delivered message gets no more progress, so its SeekBar entry is dropped.
                fileMessageMap.remove(message)
                // getReadReceipt counts members who have not yet read the message, so zero means
                // all have read it. With dateTime "10:05", the status becomes the conversion_read
                // text followed by "10:05".
                if (channel != null && channel.getReadReceipt(message) <= 0 && isShowMsgRead) {
                    suffix = context.getString(R.string.conversion_read) + dateTime
                }
            }
        }

        model.dateTimeAndStatus.set(suffix)

        binding?.tvItemChatSenderTimeAndStatus?.visibility =
            if (checkShowTime) View.VISIBLE else View.GONE
        binding?.ivItemChatMedia?.apply {
            // Tapping the media image and tapping the play icon both raise the same file-message
            // click.
            reactiveClick {
                onItemClickListener?.onFileMessageItemClick(message)
            }
        }
        binding?.ivItemChatPlay?.apply {
            reactiveClick {
                onItemClickListener?.onFileMessageItemClick(message)
            }
        }
        binding?.ivItemChatResend?.apply {
            reactiveClick {
                onItemClickListener?.onClickResendFileMessageItemClick(message)
            }
        }

        binding?.viewModel = model
        binding?.executePendingBindings()
    }
}
