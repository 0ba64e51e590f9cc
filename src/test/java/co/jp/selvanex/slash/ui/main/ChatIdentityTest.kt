/*
 * Checks that MainActivity signs the customer in to the chat service and keeps the push token in
 * line with the profile's notification flag. The profile is created by a direct API call, with an
 * avatar URL on the test server. The Firebase token is then set, the app signs in, and Main is
 * launched. The current SendBird user's id, nickname and profile URL are compared with the account
 * and AppManager.profileObj. The tokens the chat server holds for that user are read by
 * reflection. Notifications are then turned off on the server and Main is relaunched, after which
 * the token set must be empty.
 */
package co.jp.selvanex.slash.ui.main

import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.system.service.FirebaseService
import com.sendbird.android.SendBird
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Once the profile loads, MainActivity signs in to the chat service as the customer. */
@RunWith(RobolectricTestRunner::class)
class ChatIdentityTest {
    @After
    fun tearDown() = AppRun.reset()

    private fun until(condition: () -> Boolean) = AppRun.waitWithClock(condition = condition)

    /**
     * Reads the in-process chat server singleton by reflection, looks up the user in its mUsers
     * map under the user id as a string, and returns that user's pushTokens set. Fails with an NPE
     * if the chat server has no such user yet.
     */
    private fun pushTokens(userId: Int): Set<*> {
        val server = Class.forName("com.sendbird.android.ChatServer").getDeclaredMethod("get").apply { isAccessible = true }.invoke(null)
        val user = (server.javaClass.getDeclaredField("mUsers").apply { isAccessible = true }.get(server) as Map<*, *>)["$userId"]!!
        return user.javaClass.getDeclaredField("pushTokens").apply { isAccessible = true }.get(user) as Set<*>
    }

    @Test
    fun connectsAsTheCustomerWithNameAndAvatarAndKeepsThePushTokenAsTheProfileSays() {
        val bare = AppRun.account(withProfile = false)
        val profile = AppRun.post("customer/create-profile", mapOf("firstName" to "Ann", "lastName" to "Lee",
            "lineAvatarUrl" to "${AppRun.server.url()}media/ann.png"), bare.token).getJSONObject("data")
        // The bare account has no profile, so it is rebuilt with the profile id from the
        // create-profile response's "Id".
        val me = AppRun.Account(bare.name, bare.password, bare.token, bare.userId, profile.getInt("Id"))
        // The token Firebase issued this install.
        FirebaseService.pushToken.set("token-${me.userId}")
        AppRun.signIn(me)
        AppRun.launch(MainActivity::class.java)
        assertTrue(until { SendBird.getCurrentUser()?.userId == "${me.userId}" && SendBird.getCurrentUser().nickname == me.name })
        assertEquals(AppManager.profileObj!!.avatar!!.url, SendBird.getCurrentUser().profileUrl)
        assertTrue(SendBird.getCurrentUser().profileUrl.endsWith("ann.png"))
        // The token is registered once the app has connected, so the check waits instead of
        // reading the set at once.
        assertTrue(until { pushTokens(me.userId) == setOf("token-${me.userId}") })

        // Turns notifications off on the server only. The relaunch must load that flag and then
        // drop the token from the chat user.
        AppRun.post("customer/toggle-notification", mapOf("notificationF" to "false"), me.token)
        AppRun.launch(MainActivity::class.java)
        assertTrue(until { AppManager.profileObj?.notificationF == false && pushTokens(me.userId).isEmpty() })
    }
}
