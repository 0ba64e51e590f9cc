/*
 * Wraps the SendBird chat calls the app uses: connecting and disconnecting the current user,
 * setting up the sync manager, updating profile data and creating one-to-one channels. It also
 * keeps in-memory channel and message lists in order. Results arrive through callbacks. The index
 * helpers match channels by URL and messages by id or request id, and return either an existing
 * position or an insertion point.
 */
package co.jp.selvanex.slash.manager

import android.content.Context

import co.bribemex.my.library.extensiions.hasText

import com.sendbird.android.AdminMessage
import com.sendbird.android.BaseMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import com.sendbird.android.UserMessage
import com.sendbird.syncmanager.SendBirdSyncManager
import com.sendbird.syncmanager.handler.CompletionHandler

object SendBirdManager {
    /**
     * Passes complete either the connected user or an error text, never both; on error the user is
     * null.
     */
    fun connect(userId: String, complete: (User?, String?) -> Unit) {
        SendBird.connect(userId, object : SendBird.ConnectHandler {
            override fun onConnected(user: User?, e: SendBirdException?) {
                e?.run {
                    complete.invoke(null, "Connect sendBird error: (SendBirdManager, line 13)")
                } ?: kotlin.run {
                    complete.invoke(user, null)
                }
            }

        })
    }

    fun setup(userId: String, handler: CompletionHandler, context: Context) {
        // Unsent messages are resent automatically, with up to five retries.
        val option = SendBirdSyncManager.Options.Builder()
            .setMessageResendPolicy(SendBirdSyncManager.MessageResendPolicy.AUTOMATIC)
            .setAutomaticMessageResendRetryCount(5)
            .build()
        SendBirdSyncManager.setup(context, userId, option, handler)
    }

    fun disConnect(complete: (() -> Unit)? = null) {
        SendBird.disconnect(object : SendBird.DisconnectHandler {
            override fun onDisconnected() {
                // Sync pauses only after SendBird confirms the disconnect, and then the optional
                // callback runs.
                SendBirdSyncManager.getInstance().pauseSync()
                complete?.invoke()
            }
        })
    }

    fun updateUserNickname(
        nickname: String,
        profileUrl: String? = null,
        handler: SendBird.UserInfoUpdateHandler? = null
    ) {
        SendBird.updateCurrentUserInfo(nickname, profileUrl, handler)
    }

    fun updateUserLanguage(language: List<String>) {
        SendBird.updateCurrentUserInfo(language, object : SendBird.UserInfoUpdateHandler {
            override fun onUpdated(e: SendBirdException?) {

            }
        })
    }

    fun createChannel(id: String, handler: GroupChannel.GroupChannelCreateHandler) {
        val arrUserId = arrayListOf<String>()
        // The members are the current profile's customer id and the given id. Passing true asks
        // SendBird for a distinct channel, so an existing channel with the same two members is
        // reused.
        arrUserId.add(AppManager.profileObj?.customerId.toString().trim())
        arrUserId.add(id)
        GroupChannel.createChannelWithUserIds(arrUserId, true, handler)
    }

    /**
     * Returns the index of a channel with targetChannel's URL if the loop reaches it before the
     * insertion point, otherwise the insertion point under order. For example, if target sorts
     * before the third channel, the loop stops at 2. An empty list gives 0, and a target after
     * every channel gives channels.size.
     */
    fun findIndexOfChannel(
        channels: List<GroupChannel>,
        targetChannel: GroupChannel,
        order: GroupChannelListQuery.Order
    ): Int {
        // `channels` is empty
        if (channels.isEmpty()) {
            return 0
        }

        var index = 0
        val listLength = channels.size
        for (channel in channels) {
            // `channel` is identical to `targetChannel`
            if (channel.url == targetChannel.url) {
                return index
            }

            // The association between `targetChannel` and `channel` determines the index of `targetChannel`
            if (GroupChannel.compareTo(targetChannel, channel, order) < 0) {
                break
            }
            index++
        }

        // The position of `targetChannel` is determined while looping through `channels`.
        if (index in 0 until listLength) {
            return index
        }

        return listLength
    }

    /**
     * Searches linearly by URL and returns -1 when no channel matches.
     */
    fun getIndexOfChannel(channels: List<GroupChannel>, targetChannel: GroupChannel): Int {
        for (i in channels.indices) {
            if (channels[i].url == targetChannel.url) {
                return i
            }
        }
        return -1
    }

    fun getGroupChannelTitle(channel: GroupChannel): String {
        val members = channel.members
        val currentId = AppManager.profileObj?.customerId.toString().trim()
        // With fewer than two members or no current id, the title is "No Members".
        if (members.size >= 2 && currentId.hasText()) {
            if (members.size == 2) {
                val sb = StringBuffer()
                // Joins the other members' nicknames. With self A and others B and C the buffer
                // holds ", B, C", and dropping the first two characters gives "B, C".
                for (user in members) {
                    if (user.userId != currentId) {
                        sb.append(", " + user.nickname)
                    }
                }
                sb.delete(0, 2) // starts with comma
                return sb.toString()
            } else {
                val sb = StringBuffer()
                var extraMemberCount = 0
                for (user in members) {
                    if (user.userId != currentId) {
                        extraMemberCount++
                        sb.append(", " + user.nickname)
                    }
                }
                sb.delete(0, 2) // starts with comma
                return sb.toString()
            }
        } else {
            return "No Members"
        }
    }

    /**
     * Only user and file messages carry a request id here; other types yield an empty string.
     */
    private fun getRequestId(message: BaseMessage): String {
        if (message is AdminMessage) {
            return ""
        } else if (message is UserMessage) {
            return message.requestId
        } else if (message is FileMessage) {
            return message.requestId
        }
        return ""
    }

    /**
     * Expects messages sorted newest first by createdAt. With times 30, 20, 10, a new message at
     * 25 returns 1 and one at 5 falls through to 3, the list size. A time equal to the first
     * message's returns 1, after it.
     */
    fun findIndexOfMessage(messages: List<BaseMessage>, newMessage: BaseMessage): Int {
        // `messages` is empty
        if (messages.isEmpty()) {
            return 0
        }

        // `newMessage` should be placed in the first position if `newMessage` is the newest among `messages`.
        if (messages[0].createdAt < newMessage.createdAt) {
            return 0
        }

        //  For others, the index of `newMessage` is determined while looping through `messages`.
        for (i in 0..messages.size - 2) {
            val message = messages[i]
            val nextMessage = messages[i + 1]

            if (message.createdAt >= newMessage.createdAt && newMessage.createdAt >= nextMessage.createdAt) {
                return i + 1
            }
        }

        return messages.size
    }

    fun getIndexOfMessage(messages: List<BaseMessage>, targetMessage: BaseMessage): Int {
        for (i in messages.indices) {
            // Nonzero ids match on id alone. When both ids are 0, the request ids must also agree.
            val messageId = messages[i].messageId
            // May be a temp_message_id (pending message that hasn't succeeded and failed)
            if (messageId == targetMessage.messageId
                && (messageId != 0L || getRequestId(messages[i]) == getRequestId(targetMessage))
            ) {
                return i
            }
        }
        return -1
    }
}
