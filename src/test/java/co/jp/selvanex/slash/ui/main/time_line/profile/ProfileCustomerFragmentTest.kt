/*
 * Robolectric tests of ProfileCustomerFragment, another customer's page opened by tapping their
 * timeline row. Each test prepares accounts, notes and follows through AppRun requests, launches
 * with start and opens the page with openNewestAuthor. It then works the follow button's sheet
 * with followSheet, checking both the button text and the server's lists read back by ids. The
 * first test covers loading the author's notes in two pages, then a follow and an unfollow. The
 * second turns the author private after the timeline has loaded. It checks that only one item is
 * listed and that following becomes a request that can be cancelled.
 */
package co.jp.selvanex.slash.ui.main.time_line.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.find
import co.jp.selvanex.slash.AppRun.tap
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** Another customer's profile, opened from their timeline row. */
@RunWith(RobolectricTestRunner::class)
class ProfileCustomerFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    private fun until(ms: Long = 10000, c: () -> Boolean) =
        AppRun.waitWithClock(ms, condition = c)

    private fun note(a: AppRun.Account, text: String) = AppRun.note(a, """"targetToday":"$text"""")

    /**
     * Reads up to 50 items from a list endpoint as account a and returns their CustomerId values
     * in order; for example, me's followings give [author.userId] after a follow.
     */
    private fun ids(path: String, a: AppRun.Account) = AppRun.request("$path?offset=0&maxResultCount=50", a.token).getJSONObject("data").getJSONArray("items")
        .let { list -> (0 until list.length()).map { list.getJSONObject(it).getInt("CustomerId") } }

    private fun start(me: AppRun.Account): MainActivity {
        AppRun.signIn(me)
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.local.language", Locale.getDefault().language)
        val main = AppRun.launch(MainActivity::class.java)
        // This wait is not asserted; the !! in openNewestAuthor fails the test if row 1 never
        // binds.
        until { AppManager.profileObj?.customerId == me.userId && main.findViewById<RecyclerView>(R.id.recyclerTimeLine).findViewHolderForAdapterPosition(1) != null }
        return main
    }

    /** Opens the profile of the newest note's author from its timeline row. */
    private fun MainActivity.openNewestAuthor(): ProfileCustomerFragment {
        // Taps the whole row. The cast below throws if the page never replaced the container's
        // fragment.
        findViewById<RecyclerView>(R.id.recyclerTimeLine).findViewHolderForAdapterPosition(1)!!.itemView.tap()
        until { supportFragmentManager.findFragmentById(R.id.container) is ProfileCustomerFragment }
        return supportFragmentManager.findFragmentById(R.id.container) as ProfileCustomerFragment
    }

    private fun MainActivity.followSheet(entry: String) {
        findViewById<View>(R.id.btnFollow).tap()
        // Waits for the sheet's entry with this text, then taps it.
        until { ShadowDialog.getLatestDialog()?.window?.decorView?.find(entry) != null }
        ShadowDialog.getLatestDialog().window!!.decorView.find(entry)!!.tap()
    }

    /**
     * The button's text tells the follow state: Follow, Following or Requested.
     */
    private fun MainActivity.followButton() = (findViewById<View>(R.id.btnFollow) as TextView).text.toString()

    @Test
    fun showsAnotherCustomerPagesTheirNotesAndFollowsAndUnfollows() {
        val author = AppRun.account()
        AppRun.post("follow/follow-customer", mapOf("customerId" to "${author.userId}"), AppRun.account().token)
        // Posts 21 notes, Exercise 0 to Exercise 20: one more than the 20 the first load is
        // expected to bring.
        repeat(21) { note(author, "Exercise $it") }
        val me = AppRun.account()
        val main = start(me)
        val profile = main.openNewestAuthor()
        // The data set also holds items of other types, so only NoteItemObj entries are counted.
        assertTrue(until { profile.adapter.dataSet.filterIsInstance<NoteItemObj>().size == 20 })
        assertTrue(AppRun.texts().containsAll(listOf(author.name, "1", "0", main.getString(R.string.user_profile_mandala), "Follow")))
        // Scrolling past the loaded rows should fetch the 21st note.
        main.findViewById<RecyclerView>(R.id.recyclerCustomerNote).smoothScrollToPosition(23)
        assertTrue(until { profile.adapter.dataSet.filterIsInstance<NoteItemObj>().size == 21 })
        // Sets ignore order. With the count of 21 just asserted, matching 21 distinct targets also
        // rules out duplicates.
        assertEquals((0..20).map { "Exercise $it" }.toSet(), profile.adapter.dataSet.filterIsInstance<NoteItemObj>().map { it.targetToday }.toSet())

        main.findViewById<RecyclerView>(R.id.recyclerCustomerNote).scrollToPosition(0)
        // Back at the top, the header with btnFollow has to be bound again before it is tapped.
        until { main.findViewById<View>(R.id.btnFollow) != null }
        main.followSheet(main.getString(R.string.follow_this_user))
        assertTrue(until { main.followButton() == main.getString(R.string.following) })
        // The follow must reach the server, not just change the button.
        assertEquals(listOf(author.userId), ids("follow/get-followings", me))
        main.followSheet(main.getString(R.string.follow_unfollow_user))
        assertTrue(until { main.followButton() == main.getString(R.string.follow) })
        assertEquals(listOf<Int>(), ids("follow/get-followings", me))
    }

    @Test
    fun aPrivateProfileShowsOnlyItsHeaderAndFollowingItIsARequest() {
        val author = AppRun.account()
        note(author, "Soon private")
        val me = AppRun.account()
        // The author follows me first, so the block below has a follow to remove.
        AppRun.post("follow/follow-customer", mapOf("customerId" to "${me.userId}"), author.token)
        // The app is launched while the author is still public; the privacy toggle comes after.
        val main = start(me)
        AppRun.post("customer/toggle-private", mapOf("privateF" to "true"), author.token)
        val profile = main.openNewestAuthor()
        assertTrue(until { profile.adapter.dataSet.size == 1 && main.findViewById<View>(R.id.btnFollow) != null })
        // The condition never holds; the call only lets 500 ms of clock pass before checking that
        // nothing more was loaded.
        until(500) { false }
        assertEquals(1, profile.adapter.dataSet.size)

        main.followSheet(main.getString(R.string.follow_bloc_user))
        // After the block, the author must no longer appear among me's followers.
        assertTrue(until { ids("follow/get-followers", me).isEmpty() })
        main.followSheet(main.getString(R.string.follow_this_user))
        assertTrue(until { main.followButton() == main.getString(R.string.requested) })
        // Following a private account puts me in the author's request list instead of creating a
        // follow.
        assertEquals(listOf(me.userId), ids("follow/get-follow-request", author))
        main.followSheet(main.getString(R.string.follow_cancel_request))
        assertTrue(until { main.followButton() == main.getString(R.string.follow) })
        assertEquals(listOf<Int>(), ids("follow/get-follow-request", author))
    }
}
