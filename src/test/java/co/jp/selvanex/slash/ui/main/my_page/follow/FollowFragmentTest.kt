/*
 * Robolectric tests of the follow screen's four tabs: following, followers, requests and blocked.
 * Each test seeds relationships on the server through AppRun.post, opens the screen, acts on rows
 * and checks both the list shown and the server's lists through names. Tabs are located by their
 * pager tags f0 to f3, and taps go through MandalaRun.click because the rows' clicks are
 * throttled. Waits use a 30-second budget from AppRun.waitWithClock.
 */
package co.jp.selvanex.slash.ui.main.my_page.follow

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
import co.jp.selvanex.slash.ui.main.my_page.follow.following.FollowTabFragment
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Following, followers, requests and blocked users from My Page. */
@RunWith(RobolectricTestRunner::class)
class FollowFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    // Generous: background requests and the chat cache run slowly on a loaded machine.
    private fun until(condition: () -> Boolean) = AppRun.waitWithClock(30000, condition = condition)
    /**
     * Pager fragments are tagged "f" plus their position: 0 following, 1 followers, 2 requests, 3
     * blocked.
     */
    private fun list(tab: Int) = (main.supportFragmentManager.findFragmentByTag("f$tab") as FollowTabFragment)
        .requireView().findViewById<RecyclerView>(R.id.recyclerFollow)

    /** A tap as a user makes it (reactive clicks are throttled for 300 ms of real time). */
    private fun tap(view: View) = MandalaRun.click(view)

    /**
     * The user names the server lists at path for me, to check the result independently of the
     * screen.
     */
    private fun names(path: String, me: AppRun.Account): List<String> {
        val items = AppRun.request(path, me.token).getJSONObject("data").getJSONArray("items")
        return (0 until items.length()).map { items.getJSONObject(it).getString("UserName") }
    }

    private fun rows(tab: Int) = AppRun.rows(list(tab))

    /**
     * first throws when no row matches, so it is used only after shows has waited for the row.
     */
    private fun row(tab: Int, name: String) = rows(tab).first { name in AppRun.texts(it) }
    private fun shows(tab: Int, name: String) = until { rows(tab).any { name in AppRun.texts(it) } }
    private fun gone(tab: Int, name: String) = until { rows(tab).none { name in AppRun.texts(it) } }

    /**
     * The customer id is sent as a string.
     */
    private fun follow(from: AppRun.Account, to: AppRun.Account) = AppRun.post("follow/follow-customer", mapOf("customerId" to "${to.userId}"), from.token)

    private fun openFollows(me: AppRun.Account, toggle: Int = R.id.toggle_following) {
        AppRun.signIn(me)
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.app.new.install", false)
        AppRun.launch(MainActivity::class.java)
        // Gives the launched screen 300 ms of main-looper time before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        tap(main.findViewById(R.id.navigation_my_page))
        tap(main.findViewById(R.id.rlManagerFollow))
        assertTrue(until { top() is FollowFragment })
        tap(main.findViewById(toggle))
    }

    @Test
    fun unfollowsFollowsBackAcceptsRejectsUnblocksAndOpensAProfile() {
        // Kotlin destructures a List only up to component5, so the sixth account is made on its
        // own line.
        val (me, followed, fan, asker, pest) = List(5) { AppRun.account() }
        val blocked = AppRun.account()
        follow(me, followed)
        follow(fan, me)
        // me goes private after fan's follow, so fan is a follower while asker's and pest's
        // follows become requests.
        AppRun.post("customer/toggle-private", mapOf("privateF" to "true"), me.token)
        follow(asker, me)
        follow(pest, me)
        AppRun.post("block/block-customer", mapOf("customerId" to "${blocked.userId}"), me.token)
        openFollows(me)

        assertTrue(shows(0, followed.name))
        // In the following tab the status button unfollows, removing the row and the server entry.
        tap(row(0, followed.name).findViewById(R.id.tvItemFollowStatus))
        assertTrue(gone(0, followed.name))
        assertEquals(listOf<String>(), names("follow/get-followings", me))

        tap(main.findViewById(R.id.toggle_followers))
        assertTrue(shows(1, fan.name))
        // In the followers tab the same button follows back.
        tap(row(1, fan.name).findViewById(R.id.tvItemFollowStatus))
        assertTrue(until { names("follow/get-followings", me) == listOf(fan.name) })

        tap(main.findViewById(R.id.toggle_request))
        assertTrue(shows(2, asker.name) && shows(2, pest.name))
        // One answer at a time: the tab keeps the row of the last tap to apply the answer to.
        tap(row(2, asker.name).findViewById(R.id.ivItemFollowAccept))
        assertTrue(gone(2, asker.name))
        tap(row(2, pest.name).findViewById(R.id.ivItemFollowCancel))
        assertTrue(gone(2, pest.name))
        assertEquals(listOf<String>(), names("follow/get-follow-request", me))
        // The accepted asker joins fan as a follower; the rejected pest does not.
        assertEquals(setOf(fan.name, asker.name), names("follow/get-followers", me).toSet())
        tap(main.findViewById(R.id.toggle_followers))
        assertTrue(shows(1, asker.name))

        tap(main.findViewById(R.id.toggle_block))
        assertTrue(shows(3, blocked.name))
        // In the blocked tab the status button unblocks.
        tap(row(3, blocked.name).findViewById(R.id.tvItemFollowStatus))
        assertTrue(gone(3, blocked.name))
        assertEquals(listOf<String>(), names("block/get-blocked-list", me))

        tap(main.findViewById(R.id.toggle_followers))
        // Tapping the row itself, not its button, opens the user's profile.
        tap(row(1, fan.name))
        assertTrue(until { top() is ProfileCustomerFragment })
    }

    @Test
    fun cachedStatusesKeepTheTabsInStepAndARequestCanBeCancelled() {
        val (me, friend, shy) = List(3) { AppRun.account() }
        follow(me, friend)
        follow(friend, me)
        // shy is private, so me tapping follow on shy makes a request, not a follow.
        AppRun.post("customer/toggle-private", mapOf("privateF" to "true"), shy.token)
        follow(shy, me)
        openFollows(me)
        assertTrue(shows(0, friend.name))

        tap(main.findViewById(R.id.toggle_followers))
        assertTrue(shows(1, friend.name) && shows(1, shy.name))
        // Unfollowing from the followers tab must also clear the following tab.
        tap(row(1, friend.name).findViewById(R.id.tvItemFollowStatus))
        tap(main.findViewById(R.id.toggle_following))
        assertTrue(gone(0, friend.name))

        tap(main.findViewById(R.id.toggle_followers))
        tap(row(1, shy.name).findViewById(R.id.tvItemFollowStatus))
        // The status shows the requested label once the request is made.
        assertTrue(until { main.getString(R.string.requested) in AppRun.texts(row(1, shy.name)) })
        assertEquals(listOf(me.name), names("follow/get-follow-request", shy))
        // A second tap on the same status cancels the request.
        tap(row(1, shy.name).findViewById(R.id.tvItemFollowStatus))
        assertTrue(until { names("follow/get-follow-request", shy).isEmpty() })
    }

    @Test
    fun searchesByNameAndPagesTwentyAtATime() {
        val me = AppRun.account()
        // Twenty-one followers: one more than a page of twenty.
        val fans = List(21) { AppRun.account().also { follow(it, me) } }
        openFollows(me, R.id.toggle_followers)
        assertTrue(until { list(1).adapter!!.itemCount >= 21 })
        // 21 rows are the first twenty followers plus the row holding the search field.
        assertEquals(21, list(1).adapter!!.itemCount)
        // Swipes to the end until the next page is in (a swipe made before the list is laid out moves nothing).
        assertTrue(until {
            if (list(1).scrollState == RecyclerView.SCROLL_STATE_IDLE) list(1).smoothScrollBy(0, 20000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // One more follower arrives with the next page: 22 rows.
            list(1).adapter!!.itemCount == 22
        })

        list(1).scrollToPosition(0)
        // The search box sits in row 0; the name is padded with spaces, and the search is expected
        // to still find it.
        rows(1)[0].findViewById<EditText>(R.id.editTabSearch).setText("  ${fans[20].name} ")
        tap(rows(1)[0].findViewById(R.id.btnSearch))
        // Two rows: the search row and the single match.
        assertTrue(until { list(1).adapter!!.itemCount == 2 })
        assertTrue(shows(1, fans[20].name))
        tap(rows(1)[0].findViewById(R.id.btnClear))
        // Clearing the search reloads the first page: 21 rows again.
        assertTrue(until { list(1).adapter!!.itemCount == 21 })
    }
}
