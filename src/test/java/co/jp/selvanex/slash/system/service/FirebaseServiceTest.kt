/*
 * Hands RemoteMessage bundles straight to FirebaseService, then reads back the notification it
 * posted through Robolectric's NotificationManager shadow, along with the Intent held by its
 * content PendingIntent. Opening a push is done by delivering that Intent to the running
 * MainActivity through newIntent, or by launching MainActivity with it for a cold start. Each test
 * first signs in a fresh account and clears the new-install flag. startMain waits until the chat
 * SDK's current user is that account, so channel creation and token registration can follow.
 * tearDown calls AppRun.reset after each test.
 */
package co.jp.selvanex.slash.system.service

import java.time.Duration
import android.os.Looper
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import backend.BackendServer
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.SendBirdManager
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.comment.CommentAdviceFragment
import co.jp.selvanex.slash.ui.main.conversion.chat.ChatFragment
import co.jp.selvanex.slash.ui.main.my_page.follow.FollowFragment
import co.jp.selvanex.slash.ui.main.notification.NotificationFragment
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import com.google.firebase.messaging.RemoteMessage
import com.sendbird.android.SendBird
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A push handed to FirebaseService as the messaging library would, then opened. */
@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {
    @After
    fun tearDown() = AppRun.reset()

    private fun until(condition: () -> Boolean) = AppRun.waitWithClock(condition = condition)
    /**
     * A missing extra comes through Kotlin's nullable toString as the text null rather than
     * throwing, so an absent title shows up as an assertion mismatch.
     */
    private fun text(n: Notification, key: String) = n.extras.getCharSequence(key).toString()

    /** The notification posted for a message with this data, and the Intent that opening it sends. */
    private fun receive(vararg data: Pair<String, String>): Pair<Notification, Intent> {
        // Each data pair becomes a string entry of the Bundle the RemoteMessage wraps, next to a
        // from value.
        val bundle = Bundle().apply { putString("from", "1234"); data.forEach { putString(it.first, it.second) } }
        // A new service instance is set up for every push, and onMessageReceived runs on the test
        // thread here.
        Robolectric.setupService(FirebaseService::class.java).onMessageReceived(RemoteMessage(bundle))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Takes the last entry of the shadow's notification list; last() throws if the service
        // posted nothing.
        val notification = shadowOf(manager).allNotifications.last()
        // savedIntent is the Intent inside the content PendingIntent, which the tests later
        // deliver to open the push.
        return notification to shadowOf(notification.contentIntent).savedIntent
    }

    private fun signIn(): AppRun.Account {
        val me = AppRun.account()
        AppRun.signIn(me)
        // Clearing pre.app.new.install makes Main start as for a returning user rather than a
        // fresh install, whose first Main restarts itself.
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.app.new.install", false)
        return me
    }

    /** Starts Main while the server takes its time to answer, as a real one would, so the first screen has settled. */
    private fun startMain(me: AppRun.Account, intent: Intent? = null) {
        // The backend's private api object is read by reflection and its lock is held for the
        // launch plus 300 ms of main-looper time. The server's answers wait until the lock is
        // released.
        synchronized(BackendServer::class.java.getDeclaredField("api").apply { isAccessible = true }.get(AppRun.server)) {
            AppRun.launch(MainActivity::class.java, intent)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        // The SDK user id is a string, so the account's int userId is compared as text; until
        // returns false on timeout, which fails the assertion.
        assertTrue(until { SendBird.getCurrentUser()?.userId == "${me.userId}" })
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) = (AppRun.controllers.last() as ActivityController<MainActivity>).newIntent(intent)

    /**
     * Builds the sendbird data entry: a JSON string with the message, channel URL, sender name and
     * a files array. The array holds one entry of the given MIME type, or is empty when type is
     * null.
     */
    private fun chatPush(url: String, type: String? = null) = "sendbird" to JSONObject().put("message", "See you at class")
        .put("channel", JSONObject().put("channel_url", url)).put("sender", JSONObject().put("name", "Ann"))
        .put("files", JSONArray().apply { type?.let { put(JSONObject().put("type", it)) } }).toString()

    @Test
    fun aChatPushOpensItsChatAndASystemPushItsScreen() {
        val ann = AppRun.account()
        val me = signIn()
        startMain(me)
        var url: String? = null
        // Creates a real channel with the other account through the SDK, so the push names a URL
        // the app can open. The callback fires later, hence the wait below.
        SendBirdManager.createChannel("${ann.userId}") { channel, _ -> url = channel.url }
        assertTrue(until { url != null })

        val (chat, openChat) = receive(chatPush(url!!))
        assertEquals("Ann", text(chat, Notification.EXTRA_TITLE))
        assertEquals("See you at class", text(chat, Notification.EXTRA_TEXT))
        open(openChat)
        // The chat push must end with ChatFragment on top, holding this channel URL under
        // STATE_CHANNEL_URL.
        assertTrue(until { (top() as? ChatFragment)?.requireArguments()?.getString("STATE_CHANNEL_URL") == url })
        // With a file attached, the body becomes a localized label chosen by MIME type: image/jpeg
        // gives conversion_image and video/mp4 gives conversion_video.
        assertEquals(main.getString(R.string.conversion_image), text(receive(chatPush(url!!, "image/jpeg")).first, Notification.EXTRA_TEXT))
        assertEquals(main.getString(R.string.conversion_video), text(receive(chatPush(url!!, "video/mp4")).first, Notification.EXTRA_TEXT))

        // A system push carries its target in the item JSON: NotifiType picks the screen and
        // FeatureId the id, here the follower's userId as a number.
        val (system, openSystem) = receive("item" to """{"NotifiType":"FOLLOW_NORMAL","FeatureId":${ann.userId}}""",
            "title" to "Slash", "body" to "${ann.name} started following you.")
        assertEquals("Slash", text(system, Notification.EXTRA_TITLE))
        assertEquals("${ann.name} started following you.", text(system, Notification.EXTRA_TEXT))
        open(openSystem)
        // FOLLOW_NORMAL opens the follower's profile with that id under bundle.customer.id.
        assertTrue(until { (top() as? ProfileCustomerFragment)?.requireArguments()?.getInt("bundle.customer.id") == ann.userId })
    }

    @Test
    fun aSystemPushOpensItsScreenOnAColdStartAndWithoutAnIdTheList() {
        val me = signIn()
        // Each item maps to a check on the top fragment. COMMENT_ADVICE with FeatureId as the
        // string "7" must still arrive as the int 7; FOLLOW_REQUEST opens the follow list;
        // LIKE_NOTE has no FeatureId and falls back to the notification list.
        val screens = mapOf<String, (Any?) -> Boolean>(
            """{"NotifiType":"COMMENT_ADVICE","FeatureId":"7"}""" to { it is CommentAdviceFragment && it.requireArguments().getInt("bundle.comment.id") == 7 },
            """{"NotifiType":"FOLLOW_REQUEST","FeatureId":3}""" to { it is FollowFragment },
            """{"NotifiType":"LIKE_NOTE"}""" to { it is NotificationFragment })
        for ((item, screen) in screens) {
            // Cold start: the content Intent of the posted notification launches a new
            // MainActivity instead of reaching a running one, once per item.
            startMain(me, receive("item" to item).second)
            assertTrue(item, until { screen(top()) })
        }
    }

    @Test
    fun aNewTokenIsRegisteredWithTheChatService() {
        val me = signIn()
        startMain(me)
        // The token embeds the userId, so it is distinct per account and can be found in the SDK's
        // user data below.
        Robolectric.setupService(FirebaseService::class.java).onNewToken("token-${me.userId}")
        assertTrue(until { FirebaseService.pushToken.get() == "token-${me.userId}" })
        // Reads the mUsers map of the ChatServer object returned by its private get method, all
        // through reflection, keyed by user id string.
        val server = Class.forName("com.sendbird.android.ChatServer").getDeclaredMethod("get").apply { isAccessible = true }.invoke(null)
        val users = server.javaClass.getDeclaredField("mUsers").apply { isAccessible = true }.get(server) as Map<*, *>
        val user = users["${me.userId}"]!!
        // The new token must be in that user's pushTokens set, showing the app passed it on to the
        // chat service.
        assertTrue((user.javaClass.getDeclaredField("pushTokens").apply { isAccessible = true }.get(user) as Set<*>).contains("token-${me.userId}"))
    }
}
