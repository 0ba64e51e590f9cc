/*
 * Tests the 1:1 chat screen. openChat names the other user, creates a channel on the in-process
 * chat server with one "Welcome" message, then signs in, opens the Chat tab and taps the only row.
 * It waits for a ChatFragment showing the message, with the other user's name on the back button.
 * The tests send text, blank text and a link; receive user and admin messages; upload an image and
 * a video picked from the gallery and open each in PreviewActivity; and resend an offline message
 * after a reconnect. The network state is faked through SendBird's static fields. What the server
 * holds is always checked through messagesByTimestamp, besides the rows shown.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import co.jp.selvanex.slash.ui.main.preview.PreviewActivity
import com.sendbird.android.SendBird
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

/** A 1:1 chat opened from the conversation list. */
@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    // Generous: background requests and the chat cache run slowly on a loaded machine.
    private fun until(condition: () -> Boolean) = AppRun.waitWithClock(30000, condition = condition)
    private val list get() = main.findViewById<RecyclerView>(R.id.recyclerChat)

    /** A tap as a user makes it: the send button's clicks are throttled (300 ms of real time). */
    private fun tap(view: View) = MandalaRun.click(view)

    private fun rows() = AppRun.rows(list, 2400)

    /** The chat service, used as the other user's own app would. */
    private fun chat(method: String, vararg args: Any?): Any? {
        // Calls the first declared method with the given name on the chat server singleton, so
        // overloads are not told apart.
        val server = Class.forName("com.sendbird.android.ChatServer").getDeclaredMethod("get").apply { isAccessible = true }.invoke(null)
        return server.javaClass.declaredMethods.first { it.name == method }.apply { isAccessible = true }.invoke(server, *args)
    }

    private fun say(from: AppRun.Account, url: String, text: String) =
        chat("sendMessage", "${from.userId}", url, JSONObject().put("type", "user").put("request_id", "r${System.nanoTime()}").put("message", text))

    @Suppress("UNCHECKED_CAST")
    private fun stored(me: AppRun.Account, url: String) = chat("messagesByTimestamp", "${me.userId}", url, Long.MAX_VALUE, false, true, 100) as List<JSONObject>

    /**
     * Uses the throttled tap, so two sends in a row count as separate presses.
     */
    private fun send(text: String) {
        main.findViewById<EditText>(R.id.edtChat).setText(text)
        tap(main.findViewById(R.id.ivChatSend))
    }

    /** A channel with one message from the other user, opened from the Chat tab. */
    private fun openChat(me: AppRun.Account, other: AppRun.Account): String {
        chat("updateUserInfo", "${other.userId}", other.name, null)
        val url = (chat("createChannel", "${other.userId}", listOf("${other.userId}", "${me.userId}"), true) as JSONObject).getString("channel_url")
        say(other, url, "Welcome")
        AppRun.signIn(me)
        AppRun.launch(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(until { SendBird.getCurrentUser()?.userId == "${me.userId}" })
        tap(main.findViewById(R.id.navigation_chat))
        val conversions = main.findViewById<RecyclerView>(R.id.recyclerConversion)
        assertTrue(until { conversions.adapter!!.itemCount == 1 })
        tap(AppRun.rows(conversions)[0])
        assertTrue(until { top() is ChatFragment && "Welcome" in AppRun.texts(list) })
        // The back button doubles as the title and must show the other user's name.
        assertEquals(other.name, main.findViewById<android.widget.TextView>(R.id.btnBack).text.toString())
        return url
    }

    @Test
    fun sendsTextAndLinksIgnoresBlankTextAndShowsWhatTheOtherUserSends() {
        val (me, ann) = List(2) { AppRun.account() }
        val url = openChat(me, ann)
        // The blank send goes first: the stored list must still hold only "Welcome" and "Thanks!"
        // afterwards.
        send("   ")
        send("Thanks!")
        assertTrue(until { "Thanks!" in AppRun.texts(list) })
        assertEquals(listOf("Welcome", "Thanks!"), stored(me, url).map { it.getString("message") })

        // A link to the test server's terms page. The stored message must then carry custom_type
        // url_preview, and its data JSON must hold the title "Terms".
        send("Rules: ${AppRun.server.url()}pages/terms")
        assertTrue(until { stored(me, url).size == 3 })
        val link = stored(me, url).last()
        assertEquals("url_preview", link.getString("custom_type"))
        assertEquals("Terms", JSONObject(link.getString("data")).getString("title"))
        // The text shown is the stored message's own text.
        assertTrue(until { link.getString("message") in AppRun.texts(list) })

        say(ann, url, "See you at six")
        assertTrue(until { "See you at six" in AppRun.texts(list) })
        // A message the chat service itself posts (an admin message) shows its text.
        chat("sendMessage", "${ann.userId}", url, JSONObject().put("type", "admin").put("message", "The studio is closed on Monday"))
        assertTrue(until { "The studio is closed on Monday" in AppRun.texts(list) })
    }

    @Test
    fun sendsAnImageAndAVideoFromTheGalleryAndOpensThemInPreview() {
        val (me, ann) = List(2) { AppRun.account() }
        val url = openChat(me, ann)
        // Storage permissions are granted up front so the attachment tap goes straight to the pick
        // intent the loop expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Bytes of a 40 by 30 PNG, registered for both the image and the video URI.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Each case pairs the gallery URI the user picks with the extra that PreviewActivity must
        // receive.
        for ((picked, extra) in listOf("content://media/external/images/media/5" to "bundle.preview.image.path",
                "content://media/external/video/media/6" to "bundle.preview.video.path")) {
            // Lets the app open the picked URI through the content resolver.
            shadowOf(main.contentResolver).registerInputStream(Uri.parse(picked), ByteArrayInputStream(png))
            tap(main.findViewById(R.id.ivChatAttachment))
            val pick = shadowOf(main).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            // Returns RESULT_OK with the picked URI as data, as the gallery would.
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(picked)))
            // Splitting "bundle.preview.image.path" on dots gives ["bundle", "preview", "image",
            // "path"], so index 2 is "image" (or "video"), used as the MIME type prefix.
            val kind = extra.split(".")[2]
            assertTrue(until { stored(me, url).last().optString("mime_type").startsWith("$kind/") })
            // The newest row (position 0 of the reversed list), once the server has the file.
            assertTrue(until { rows().isNotEmpty() && list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.ivItemChatMedia) != null })
            tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivItemChatMedia))
            val preview = shadowOf(main).nextStartedActivity
            assertEquals(PreviewActivity::class.java.name, preview.component!!.className)
            // The preview must receive the URL the server stored for the upload, not the local
            // content URI.
            assertEquals(stored(me, url).last().getString("url"), preview.getStringExtra(extra))
        }
    }

    /** The connection drops (the user stays signed in) or comes back, as the SDK reports it. */
    private fun network(up: Boolean) {
        // Sets SendBird's static connection state directly. When the state goes back up, every
        // registered connection handler is told the reconnect succeeded. The handlers are copied
        // to a list first, so handlers changing during the callbacks can't disturb the loop.
        SendBird::class.java.getDeclaredField("sState").apply { isAccessible = true }
            .set(null, if (up) SendBird.ConnectionState.OPEN else SendBird.ConnectionState.CLOSED)
        if (up) (SendBird::class.java.getDeclaredField("sConnectionHandlers").apply { isAccessible = true }.get(null) as Map<*, *>)
            .values.toList().forEach { (it as SendBird.ConnectionHandler).onReconnectSucceeded() }
    }

    @Test
    fun aMessageThatFailedOfflineIsResentWhenTheConnectionIsBack() {
        val (me, ann) = List(2) { AppRun.account() }
        val url = openChat(me, ann)
        network(false)
        send("Sent offline")
        // A second of clock time, after which the server must still hold only the welcome message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("Welcome"), stored(me, url).map { it.getString("message") })

        network(true)
        // After the reconnect the failed message must reach the server once, after "Welcome".
        assertTrue(until { stored(me, url).map { it.getString("message") } == listOf("Welcome", "Sent offline") })
        assertTrue(until { "Sent offline" in AppRun.texts(list) })
    }
}
