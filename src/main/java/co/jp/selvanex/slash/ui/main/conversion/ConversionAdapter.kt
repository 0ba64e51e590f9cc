/*
 * Edits the constructor's MutableList in place, so the caller's list changes too. Each edit sends
 * the matching fine-grained RecyclerView notification. SendBirdManager supplies positions:
 * findIndexOfChannel gives the sorted slot for a channel and order, and getIndexOfChannel finds an
 * existing entry or returns -1. Rows bind through ConversionModel, and taps go to the registered
 * callback with the channel URL and the channel.
 */
package co.jp.selvanex.slash.ui.main.conversion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.bribemex.my.library.system.Constants
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ItemConversionBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.SendBirdManager
import com.sendbird.android.FileMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery

/**
 * The user's 1:1 channels, kept in the query's order as the channel collection reports inserts,
 * updates, moves and removals.
 */
class ConversionAdapter(private val channels: MutableList<GroupChannel>) :
    RecyclerView.Adapter<ConversionAdapter.ViewHolder>(), Constants {

    /**
     * This stays null until setOnClickItem is called, and taps before that do nothing.
     */
    private var onClickItem: ((String, GroupChannel) -> Unit)? = null

    fun setOnClickItem(onClickItem: (channelUrl: String, channel: GroupChannel) -> Unit) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemConversionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = channels.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = channels[position]
        holder.bind(channel)
        // The listener captures the channel bound at this moment. A later updateChannels rebinds
        // the row and so replaces the listener.
        holder.itemView.setOnClickListener { onClickItem?.invoke(channel.url, channel) }
    }

    /**
     * Every position disappears at once, so only a full data-set notification fits here.
     */
    fun deleteItems() {
        channels.clear()
        notifyDataSetChanged()
    }

    /**
     * Channels go in one at a time. Each index is computed against the list that already holds the
     * earlier inserts, so every notified index matches the list at that moment.
     */
    fun insertChannels(list: List<GroupChannel>, order: GroupChannelListQuery.Order) {
        for (channel in list) {
            val index = SendBirdManager.findIndexOfChannel(channels, channel, order)
            channels.add(index, channel)
            notifyItemInserted(index)
        }
    }

    /**
     * A channel that is not in the list, where the index is -1, is skipped and not added.
     */
    fun updateChannels(list: List<GroupChannel>) {
        for (channel in list) {
            val index = SendBirdManager.getIndexOfChannel(channels, channel)
            if (index != -1) {
                channels[index] = channel
                notifyItemChanged(index)
            }
        }
    }

    /**
     * The channel is removed before its new slot is searched, so the target index refers to the
     * shortened list. Example: [A, B, C] with C moving to the top gives from=2, [A, B], then to=0,
     * [C, A, B], and notifyItemMoved(2, 0). notifyItemChanged then rebinds the row with the new
     * content.
     */
    fun moveChannels(list: List<GroupChannel>, order: GroupChannelListQuery.Order) {
        for (channel in list) {
            val from = SendBirdManager.getIndexOfChannel(channels, channel)
            if (from != -1) {
                channels.removeAt(from)
                val to = SendBirdManager.findIndexOfChannel(channels, channel, order)
                channels.add(to, channel)
                notifyItemMoved(from, to)
                notifyItemChanged(to)
            }
        }
    }

    /**
     * Channels that are not found are ignored, so removing twice is harmless.
     */
    fun removeChannels(list: List<GroupChannel>) {
        for (channel in list) {
            val index = SendBirdManager.getIndexOfChannel(channels, channel)
            if (index != -1) {
                channels.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    inner class ViewHolder(private val binding: ItemConversionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(channel: GroupChannel) {
            val context = binding.root.context
            // If profileObj is null, this becomes the text "null". No user id equals that text, so
            // the first member's avatar is used.
            val currentId = AppManager.profileObj?.customerId.toString()
            val lastMessage = channel.lastMessage
            val model = ConversionModel()
            model.nickname.set(SendBirdManager.getGroupChannelTitle(channel))
            // The avatar is taken from the first member who is not the current user, or is null
            // when no such member exists.
            model.url.set(channel.members.firstOrNull { it.userId != currentId }?.profileUrl)
            // A file shows as "(Image)" or "(Video)", as in the chat push.
            model.message.set(
                when {
                    // A null lastMessage is not a FileMessage, so it takes this branch and the
                    // message text becomes null.
                    lastMessage !is FileMessage -> lastMessage?.message
                    // Any file type that does not contain SEND_BIRD_IMAGE falls to the video
                    // label.
                    lastMessage.type.contains(SEND_BIRD_IMAGE) -> context.getString(R.string.conversion_image)
                    else -> context.getString(R.string.conversion_video)
                }
            )
            // 0 stands for a channel with no last message.
            model.dateTime.set(lastMessage?.createdAt ?: 0L)
            model.status.set(channel.unreadMessageCount > 0)
            binding.viewModel = model
        }
    }
}
