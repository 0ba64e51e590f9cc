/*
 * Tests the Chat tab's list of 1:1 channels. The other users act directly on the in-process chat
 * server through reflection, creating channels and sending messages. The app under test signs in,
 * connects, and opens the tab. Rows are matched by their texts. The tests check ordering by latest
 * message, unread marks set and cleared, opening a ChatFragment for the tapped channel, a refresh
 * revealing a new channel, and guests seeing the pre-login layout instead of the list.
 */
package co.jp.selvanex.slash.ui.main.conversion

import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.tap
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.conversion.chat.ChatFragment
import com.sendbird.android.SendBird
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The user's 1:1 channels in the Chat tab. */
@RunWith(RobolectricTestRunner::class)
class ConversionFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    private fun until(condition: () -> Boolean) = AppRun.waitWithClock(condition = condition)
    private val list get() = main.findViewById<RecyclerView>(R.id.recyclerConversion)

    private fun rows() = AppRun.rows(list)

    /**
     * Fails if no row shows the name.
     */
    private fun row(name: String) = rows().first { name in AppRun.texts(it) }
    private fun unread(name: String) = row(name).findViewById<View>(R.id.ivItemConversionStatus).visibility == View.VISIBLE

    /** The chat service, used as the other users' own apps would. */
    private fun chat(method: String, vararg args: Any?): Any? {
        val server = Class.forName("com.sendbird.android.ChatServer").getDeclaredMethod("get").apply { isAccessible = true }.invoke(null)
        return server.javaClass.declaredMethods.first { it.name == method }.apply { isAccessible = true }.invoke(server, *args)
    }

    private fun channel(from: AppRun.Account, to: AppRun.Account): String {
        // Gives the sender a nickname so the app's row can show it.
        chat("updateUserInfo", "${from.userId}", from.name, null)
        return (chat("createChannel", "${from.userId}", listOf("${from.userId}", "${to.userId}"), true) as JSONObject).getString("channel_url")
    }

    /**
     * A nanoTime-based request_id gives each message a distinct id.
     */
    private fun say(from: AppRun.Account, url: String, text: String) =
        chat("sendMessage", "${from.userId}", url, JSONObject().put("type", "user").put("request_id", "r${System.nanoTime()}").put("message", text))

    private fun openChatTab(me: AppRun.Account) {
        AppRun.signIn(me)
        AppRun.launch(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Waits until the chat SDK is connected as this user before switching tabs, so the list is
        // read as that user.
        assertTrue(until { SendBird.getCurrentUser()?.userId == "${me.userId}" })
        tap(main.findViewById(R.id.navigation_chat))
        assertTrue(until { top() is ConversionFragment })
    }

    @Test
    fun listsChannelsWithUnreadMarksFollowsNewMessagesAndOpensAChat() {
        val (me, ann, bob) = List(3) { AppRun.account() }
        val annUrl = channel(ann, me)
        say(ann, annUrl, "Hello")
        say(bob, channel(bob, me), "Class at six")
        openChatTab(me)
        assertTrue(until { list.adapter!!.itemCount == 2 })
        assertTrue(AppRun.texts(row(ann.name)).contains("Hello") && unread(ann.name))
        // Bob's message was sent after Ann's, so his row comes first: rows are newest first, and
        // each row's first text is the name.
        assertEquals(listOf(bob.name, ann.name), rows().map { AppRun.texts(it)[0] })

        say(ann, annUrl, "Are you coming?")
        // A new message from Ann moves her channel to the top.
        assertTrue(until { rows().map { AppRun.texts(it)[0] } == listOf(ann.name, bob.name) })
        assertTrue(AppRun.texts(row(ann.name)).contains("Are you coming?"))

        tap(row(ann.name))
        assertTrue(until { (top() as? ChatFragment)?.requireArguments()?.getString("STATE_CHANNEL_URL") == annUrl })
        main.onBackPressed()
        // Opening Ann's chat marks it read, so her unread mark must be gone on return while Bob's
        // stays.
        assertTrue(until { top() is ConversionFragment && list.adapter!!.itemCount == 2 && !unread(ann.name) })
        assertTrue(unread(bob.name))
    }

    @Test
    fun showsNoDataUntilAPullFindsAChannelAndKeepsGuestsOut() {
        val (me, ann) = List(2) { AppRun.account() }
        openChatTab(me)
        assertTrue(until { main.getString(R.string.conversion_no_data) in AppRun.texts() })

        say(ann, channel(ann, me), "Hi")
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(until { list.adapter!!.itemCount == 1 && "Hi" in AppRun.texts(row(ann.name)) })
        assertFalse(main.getString(R.string.conversion_no_data) in AppRun.texts())

        // Relaunching with BUNDLE_SKIP_LOGIN opens Main as a guest, so the chat tab shows the
        // pre-login layout and no conversation list.
        AppRun.launch(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.BUNDLE_SKIP_LOGIN, true))
        tap(main.findViewById(R.id.navigation_chat))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layoutPreLogin).visibility)
        assertFalse(top() is ConversionFragment)
    }
}
