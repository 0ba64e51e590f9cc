package co.jp.selvanex.slash.ui.main.conversion.chat

import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.util.web.UrlPreviewInfo
import co.jp.selvanex.slash.util.web.WebUtils

import com.sendbird.android.BaseChannel
import com.sendbird.android.UserMessage

/**
 * When the preview fetch finishes, text is sent with the preview info as data under the
 * "url_preview" custom type.
 */
internal class ChatFragmentUrlPreviewTask(private val fragment: ChatFragment, private val text: String) :
    WebUtils.UrlPreviewAsyncTask() {

    override fun onPostExecute(info: UrlPreviewInfo?) {

        // Every result, error or not, goes to messageCollection so the appended pending message
        // gets resolved.
        val handler = BaseChannel.SendUserMessageHandler { message, e ->
            if (e != null) {
                Logger.e("Send Bird, ChatFragment, sendUserMessageWithUrl error: " + e.message)
            }
            fragment.messageCollection?.handleSendMessageResponse(message, e)
        }

        // Falls back to a plain text message if sending with the preview data fails
        val userMessage: UserMessage = try {
            // A null info sends null data but keeps the "url_preview" custom type.
            val infoStr = info?.toJsonString()
            fragment.channel!!.sendUserMessage(text, infoStr, "url_preview", null, handler)
        } catch (t: Exception) {
            fragment.channel!!.sendUserMessage(text, handler)
        }

        // Display a user message on the UI. Message list is managed by MessageCollection.
        fragment.messageCollection?.appendMessage(userMessage)
    }
}
