/*
 * Feeds a RecyclerView with SendBird chat messages, picking one of seven view types from the
 * message class, the file message's type string and whether the sender is the current profile.
 * Each holder is bound with extras worked out per position. Confirmed messages live in dataSet.
 * Failed ones sit in failedMessageList, whose entries come before dataSet's in the position space
 * used by getMessage and getLastReadPosition. Callers change the list through the
 * insert/update/remove methods. The succeeded insert and remove paths rebuild positionShowTime and
 * idShowProfile with mergeTimeAndProfile before refreshing, and onBindViewHolder reads those lists
 * together with the resending set, the temp URI table and the progress-bar map.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar

import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.databinding.ItemChatReceiverMediaBinding
import co.jp.selvanex.slash.databinding.ItemChatReceiverTextBinding
import co.jp.selvanex.slash.databinding.ItemChatSenderMediaBinding
import co.jp.selvanex.slash.databinding.ItemChatSenderTextBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.SendBirdManager
import co.jp.selvanex.slash.util.DateTimeUtil

import com.sendbird.android.AdminMessage
import com.sendbird.android.BaseMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.UserMessage

import java.util.HashMap
import java.util.HashSet
import java.util.Hashtable
import java.util.Locale

class ChatAdapter(dataSet: ArrayList<BaseMessage>) : BaseAdapter<BaseMessage, BaseViewHolder>(dataSet) {

  companion object {
    const val ITEM_CHAT_SENDER_TEXT = 0
    const val ITEM_CHAT_SENDER_IMAGE = 1
    const val ITEM_CHAT_SENDER_VIDEO = 2
    const val ITEM_CHAT_RECEIVER_TEXT = 3
    const val ITEM_CHAT_RECEIVER_IMAGE = 4
    const val ITEM_CHAT_RECEIVER_VIDEO = 5
    const val ITEM_CHAT_RECEIVER_ADMIN = 6
    const val URL_PREVIEW_CUSTOM_TYPE = "url_preview"
  }

  /**
   * Assigned from the parent in onCreateViewHolder_2 and then passed to sender holders in
   * onBindViewHolder, so it is set by the first holder creation.
   */
  private lateinit var context: Context

  /**
   * Used for read-receipt counts and passed to sender holders; when null, getReadReceipt falls
   * back to 0.
   */
  var channel: GroupChannel? = null

  var onItemClickListener: OnItemClickListener? = null

  /**
   * Position space: getMessage counts these entries first, then dataSet. Guarded by synchronized
   * blocks in the failed-message methods.
   */
  private val failedMessageList = ArrayList<BaseMessage>()

  /**
   * dataSet positions that get a time label; may hold the same position twice, which is harmless
   * because only contains is used.
   */
  private val positionShowTime = ArrayList<Int>()

  /**
   * Message IDs (not positions) of messages whose sender profile is shown; handed to receiver
   * holders.
   */
  private val idShowProfile = ArrayList<Long>()

  /**
   * Request IDs of failed messages; filled by insertFailedMessages and passed by reference to
   * sender holders.
   */
  private val resendingMessageSet = HashSet<String>()

  /**
   * Maps a request ID to a local file Uri; it is read only for file messages whose messageId is
   * still 0.
   */
  private val tempFileMessageUriTable = Hashtable<String, Uri>()

  /**
   * SeekBar per file message, handed to the sender media holder and read by setFileProgressPercent
   * to show upload progress.
   */
  private val fileMessageMap = HashMap<FileMessage, SeekBar>()

  /**
   * Indexes dataSet directly, so failed messages never reach this path; -1 is returned for an
   * empty list and for unknown kinds.
   */
  override fun getItemViewType(position: Int): Int {
    val size = dataSet.size
    if (size <= 0) {
      return -1
    }

    val message = dataSet[position]
    val sender = message.sender
    val userId = sender?.userId

    // Compares the trimmed customer ID string with the sender's userId; a missing sender gives a
    // null userId, which never matches.
    val isSender = AppManager.profileObj?.customerId.toString().trim() == userId
    return if (message is UserMessage) {
      if (isSender)
        ITEM_CHAT_SENDER_TEXT
      else ITEM_CHAT_RECEIVER_TEXT
    } else if (message is FileMessage) {
      // The image check runs first, so a type string containing both markers becomes an image row.
      val msgType = message.type.lowercase(Locale.getDefault())
      when {
        msgType.contains(SEND_BIRD_IMAGE) -> {
          if (isSender)
            ITEM_CHAT_SENDER_IMAGE
          else ITEM_CHAT_RECEIVER_IMAGE
        }
        message.type.lowercase(Locale.getDefault()).contains(SEND_BIRD_VIDEO) -> {
          if (isSender)
            ITEM_CHAT_SENDER_VIDEO
          else ITEM_CHAT_RECEIVER_VIDEO
        }
        else -> {
          -1
        }
      }
    } else if (message is AdminMessage) {
      // Admin messages are always laid out as receiver rows, whoever sent them.
      ITEM_CHAT_RECEIVER_ADMIN
    } else -1
  }

  override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): BaseViewHolder {
    // Captured here because onBindViewHolder needs a Context and only creation receives the
    // parent.
    context = parrent.context
    return when (viewType) {
      ITEM_CHAT_SENDER_TEXT -> {
        val binding = ItemChatSenderTextBinding
          .inflate(LayoutInflater.from(context), null, false)
        ChatItemSenderTextViewHolder(binding)
      }
      // Image and video share one media layout; the video flag is passed later at bind time.
      ITEM_CHAT_SENDER_IMAGE -> {
        val binding = ItemChatSenderMediaBinding
          .inflate(LayoutInflater.from(context), null, false)
        ChatItemSenderMediaViewHolder(binding)
      }
      ITEM_CHAT_SENDER_VIDEO -> {
        val binding = ItemChatSenderMediaBinding
          .inflate(LayoutInflater.from(context), null, false)
        ChatItemSenderMediaViewHolder(binding)
      }
      ITEM_CHAT_RECEIVER_TEXT -> {
        val binding = ItemChatReceiverTextBinding
          .inflate(LayoutInflater.from(context), null, false)
        ChatItemReceiverTextViewHolder(binding)
      }
      ITEM_CHAT_RECEIVER_IMAGE -> {
        val binding = ItemChatReceiverMediaBinding
          .inflate(LayoutInflater.from(context), null, false)
        ChatItemReceiverMediaViewHolder(binding)
      }
      ITEM_CHAT_RECEIVER_VIDEO -> {
        val binding = ItemChatReceiverMediaBinding
          .inflate(LayoutInflater.from(context), null, false)
        ChatItemReceiverMediaViewHolder(binding)
      }
      ITEM_CHAT_RECEIVER_ADMIN -> {
        val binding = ItemChatReceiverTextBinding
          .inflate(LayoutInflater.from(context), null, false)
        ChatItemReceiverTextViewHolder(binding)
      }
      else -> {
        val binding = ItemChatReceiverTextBinding
          .inflate(LayoutInflater.from(context), null, false)
        ChatItemReceiverTextViewHolder(binding)
      }
    }
  }

  override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {

    // Every per-position value is computed before the switch. getPositionShowMsgRead scans the
    // whole dataSet on each bind.
    val timeSent = dataSet[position].createdAt

    val tempFileMessageUri = getTempFileMessageUri(dataSet[position])
    val isFailedMessage = isFailedMessage(dataSet[position])
    val positionShowMsgRead = getPositionShowMsgRead()
    val timeMessageSend = DateTimeUtil.formatTimeChat(timeSent)
    val isShowTime = positionShowTime.contains(position)
    when (getItemViewType(position)) {
      ITEM_CHAT_SENDER_TEXT -> {
        val holder = viewHolder as ChatItemSenderTextViewHolder
        val message = dataSet[position] as UserMessage
        holder.bind(
          message,
          context,
          channel,
          isFailedMessage,
          resendingMessageSet,
          (positionShowMsgRead == position),
          isShowTime,
          timeMessageSend,
          onItemClickListener
        )
      }
      ITEM_CHAT_SENDER_IMAGE -> {
        val holder = viewHolder as ChatItemSenderMediaViewHolder
        val message = dataSet[position] as FileMessage
        holder.bind(
          message,
          false,
          context,
          channel,
          isFailedMessage,
          fileMessageMap,
          resendingMessageSet,
          tempFileMessageUri,
          (positionShowMsgRead == position),
          isShowTime,
          timeMessageSend,
          onItemClickListener
        )
      }
      ITEM_CHAT_SENDER_VIDEO -> {
        val holder = viewHolder as ChatItemSenderMediaViewHolder
        val message = dataSet[position] as FileMessage
        holder.bind(
          message,
          true,
          context,
          channel,
          isFailedMessage,
          fileMessageMap,
          resendingMessageSet,
          tempFileMessageUri,
          (positionShowMsgRead == position),
          isShowTime,
          timeMessageSend,
          onItemClickListener
        )
      }
      ITEM_CHAT_RECEIVER_TEXT -> {
        val holder = viewHolder as ChatItemReceiverTextViewHolder
        val message = dataSet[position] as UserMessage
        holder.bind(message, idShowProfile, isShowTime, timeMessageSend, onItemClickListener)
      }
      ITEM_CHAT_RECEIVER_IMAGE -> {
        val holder = viewHolder as ChatItemReceiverMediaViewHolder
        val message = dataSet[position] as FileMessage
        holder.bind(
          message,
          false,
          idShowProfile,
          isShowTime,
          timeMessageSend,
          onItemClickListener
        )
      }
      ITEM_CHAT_RECEIVER_VIDEO -> {
        val holder = viewHolder as ChatItemReceiverMediaViewHolder
        val message = dataSet[position] as FileMessage
        holder.bind(
          message,
          true,
          idShowProfile,
          isShowTime,
          timeMessageSend,
          onItemClickListener
        )
      }
      ITEM_CHAT_RECEIVER_ADMIN -> {
        val holder = viewHolder as ChatItemReceiverTextViewHolder
        // Admin rows get a fresh ChatModel carrying only the message text; no time or profile data
        // is applied.
        holder.binding?.viewModel = ChatModel().apply { message.set(dataSet[position].message) }
      }
    }
  }

  /**
   * Indexes failed messages first, then dataSet. For example, with 2 failed messages, position 3
   * returns dataSet[1], and position 2 + dataSet.size returns null.
   */
  fun getMessage(position: Int): BaseMessage? {
    return if (position < failedMessageList.size) {
      failedMessageList[position]
    } else if (position < failedMessageList.size + dataSet.size) {
      dataSet[position - failedMessageList.size]
    } else null
  }

  /**
   * Returns the empty string for any type other than UserMessage or FileMessage, such as
   * AdminMessage; the insert and update failed paths skip such keys.
   */
  fun getRequestId(message: BaseMessage): String {
    var ret = ""
    if (message is UserMessage) {
      ret = message.requestId
    } else if (message is FileMessage) {
      ret = message.requestId
    }
    return ret
  }

  /**
   * A messageId of 0 marks a temp message; getTempFileMessageUri looks up a Uri only for these.
   */
  fun isTempMessage(message: BaseMessage): Boolean {
    return message.messageId == 0L
  }

  fun isFailedMessage(message: BaseMessage?): Boolean {
    message?.let {
      return failedMessageList.contains(message)
    }
    return false
  }

  // Adapter position of the first of the current user's own messages without a read receipt.
  private fun getPositionShowMsgRead(): Int {
    // Own messages are found by matching sender userId against the trimmed customer ID string, in
    // dataSet order.
    val listSender = dataSet.filter { messageData ->
      val userId = messageData.sender?.userId
      userId == AppManager.profileObj?.customerId.toString().trim()
    }
    // Returns 0 both when there are no own messages and when every own message has a positive
    // receipt count.
    if (listSender.isEmpty()) return 0
    listSender.forEach { baseMessage ->
      if ((channel?.getReadReceipt(baseMessage) ?: 0) <= 0) {
        // Returns the first own message whose receipt count is zero or less. With a null channel,
        // every count falls back to 0, so the first own message is chosen.
        return dataSet.indexOf(baseMessage)
      }
    }
    return 0
  }

  // Rebuilds which positions show a time label and which messages show the sender profile.
  private fun mergeTimeAndProfile() {
    // Both lists are rebuilt from scratch, and position 0 always shows a time label.
    positionShowTime.clear()
    idShowProfile.clear()
    positionShowTime.add(0)
    // Used as the userId for missing neighbours and as the next-time value for the last row. A
    // null own userId therefore never equals a neighbour.
    val defaultUserId = "-1"
    var timeBefore = ""

    dataSet.forEachIndexed { index, baseMessage ->
      if (index == 0)
        idShowProfile.add(baseMessage.messageId)
      val userId = baseMessage.sender?.userId
      val currentTime = DateTimeUtil.formatTimeChat(baseMessage.createdAt)
      val nextTime: String
      val userIdAfter: String?
      if (index < (dataSet.size - 1)) {
        nextTime = DateTimeUtil.formatTimeChat(dataSet[index + 1].createdAt)
        userIdAfter = dataSet[index + 1].sender?.userId ?: defaultUserId
      } else {
        nextTime = defaultUserId
        userIdAfter = defaultUserId
      }
      val userIdBefore: String
      if (index > 0)
        userIdBefore = dataSet[index - 1].sender?.userId ?: defaultUserId
      else
        userIdBefore = defaultUserId
      // Trace for A(u1,T1), B(u1,T1), C(u2,T2), where u1 is not the current user. At index 0, the
      // same sender follows with the same time, so 0 is added again and A is added again. At index
      // 1, the sender changes, so 2 is added. At index 2, C is last with a new sender, so C is
      // added. Result: times [0,0,2], profiles [A,A,C].
      if (userId == userIdAfter) {
        if (currentTime == nextTime && timeBefore != currentTime) {
          positionShowTime.add(index)
          timeBefore = currentTime
        }
        if (userId != userIdBefore)
          idShowProfile.add(baseMessage.messageId)
      } else {
        // When the next sender differs, the next row starts a new run and gets a time label.
        if (index < (dataSet.size - 1))
          positionShowTime.add(index + 1)
        if (index == (dataSet.size - 1)) {
          if (userId != userIdBefore)
            idShowProfile.add(baseMessage.messageId)
        } else if (userId != AppManager.profileObj?.customerId.toString().trim() && userId != userIdBefore)
          idShowProfile.add(baseMessage.messageId)
      }
    }
  }

  fun isResendingMessage(message: BaseMessage?): Boolean {
    message?.let {
      return resendingMessageSet.contains(getRequestId(message))
    }
    return false
  }

  fun getTempFileMessageUri(message: BaseMessage): Uri? {
    if (!isTempMessage(message)) {
      return null
    }
    if (message !is FileMessage) {
      return null
    }
    val messageRequestId = message.requestId

    return tempFileMessageUriTable[messageRequestId]
  }

  /**
   * Searches from the newest end for a file message with the same request ID, then sets progress
   * on the SeekBar keyed by the passed message object; if none is found, nothing changes.
   */
  fun setFileProgressPercent(message: FileMessage, percent: Int) {
    for (i in dataSet.size - 1 downTo 0) {
      val msg = dataSet[i]
      if (msg is FileMessage && message.requestId == msg.requestId) {
        fileMessageMap[message]?.progress = percent
        break
      }
    }
  }

  fun addTempFileMessageInfo(message: FileMessage, uri: Uri) {
    val requestId = message.requestId
    tempFileMessageUriTable[requestId] = uri
  }

  /**
   * Each message goes in at the index SendBirdManager.findIndexOfMessage returns. The lists are
   * then rebuilt before the full refresh so that bind sees current time/profile data.
   */
  fun insertSucceededMessages(messages: List<BaseMessage>) {
    val startPosition = dataSet.size
    for (message in messages) {
      val idx = SendBirdManager.findIndexOfMessage(dataSet, message)
      dataSet.add(idx, message)
    }
    Logger.d("Chat, insertSucceededMessages ${messages.size}")
    mergeTimeAndProfile()
    notifyDataSetChanged()
  }

  /**
   * Messages are replaced in place without calling mergeTimeAndProfile, so the time and profile
   * lists keep their earlier values; unmatched messages (-1) are ignored.
   */
  fun updateSucceededMessages(messages: List<BaseMessage>) {
    Logger.d("Chat, updateSucceededMessages ${messages.size}")
    for (message in messages) {
      val idx = SendBirdManager.getIndexOfMessage(dataSet, message)
      if (idx != -1) {
        dataSet[idx] = message
        notifyItemChanged(idx)
      }
    }
  }

  /**
   * Unmatched messages are skipped. The lists are rebuilt because removed rows shift later
   * positions.
   */
  fun removeSucceededMessages(messages: List<BaseMessage>) {
    for (message in messages) {
      val idx = SendBirdManager.getIndexOfMessage(dataSet, message)
      if (idx != -1) {
        dataSet.removeAt(idx)
      }
    }
    mergeTimeAndProfile()
    notifyDataSetChanged()
  }

  /**
   * A message with an empty request ID is neither added nor marked as resending. Each added
   * message is also put in resendingMessageSet.
   */
  fun insertFailedMessages(messages: List<BaseMessage>) {
    synchronized(failedMessageList) {
      for (message in messages) {
        val key = getRequestId(message)
        if (key.isEmpty()) {
          continue
        }
        resendingMessageSet.add(key)
        failedMessageList.add(message)
      }

      // Newest first
      failedMessageList.sortWith { lhs, rhs ->
        when {
          // An older lhs sorts after rhs; for example, createdAt 200 is placed before createdAt
          // 100.
          lhs.createdAt < rhs.createdAt -> 1
          lhs.createdAt == rhs.createdAt -> 0
          else -> -1
        }
      }
    }
    notifyDataSetChanged()
  }

  /**
   * Only clears the resending mark; the messages stay in failedMessageList, so isFailedMessage
   * stays true while isResendingMessage turns false.
   */
  fun updateFailedMessages(messages: List<BaseMessage>) {
    synchronized(failedMessageList) {
      for (message in messages) {
        val key = getRequestId(message)
        if (key.isEmpty()) {
          continue
        }
        resendingMessageSet.remove(key)
      }
    }
    notifyDataSetChanged()
  }

  /**
   * Unlike the insert and update paths, empty keys are not skipped here.
   */
  fun removeFailedMessages(messages: List<BaseMessage>) {
    synchronized(failedMessageList) {
      for (message in messages) {
        val key = getRequestId(message)
        resendingMessageSet.remove(key)
        failedMessageList.remove(message)
      }
    }

    notifyDataSetChanged()
  }

  /**
   * Matches on request ID between messages of the same class only. A UserMessage and a FileMessage
   * with the same ID do not match, and other types never match.
   */
  fun failedMessageListContains(message: BaseMessage): Boolean {
    if (failedMessageList.isEmpty()) {
      return false
    }

    for (item in failedMessageList) {
      if (message is UserMessage && item is UserMessage) {
        if (message.requestId == item.requestId) {
          return true
        }
      } else if (message is FileMessage && item is FileMessage) {
        if (message.requestId == item.requestId) {
          return true
        }
      } else continue
    }
    return false
  }

  /**
   * Only dataSet and failedMessageList are emptied; the resending set, temp URI table, progress
   * map and time/profile lists keep their contents.
   */
  fun clear() {
    dataSet.clear()
    failedMessageList.clear()
    notifyDataSetChanged()
  }

  fun markAllMessagesAsRead() {
    channel?.markAsRead()
    // Rebinding makes getPositionShowMsgRead run again against the updated channel receipts.
    notifyDataSetChanged()
  }

  /**
   * The result is offset by the number of failed messages, matching getMessage. For example, with
   * 2 failed messages and a match at dataSet[3], it returns 5; with no match, it returns 0.
   */
  fun getLastReadPosition(lastRead: Long): Int {
    for (i in 0 until dataSet.size) {
      if (dataSet[i].createdAt == lastRead) {
        return i + failedMessageList.size
      }
    }
    return 0
  }

  interface OnItemClickListener {
    fun onUserMessageItemClick(message: UserMessage)

    fun onFileMessageItemClick(message: FileMessage)

    fun onClickResendUserMessageItemClick(message: UserMessage)

    fun onClickResendFileMessageItemClick(message: FileMessage)
  }
}
