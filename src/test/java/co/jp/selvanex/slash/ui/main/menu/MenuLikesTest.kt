/*
 * Opens MainActivity's Menu as a fresh signed-in account and likes, then unlikes, one advice post
 * and one English question that another account created through the API. After each tap it checks
 * two things: the drawable on the row's like button, and the IsLike flag the backend returns to
 * the viewer for that post. likeAndUnlike expects the Menu pager to be on screen already. So the
 * test first waits for the viewer's profile and the timeline adapter, then selects the menu
 * navigation item.
 */
package co.jp.selvanex.slash.ui.main.menu

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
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
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Liking and unliking a consultation and an English question in the menu. */
@RunWith(RobolectricTestRunner::class)
class MenuLikesTest {
    @After
    fun tearDown() = AppRun.reset()

    /**
     * Advances the clock for up to ms milliseconds until c holds and returns whether it did, so
     * callers can either assert on it or only wait.
     */
    private fun until(ms: Long = 10000, c: () -> Boolean) =
        AppRun.waitWithClock(ms, condition = c)

    /** Likes and unlikes the newest post of the menu tab at [page], checking the row and what the server keeps. */
    private fun MainActivity.likeAndUnlike(page: Int, list: Int, like: Int, isLiked: () -> Boolean) {
        findViewById<ViewPager>(R.id.viewPagerMenu).currentItem = page
        // Looked up again on each call because the holder at adapter position 1 can be replaced
        // after a rebind; position 1, not 0, holds the newest post.
        val row = { findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(1) }
        until { row() != null }
        val button = { row()!!.itemView.findViewById<ImageView>(like) }
        // true then false, so the first tap likes and the second unlikes, and the post ends
        // unliked; each round waits for the icon, then asks the backend.
        for (expected in listOf(true, false)) {
            button().tap()
            // Passes once the button's drawable was created from ic_like after the liking tap or
            // from ic_like_no after the unliking tap, within the timeout.
            assertTrue(until { shadowOf(button().drawable).createdFromResId == if (expected) R.mipmap.ic_like else R.mipmap.ic_like_no })
            assertEquals(expected, isLiked())
        }
    }

    @Test
    fun likesAndUnlikesAConsultationAndAnEnglishQuestion() {
        val author = AppRun.account()
        // The author's posts are created public through the API before the viewer signs in, so
        // they appear in the viewer's feeds; the new Id is read from data.
        val advice = AppRun.request("advice/create-advice", author.token, """{"content":"How to spot?","privacy":false}""").getJSONObject("data").getInt("Id")
        val question = AppRun.request("english-lesson/create-question", author.token, """{"content":"What is a plié?","isPrivate":false}""").getJSONObject("data").getInt("Id")
        val me = AppRun.account()
        AppRun.signIn(me)
        // Saves the device's current language under pre.local.language before launch, as
        // VideosFragmentTest does, so the launch meets no language change.
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.local.language", Locale.getDefault().language)
        val main = AppRun.launch(MainActivity::class.java)
        // Both conditions must hold before switching tabs: the loaded profile is the viewer's, and
        // the timeline list has its adapter.
        until { AppManager.profileObj?.customerId == me.userId && main.findViewById<RecyclerView>(R.id.recyclerTimeLine)?.adapter != null }
        main.bottomNavigationView.selectedItemId = R.id.navigation_menu
        until { main.findViewById<View>(R.id.viewPagerMenu) != null }
        // Fetches up to 50 items from offset 0 as the viewer and returns IsLike of the one with
        // the given Id; first throws NoSuchElementException if that post is not among them.
        fun liked(path: String, id: Int) = AppRun.request("$path?offset=0&maxResultCount=50", me.token).getJSONObject("data").getJSONArray("items")
            .let { list -> (0 until list.length()).map { list.getJSONObject(it) }.first { it.getInt("Id") == id }.getBoolean("IsLike") }
        // Page 1 of the Menu pager holds advice and page 5 English questions, the same pages
        // AppRun.menu(1) and menu(5) open in the other tests.
        main.likeAndUnlike(1, R.id.recyclerAdvice, R.id.ivItemLike) { liked("advice/get-advice", advice) }
        main.likeAndUnlike(5, R.id.recyclerMenuEnglish, R.id.ivItemEnglishLike) { liked("english-lesson/get-questions", question) }
    }
}
