/*
 * Runs the main screen's timeline against the test server. Notes are seeded through AppRun, then
 * start launches MainActivity either signed in or, with a null account, skipping login. The row
 * helper scrolls the RecyclerView to a position and waits for its holder. Position 0 holds the
 * search box, so the newest note sits at position 1. The tests cover paging, pull-to-refresh,
 * keyword and hashtag search, guest limits, like, report, block, delete and another user's chart,
 * and compare the screen with what the server returns.
 */
package co.jp.selvanex.slash.ui.main.time_line

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** The timeline, its rows' actions and another user's chart. */
@RunWith(RobolectricTestRunner::class)
class TimeLineFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    /**
     * Waits up to 10 000 ms by default and returns whether c became true, which callers assert.
     */
    private fun until(ms: Long = 10000, c: () -> Boolean) =
        AppRun.waitWithClock(ms, condition = c)

    private fun start(account: AppRun.Account?): MainActivity {
        account?.let { AppRun.signIn(it) }
        // Stores the current default locale's language as the app's language before launch.
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.local.language", Locale.getDefault().language)
        // A null account sets BUNDLE_SKIP_LOGIN to true, so the timeline opens for a guest.
        val main = AppRun.launch(MainActivity::class.java, Intent().putExtra(MainActivity.BUNDLE_SKIP_LOGIN, account == null))
        // For a signed-in account this also waits until AppManager holds that account's profile; a
        // guest skips that part. The result is not asserted here, so a timeout surfaces in the
        // test's own checks.
        until { main.findViewById<RecyclerView>(R.id.recyclerTimeLine)?.adapter != null && main.notes().isNotEmpty() && (account == null || AppManager.profileObj?.customerId == account.userId) }
        return main
    }

    /**
     * Null when the container holds another fragment.
     */
    private fun MainActivity.timeline() = supportFragmentManager.findFragmentById(R.id.container) as? TimeLineFragment
    /**
     * Keeps only NoteItemObj entries from the adapter's dataSet, leaving out its other item types.
     */
    private fun MainActivity.notes() = timeline()!!.adapter.dataSet.filterIsInstance<NoteItemObj>()

    /**
     * Scrolls first, because findViewHolderForAdapterPosition returns null for a position with no
     * bound view.
     */
    private fun MainActivity.row(i: Int, id: Int): View {
        val list = findViewById<RecyclerView>(R.id.recyclerTimeLine)
        list.scrollToPosition(i)
        until { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(id)
    }

    /** Taps an entry of the bottom sheet now shown. */
    private fun sheet(text: String) {
        // Waits until the latest dialog shows the text, then taps the view that find returns for
        // it.
        until { ShadowDialog.getLatestDialog()?.window?.decorView?.find(text) != null }
        ShadowDialog.getLatestDialog().window!!.decorView.find(text)!!.tap()
    }

    /**
     * Fills the note body with the text as targetToday and a hashtags JSON array, which is empty
     * by default.
     */
    private fun note(a: AppRun.Account, text: String, tags: String = "[]") = AppRun.note(a, """"targetToday":"$text","hashtags":$tags""")

    private fun detail(id: Int, a: AppRun.Account) = AppRun.request("note/get-detail-full?id=$id", a.token)

    @Test
    fun browsesPagesRefreshesAndSearchesByKeywordAndHashtag() {
        val author = AppRun.account()
        // A unique word keeps this test's notes apart from any others on the server.
        val word = "pas${System.nanoTime()}"
        // Twenty-one notes: one page of 20 plus one more.
        repeat(21) { note(author, "$word $it") }
        val main = start(AppRun.account())
        val box = { main.row(0, R.id.editTabSearch) as EditText }
        assertEquals(View.GONE, main.row(0, R.id.btnClear).visibility)
        // The word is padded with spaces, and the box must hold the trimmed word after the search.
        box().setText(" $word ")
        main.row(0, R.id.btnSearch).tap()
        assertTrue(until { main.notes().size == 20 && main.notes().all { it.targetToday!!.startsWith(word) } })
        assertEquals(word, box().text.toString())
        assertEquals(View.VISIBLE, main.row(0, R.id.btnClear).visibility)
        // Scrolling to position 20 reaches the end of the search row plus 20 notes, which loads
        // the 21st.
        main.findViewById<RecyclerView>(R.id.recyclerTimeLine).smoothScrollToPosition(20)
        assertTrue(until { main.notes().size == 21 })
        // With 21 notes already checked, equal sets of 21 distinct texts mean each note shows
        // exactly once.
        assertEquals((0..20).map { "$word $it" }.toSet(), main.notes().map { it.targetToday }.toSet())

        note(author, "$word fresh", """["tag$word"]""")
        // Calls the SwipeRefreshLayout's private mListener by reflection, standing in for a pull
        // gesture.
        main.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).let { (it.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(it) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // After the refresh the list is back to 20 notes, with the fresh note first.
        assertTrue(until { main.notes().size == 20 && main.notes().first().targetToday == "$word fresh" })
        assertEquals("$word fresh", (main.row(1, R.id.tvItemTimeLineNoteTitle) as TextView).text)
        (main.row(1, R.id.hashTagItemNote).find("#tag$word")!!.parent as View).tap()
        assertTrue(until { main.notes().map { it.targetToday } == listOf("$word fresh") })
        assertEquals("tag$word", box().text.toString())
        main.row(0, R.id.btnClear).tap()
        assertTrue(until { main.notes().size == 20 })
        assertEquals("", box().text.toString())
        assertEquals(View.GONE, main.row(0, R.id.btnClear).visibility)
    }

    @Test
    fun aGuestReadsTheTimelineWithoutAuthAndIsAskedToLogInForActions() {
        val author = AppRun.account()
        val id = note(author, "guest view")
        val main = start(null)
        assertEquals("guest view", main.notes().first().targetToday)
        // Row 1 is the note. For a guest, tapping like shows the login prompt instead.
        main.row(1, R.id.ivItemNoteLike).tap()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layoutPreLogin).visibility)
        // A guest gets no sub-menu on a note.
        assertEquals(View.GONE, main.row(1, R.id.ivSubMenu).visibility)
        // Selecting the Note tab as a guest leaves the timeline in the container.
        main.bottomNavigationView.selectedItemId = R.id.navigation_note
        assertTrue(main.timeline() != null)
        // The server confirms that no like was recorded.
        assertEquals(0, detail(id, author).getJSONObject("data").getInt("CountLikes"))
    }

    @Test
    fun likesAndUnlikesANote() {
        val author = AppRun.account()
        val me = AppRun.account()
        val id = note(author, "like me")
        val main = start(me)
        // A lambda, so each use finds the like icon again after the row rebinds.
        val like = { main.row(1, R.id.ivItemNoteLike) as ImageView }
        like().tap()
        // The resource the drawable was created from tells liked from not liked.
        assertTrue(until { shadowOf(like().drawable).createdFromResId == R.mipmap.ic_like })
        assertEquals(1, detail(id, me).getJSONObject("data").getInt("CountLikes"))
        assertTrue(detail(id, me).getJSONObject("data").getBoolean("IsLike"))
        like().tap()
        assertTrue(until { shadowOf(like().drawable).createdFromResId == R.mipmap.ic_like_no })
        // Unliking brings the server's count back to 0.
        assertEquals(0, detail(id, me).getJSONObject("data").getInt("CountLikes"))
    }

    @Test
    fun reportsANoteWithAReasonFromTheList() {
        val author = AppRun.account()
        val id = note(author, "report me")
        val main = start(AppRun.account())
        main.row(1, R.id.ivSubMenu).tap()
        sheet(main.getString(R.string.report))
        sheet("Abusive or offensive")
        assertTrue(until { ShadowAlertDialog.getLatestAlertDialog() != null })
        assertEquals(main.getString(R.string.report_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // The reported note leaves the list at once.
        assertFalse(main.notes().any { it.id == id })
        @Suppress("UNCHECKED_CAST")
        val reports = AppRun.server.javaClass.getDeclaredField("api").apply { isAccessible = true }.get(AppRun.server)
            .let { it.javaClass.getDeclaredField("reports").apply { isAccessible = true }.get(it) } as List<Any>
        // Reads the test server's private api.reports list by reflection. The last entry must name
        // this note and the reason id that the chosen entry sends.
        assertTrue(reports.last().toString().contains("\"noteId\":$id,\"reasonId\":32"))
    }

    @Test
    fun blockingAUserTakesTheirNotesOffTheTimeline() {
        val author = AppRun.account()
        val me = AppRun.account()
        note(author, "first of blocked")
        note(author, "second of blocked")
        val main = start(me)
        main.row(1, R.id.ivSubMenu).tap()
        sheet(main.getString(R.string.block))
        // Blocking removes every note by that author from the list.
        assertTrue(until { main.notes().none { it.creatorId == author.userId } })
        // A note by a third account gives the refresh a new first item to wait for.
        val later = note(AppRun.account(), "after the block")
        assertTrue(AppManager.listBlockUserId.contains(author.userId))
        val blocked = AppRun.request("block/get-blocked-list?offset=0&maxResultCount=20", me.token).getJSONObject("data").getJSONArray("items")
        assertEquals(author.userId, blocked.getJSONObject(0).getInt("CustomerId"))
        // Refreshes the same way as the earlier test, through the private listener.
        main.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).let { (it.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(it) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        assertTrue(until { main.notes().firstOrNull()?.id == later })
        // The refreshed page still leaves out the blocked author.
        assertTrue(main.notes().none { it.creatorId == author.userId })
    }

    @Test
    fun deletesOnlyOnesOwnNote() {
        val me = AppRun.account()
        val other = note(AppRun.account(), "not mine")
        val id = note(me, "mine")
        val main = start(me)
        main.row(1, R.id.ivSubMenu).tap()
        until { ShadowDialog.getLatestDialog() != null }
        // For one's own note the sheet offers no report entry.
        assertEquals(null, ShadowDialog.getLatestDialog().window!!.decorView.find(main.getString(R.string.report)))
        sheet(main.getString(R.string.note_list_dialog_delete))
        assertTrue(until { main.notes().none { it.id == id } })
        // Only the other account's note is left at the top.
        assertEquals(other, main.notes().first().id)
        // The server answers 400 for the deleted note.
        assertEquals(400, AppRun.request("note/get-detail-full?id=$id", me.token).getInt("http_code"))
    }

    @Test
    fun showsAnotherUsersChartAndNotAPrivateOne() {
        val author = AppRun.account()
        // The id of the first schedule in the author's chart, renamed "Jumps" so that the chart
        // popup can be recognised.
        val schedule = AppRun.request("schedule-group/get-schedule-group", author.token).getJSONObject("data").getJSONArray("Schedules").getJSONObject(0).getInt("Id")
        AppRun.post("schedule/update-schedule", mapOf("id" to "$schedule", "scheduleName" to "Jumps"), author.token)
        note(author, "chart of mine")
        var main = start(AppRun.account())
        main.row(1, R.id.tvItemNoteMandala).tap()
        assertTrue(until { ShadowDialog.getLatestDialog()?.window?.decorView?.find("Jumps") != null })
        // A rotation recreates the screen: the chart closes, and the icon opens it again.
        AppRun.controllers.last().recreate()
        // After recreation AppRun.main is the new activity, so the old reference is replaced.
        main = AppRun.main
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        main.row(1, R.id.tvItemNoteMandala).tap()
        // takeIf on isShowing skips the dialog dismissed by the rotation.
        assertTrue(until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.find("Jumps") != null })

        // Once the author turns private, opening the chart shows an alert instead of the chart.
        AppRun.post("customer/toggle-private", mapOf("privateF" to "true"), author.token)
        ShadowDialog.getLatestDialog().dismiss()
        main.row(1, R.id.tvItemNoteMandala).tap()
        assertTrue(until { ShadowAlertDialog.getLatestAlertDialog() != null })
        assertEquals("This account is private.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }
}
