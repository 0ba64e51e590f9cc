package co.jp.selvanex.slash.ui.main.menu.advice

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.bribemex.my.library.system.LAST_CLICK_TIME
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.comment.CommentAdviceFragment
import co.jp.selvanex.slash.ui.main.menu.MenuFragment
import co.jp.selvanex.slash.ui.main.menu.advice.preview.AdviceVideoActivity
import co.jp.selvanex.slash.ui.main.preview.PreviewActivity
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** J30: the advice (consultation) feed of the Menu. */
@RunWith(RobolectricTestRunner::class)
class AdviceFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    /** Waits as AppRun.waitUntil does, letting the main looper's clock run frames (layout) and delayed tasks too. */
    private fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) =
        AppRun.waitWithClock(timeoutMs, condition = condition)

    /** Lets the screens settle as a user would before the next action (BaseFragment activates a view 100 ms late). */
    private fun settle() = SystemClock.uptimeMillis().let { start -> waitFor { SystemClock.uptimeMillis() - start >= 300 } }

    private val tag = "adv${System.nanoTime()}"
    private val main get() = AppRun.activity as MainActivity
    private val list get() = main.findViewById<RecyclerView>(R.id.recyclerAdvice)
    private fun shown() = main.supportFragmentManager.findFragmentById(R.id.container)

    private fun get(path: String, token: String): JSONObject {
        val connection = URL(AppRun.server.url() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("x-access-token", token)
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    /** A file uploaded as the app does it: a signed URL, then a PUT there. */
    private fun upload(token: String, type: String): String {
        val file = AppRun.post("file/get-signed-url", mapOf("type" to type), token).getJSONObject("data")
        val connection = URL(file.getString("Path")).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(byteArrayOf(1, 2, 3)) }
        assertEquals(200, connection.responseCode)
        return file.getString("Id")
    }

    private fun post(author: AppRun.Account, content: String, vararg extra: Pair<String, String>) =
        AppRun.post("advice/create-advice", mapOf("content" to content, *extra), author.token).getJSONObject("data").getInt("Id")

    private fun openAdvice(guest: Boolean = false) {
        AppRun.launch(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.BUNDLE_SKIP_LOGIN, guest))
        settle()
        tap(main.findViewById(R.id.navigation_menu))
        main.findViewById<ViewPager>(R.id.viewPagerMenu).currentItem = 1
        assertTrue(waitFor { list.adapter!!.itemCount > 1 })
    }

    private fun tap(view: View) {
        LAST_CLICK_TIME = 0
        view.performClick()
        settle()
    }

    private fun search(text: String) {
        main.findViewById<EditText>(R.id.editMenuSearch).setText(text)
        tap(main.findViewById(R.id.btnSearch))
    }

    private fun row(i: Int): View {
        list.scrollToPosition(i)
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(i) != null })
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun backTo(type: Class<*>) {
        main.onBackPressed()
        assertTrue(waitFor { type.isInstance(shown()) })
    }

    @Test
    fun searchesCommentsAndOpensAuthorAndImage() {
        val (author, secret, blocked, me) = List(4) { AppRun.account() }
        post(blocked, "$tag blocked")
        post(secret, "$tag secret", "privacy" to "true")
        val adviceId = post(author, "$tag turnout", "fileId" to upload(author.token, "IMAGES"))
        AppRun.post("block/block-customer", mapOf("customerId" to "${blocked.userId}"), me.token)
        AppRun.signIn(me)
        openAdvice()
        search(tag)
        assertTrue(waitFor { list.adapter!!.itemCount == 3 })
        row(2)
        assertTrue(AppRun.texts(list).containsAll(listOf("$tag turnout", "$tag secret", "Anonymous")))
        assertFalse(secret.name in AppRun.texts(list))

        tap(row(1).findViewById(R.id.tvItemComment))
        assertTrue(waitFor { shown() is CommentAdviceFragment })
        val comments = "comment/get-comments?objectId=$adviceId&referenceType=ADVICE"
        for (text in listOf("   ", "Try spotting")) {
            main.findViewById<EditText>(R.id.edtComment).setText(text)
            tap(main.findViewById(R.id.ivCommentSend))
        }
        assertTrue(waitFor { main.findViewById<EditText>(R.id.edtComment).text.isEmpty() })
        val kept = get(comments, me.token).getJSONArray("data")
        assertEquals(1, kept.length())
        assertEquals("Try spotting", kept.getJSONObject(0).getString("Comment"))
        backTo(MenuFragment::class.java)

        tap(row(1).findViewById(R.id.ivPostAvatar))
        assertTrue(waitFor { shown() is ProfileCustomerFragment })
        backTo(MenuFragment::class.java)

        tap(row(1).findViewById(R.id.ivPostMedia))
        val preview = shadowOf(main).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, preview.component!!.className)
        assertTrue(preview.getStringExtra("bundle.preview.image.path")!!.contains("get-file?id="))
    }

    @Test
    fun aGuestReadsTheListWithoutAuthPlaysAVideoAndIsAskedToLogInToComment() {
        val author = AppRun.account()
        post(author, "$tag video", "fileId" to upload(author.token, "VIDEOS"))
        openAdvice(guest = true)
        assertTrue(AppRun.texts(row(1)).contains("$tag video"))

        tap(row(1).findViewById(R.id.tvItemComment))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layoutPreLogin).visibility)
        assertFalse(shown() is CommentAdviceFragment)

        tap(row(1).findViewById(R.id.ivIconPlay))
        val player = AppRun.follow() as AdviceVideoActivity
        assertTrue(AppRun.texts().containsAll(listOf(author.name, "$tag video")))
        assertTrue(player.intent.getStringExtra("bundle.player.url")!!.contains("get-file?id="))
    }

    @Test
    fun pagesTwentyAtATime() {
        val author = AppRun.account()
        repeat(21) { post(author, "$tag $it") }
        AppRun.signIn(AppRun.account())
        openAdvice()
        search(tag)
        assertTrue(waitFor { list.adapter!!.itemCount == 21 })
        list.smoothScrollBy(0, 100000) // a swipe to the end; the next page comes 3 s after the list settles there
        assertTrue(waitFor(20000) { (list.adapter as BaseLoadMoreAdapter).adapter.itemCount == 22 })
        assertEquals("$tag 0", (row(21).findViewById<TextView>(R.id.tvPostContent)).text.toString())
    }
}
