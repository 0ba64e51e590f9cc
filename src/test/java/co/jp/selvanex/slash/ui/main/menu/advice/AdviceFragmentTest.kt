/*
 * Exercises the Menu's advice feed against the backend. Each test seeds posts through the API
 * under a unique tag, launches MainActivity signed in or as a guest, opens Menu page 1 and reads
 * rows from recyclerAdvice. The first test checks search results (blocked author hidden, private
 * author anonymous), comment sending, and taps on the avatar and the media. The second checks what
 * a guest can read, the login overlay and video playback; the third checks paging past twenty
 * results. row scrolls before each lookup so the holder exists, and backTo returns to MenuFragment
 * between taps.
 */
package co.jp.selvanex.slash.ui.main.menu.advice

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.tap
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.comment.CommentAdviceFragment
import co.jp.selvanex.slash.ui.main.menu.MenuFragment
import co.jp.selvanex.slash.ui.main.menu.advice.preview.AdviceVideoActivity
import co.jp.selvanex.slash.ui.main.preview.PreviewActivity
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The advice (consultation) feed of the Menu. */
@RunWith(RobolectricTestRunner::class)
class AdviceFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    /** Waits as AppRun.waitUntil does, letting the main looper's clock run frames (layout) and delayed tasks too. */
    private fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) =
        AppRun.waitWithClock(timeoutMs, condition = condition)

    /**
     * The nanosecond stamp keeps this run's posts apart from others on the backend, and searching
     * by it narrows the list to this test's posts.
     */
    private val tag = "adv${System.nanoTime()}"
    /**
     * A getter, so each use finds the list in whatever MainActivity main returns at that moment.
     */
    private val list get() = main.findViewById<RecyclerView>(R.id.recyclerAdvice)

    /**
     * The extra pairs go into the request body alongside content; returns the new advice's Id.
     */
    private fun post(author: AppRun.Account, content: String, vararg extra: Pair<String, String>) =
        AppRun.post("advice/create-advice", mapOf("content" to content, *extra), author.token).getJSONObject("data").getInt("Id")

    /**
     * With guest true, BUNDLE_SKIP_LOGIN opens Main without signing in. The check itemCount > 1
     * waits for at least one post besides position 0, the header row whose link opens the composer
     * in AdviceCreateFragmentTest.
     */
    private fun openAdvice(guest: Boolean = false) {
        AppRun.launch(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.BUNDLE_SKIP_LOGIN, guest))
        AppRun.menu(1)
        assertTrue(waitFor { list.adapter!!.itemCount > 1 })
    }

    /**
     * Scrolling to i first makes the RecyclerView bind a holder for that position before
     * MandalaRun.row looks it up.
     */
    private fun row(i: Int): View = list.scrollToPosition(i).let { MandalaRun.row(list, i) }

    /**
     * One back press must land on type; it fails if more than one screen sits above it.
     */
    private fun backTo(type: Class<*>) {
        main.onBackPressed()
        assertTrue(waitFor { type.isInstance(top()) })
    }

    @Test
    fun searchesCommentsAndOpensAuthorAndImage() {
        // Four fresh accounts: author posts the image advice, secret posts privately, blocked gets
        // blocked by me, and me reads the feed.
        val (author, secret, blocked, me) = List(4) { AppRun.account() }
        post(blocked, "$tag blocked")
        post(secret, "$tag secret", "privacy" to "true")
        val adviceId = post(author, "$tag turnout", "fileId" to AppRun.upload(author.token, "IMAGES"))
        // me blocks the other account before signing in, so that account's post must be missing
        // from the search results.
        AppRun.post("block/block-customer", mapOf("customerId" to "${blocked.userId}"), me.token)
        AppRun.signIn(me)
        openAdvice()
        AppRun.searchMenu(tag)
        // Three rows are the header plus the turnout and secret posts; the blocked author's post
        // is left out.
        assertTrue(waitFor { list.adapter!!.itemCount == 3 })
        row(2)
        // The private post shows Anonymous in place of its author, and the next line checks the
        // author's name is nowhere in the list.
        assertTrue(AppRun.texts(list).containsAll(listOf("$tag turnout", "$tag secret", "Anonymous")))
        assertFalse(secret.name in AppRun.texts(list))

        // Row 1 is the newest match, the turnout advice that was posted last.
        tap(row(1).findViewById(R.id.tvItemComment))
        assertTrue(waitFor { top() is CommentAdviceFragment })
        val comments = "comment/get-comments?objectId=$adviceId&referenceType=ADVICE"
        // A blank comment is sent first and must not be kept; only Try spotting may reach the
        // backend.
        for (text in listOf("   ", "Try spotting")) {
            main.findViewById<EditText>(R.id.edtComment).setText(text)
            tap(main.findViewById(R.id.ivCommentSend))
        }
        // The field empties once the second send has gone through.
        assertTrue(waitFor { main.findViewById<EditText>(R.id.edtComment).text.isEmpty() })
        val kept = AppRun.request(comments, me.token).getJSONArray("data")
        assertEquals(1, kept.length())
        assertEquals("Try spotting", kept.getJSONObject(0).getString("Comment"))
        backTo(MenuFragment::class.java)

        tap(row(1).findViewById(R.id.ivPostAvatar))
        assertTrue(waitFor { top() is ProfileCustomerFragment })
        backTo(MenuFragment::class.java)

        // Tapping the image starts PreviewActivity with an image path extra that points at the
        // backend's get-file endpoint.
        tap(row(1).findViewById(R.id.ivPostMedia))
        val preview = shadowOf(main).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, preview.component!!.className)
        assertTrue(preview.getStringExtra("bundle.preview.image.path")!!.contains("get-file?id="))
    }

    @Test
    fun aGuestReadsTheListWithoutAuthPlaysAVideoAndIsAskedToLogInToComment() {
        val author = AppRun.account()
        // Uploading with type VIDEOS gives the row a play icon.
        post(author, "$tag video", "fileId" to AppRun.upload(author.token, "VIDEOS"))
        openAdvice(guest = true)
        assertTrue(AppRun.texts(row(1)).contains("$tag video"))

        // A guest's comment tap shows the login overlay and does not push CommentAdviceFragment.
        tap(row(1).findViewById(R.id.tvItemComment))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layoutPreLogin).visibility)
        assertFalse(top() is CommentAdviceFragment)

        tap(row(1).findViewById(R.id.ivIconPlay))
        // The cast fails the test if the play tap started anything other than AdviceVideoActivity.
        val player = AppRun.follow() as AdviceVideoActivity
        assertTrue(AppRun.texts().containsAll(listOf(author.name, "$tag video")))
        assertTrue(player.intent.getStringExtra("bundle.player.url")!!.contains("get-file?id="))
    }

    @Test
    fun pagesTwentyAtATime() {
        val author = AppRun.account()
        // Twenty-one posts are one more than the page size of twenty, so a second page must load
        // to show them all.
        repeat(21) { post(author, "$tag $it") }
        AppRun.signIn(AppRun.account())
        openAdvice()
        AppRun.searchMenu(tag)
        // The first page shows 21 rows: the header plus twenty posts.
        assertTrue(waitFor { list.adapter!!.itemCount == 21 })
        list.smoothScrollBy(0, 100000) // a swipe to the end; the next page comes 3 s after the list settles there
        // The adapter wrapped by BaseLoadMoreAdapter counts 22 rows, the header plus all 21 posts,
        // once page two has arrived; 20000 ms leaves room for the 3 s delay.
        assertTrue(waitFor(20000) { (list.adapter as BaseLoadMoreAdapter).adapter.itemCount == 22 })
        // Posts come newest first, so the last row holds the first post created, tag 0.
        assertEquals("$tag 0", (row(21).findViewById<TextView>(R.id.tvPostContent)).text.toString())
    }
}
