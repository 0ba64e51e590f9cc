/*
 * A Robolectric test in which ann follows me, and me opens ann's profile from My Page's followers
 * list and starts a chat from it. After going back and reopening the chat, the sent message must
 * still be listed and the channel URL must be the same. The chat server, read by reflection, must
 * then hold exactly one channel for ann. tearDown resets AppRun after the test.
 */
package co.jp.selvanex.slash.ui.main.time_line.profile

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import co.jp.selvanex.slash.ui.main.conversion.chat.ChatFragment
import com.sendbird.android.SendBird
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A chat started from another user's profile, reached from the followers list. */
@RunWith(RobolectricTestRunner::class)
class ProfileCustomerChatTest {
    @After
    fun tearDown() = AppRun.reset()

    // Generous: background requests and the chat cache run slowly on a loaded machine.
    private fun until(condition: () -> Boolean) = AppRun.waitWithClock(30000, condition = condition)

    /** A tap as a user makes it (reactive clicks are throttled for 300 ms of real time). */
    private fun tap(view: View) = MandalaRun.click(view)

    /**
     * Taps the chat icon of the open profile and returns the channel URL handed to ChatFragment;
     * the !! fails the test if that argument is missing.
     */
    private fun chatFromProfile(): String {
        tap(main.findViewById(R.id.ivChat))
        assertTrue(until { top() is ChatFragment })
        return (top() as ChatFragment).requireArguments().getString("STATE_CHANNEL_URL")!!
    }

    @Test
    fun opensOneDistinctChannelForThePair() {
        val (me, ann) = List(2) { AppRun.account() }
        // ann follows me, so ann is listed among me's followers.
        AppRun.post("follow/follow-customer", mapOf("customerId" to "${me.userId}"), ann.token)
        AppRun.signIn(me)
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.app.new.install", false)
        AppRun.launch(MainActivity::class.java)
        // Advances the main looper's clock by 300 ms, running the work that the launch posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The chat client must be connected as me before any chat is opened.
        assertTrue(until { SendBird.getCurrentUser()?.userId == "${me.userId}" })
        tap(main.findViewById(R.id.navigation_my_page))
        tap(main.findViewById(R.id.rlManagerFollow))
        tap(main.findViewById(R.id.toggle_followers))
        // This is a lambda, so each poll looks up the fragment tagged f1 and its list again.
        val followers = { main.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<RecyclerView>(R.id.recyclerFollow) }
        assertTrue(until { followers().adapter!!.itemCount == 2 })
        // The test treats the row at index 1 as ann's.
        tap(AppRun.rows(followers())[1])
        // The profile, its mandala and notes loaded: the loading overlay (which takes the taps) is gone.
        assertTrue(until { (top() as? ProfileCustomerFragment)?.view?.findViewById<View>(R.id.ivChat)?.visibility == View.VISIBLE
            && main.findViewById<View>(R.id.rlDialogContainer).visibility == View.GONE })

        val url = chatFromProfile()
        main.findViewById<EditText>(R.id.edtChat).setText("Hi Ann")
        tap(main.findViewById(R.id.ivChatSend))
        assertTrue(until { "Hi Ann" in AppRun.texts(main.findViewById(R.id.recyclerChat)) })
        main.onBackPressed()
        assertTrue(until { top() is ProfileCustomerFragment })
        // Reopening must not start a new channel: the URL has to match the first one.
        assertEquals(url, chatFromProfile())
        assertTrue(until { "Hi Ann" in AppRun.texts(main.findViewById(R.id.recyclerChat)) })

        // get is invoked with a null target, which Java reflection allows only for a static
        // method. isAccessible lets non-public methods be invoked.
        val server = Class.forName("com.sendbird.android.ChatServer").getDeclaredMethod("get").apply { isAccessible = true }.invoke(null)
        val channels = server.javaClass.getDeclaredMethod("channelsOf", String::class.java).apply { isAccessible = true }.invoke(server, "${ann.userId}") as List<*>
        // Opening the chat twice must still leave only one channel for ann.
        assertEquals(1, channels.size)
    }
}
