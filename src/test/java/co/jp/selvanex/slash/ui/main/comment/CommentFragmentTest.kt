/*
 * Tests the comments screen of a note, reached from the note's timeline row. openNewest signs in,
 * launches Main, waits for the profile and the row at adapter position 1, taps that row's
 * "Comment" view, and waits until CommentFragment fills the container. The tests then check paging
 * (a first page of 20, then 21 after scrolling), posting a comment, which clears the input, and
 * that blank text is never sent. What the server stored is read back through comment/get-comments.
 */
package co.jp.selvanex.slash.ui.main.comment

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.find
import co.jp.selvanex.slash.AppRun.tap
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The comments of a note, opened from its timeline row. */
@RunWith(RobolectricTestRunner::class)
class CommentFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    private fun until(ms: Long = 10000, c: () -> Boolean) =
        AppRun.waitWithClock(ms, condition = c)

    /**
     * Passes a raw JSON fragment; the triple quotes keep the inner double quotes of "targetToday".
     */
    private fun note(a: AppRun.Account, text: String) = AppRun.note(a, """"targetToday":"$text"""")

    /**
     * Reads one page of up to 50 comments from offset 0, enough for the 22 these tests can create.
     */
    private fun comments(id: Int, a: AppRun.Account) = AppRun.request("comment/get-comments?objectId=$id&referenceType=NOTE&offset=0&maxResultCount=50", a.token).getJSONArray("data")

    /** Signs in, opens Main and the comments of the newest note through its row's Comment. */
    private fun openNewest(me: AppRun.Account): MainActivity {
        AppRun.signIn(me)
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.local.language", Locale.getDefault().language)
        val main = AppRun.launch(MainActivity::class.java)
        val list = main.findViewById<RecyclerView>(R.id.recyclerTimeLine)
        // The tests treat the row at position 1 as the newest note's row and wait for it to be
        // bound before tapping.
        until { AppManager.profileObj?.customerId == me.userId && list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.find("Comment")!!.tap()
        until { main.supportFragmentManager.findFragmentById(R.id.container) is CommentFragment }
        return main
    }

    /**
     * The list's adapter is the load-more wrapper; the rows shown live in the wrapped
     * CommentAdapter's dataSet.
     */
    private fun MainActivity.rows() = ((findViewById<RecyclerView>(R.id.recyclerComment).adapter as BaseLoadMoreAdapter).adapter as CommentAdapter).dataSet

    @Test
    fun readsPagedCommentsAndPostsOne() {
        val author = AppRun.account()
        val id = note(author, "Talk about my fouetté")
        // 21 comments is one more than the first page of 20, so exactly one more row must arrive
        // after scrolling.
        repeat(21) { AppRun.request("comment/comment-create", author.token, """{"objectId":$id,"referenceType":"NOTE","comment":"c$it"}""") }
        val main = openNewest(AppRun.account())
        assertTrue(until { main.rows().size == 20 })
        // Scrolling to index 19, the last row of the first page, is what makes the list load the
        // next page.
        main.findViewById<RecyclerView>(R.id.recyclerComment).smoothScrollToPosition(19)
        assertTrue(until { main.rows().size == 21 })

        main.findViewById<EditText>(R.id.edtComment).setText("Bravo")
        main.findViewById<View>(R.id.ivCommentSend).tap()
        assertTrue(until { AppRun.texts().contains("Bravo") })
        assertEquals("", main.findViewById<EditText>(R.id.edtComment).text.toString())
        // 21 seeded plus "Bravo" makes 22. Index 21 holding "Bravo" shows the server returns
        // comments oldest first.
        assertEquals(22, comments(id, author).length())
        assertEquals("Bravo", comments(id, author).getJSONObject(21).getString("Comment"))
    }

    @Test
    fun aBlankCommentIsNotSent() {
        val author = AppRun.account()
        val id = note(author, "Quiet note")
        val main = openNewest(AppRun.account())
        val send = main.findViewById<View>(R.id.ivCommentSend)
        main.findViewById<EditText>(R.id.edtComment).setText("x")
        // The send button's selected state follows the text: "x" selects it, and three spaces must
        // clear it again.
        assertTrue(until { send.isSelected })
        main.findViewById<EditText>(R.id.edtComment).setText("   ")
        assertTrue(until { !send.isSelected })
        send.tap()
        // The condition is never true, so the clock runs a full second, giving any send time to
        // reach the server before the count is checked.
        until(1000) { false }
        assertEquals(0, comments(id, author).length())
    }
}
