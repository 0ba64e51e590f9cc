/*
 * Checks the video library on Menu page 0 for a signed-in user and a guest. The signed-in test
 * opens a category's see-all list, then plays a search result in PlayerVideoActivity. There the
 * premium button sets RESULT_OK and stores the video in AppManager.videoCache. Once that result
 * reaches main, PremiumFragment opens. The guest test expects the login overlay for both playing
 * and searching, and the teardown leaves the premium flag false.
 */
package co.jp.selvanex.slash.ui.main.menu.videos

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.tap
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.row
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.menu.videos.category.CategoryFragment
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumFragment
import co.jp.selvanex.slash.ui.main.preview.video.PlayerVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The Menu's video library, its categories, search and the player with its premium gate. */
@RunWith(RobolectricTestRunner::class)
class VideosFragmentTest {
    @After
    fun tearDown() {
        AppManager.userIsPremium = false
        AppRun.reset()
    }

    /** Waits as AppRun.waitUntil does, letting the main looper's clock run frames (layout) and delayed tasks too. */
    private fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) =
        AppRun.waitWithClock(timeoutMs, condition = condition)


    /** Opens the Menu tab once the stand-in's pay status (unpaid) has reset the premium flag. */
    private fun openMenu(guest: Boolean = false) {
        AppManager.userIsPremium = true
        // a returning user: the app restarts MainActivity once when the system language changed
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.local.language", Locale.getDefault().language)
        AppRun.launch(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.BUNDLE_SKIP_LOGIN, guest))
        AppRun.menu(0)
        // The wait asks for Stretching on screen, which means the categories have loaded.
        assertTrue(waitFor { !AppManager.userIsPremium && "Stretching" in AppRun.texts() })
    }

    private fun playFirstSearchResult(): PlayerVideoActivity {
        AppRun.searchMenu("stretch")
        val results = main.findViewById<RecyclerView>(R.id.recyclerMenuVideo2)
        // Waits for at least one match; the first one is played.
        assertTrue(waitFor { results.adapter!!.itemCount >= 1 })
        tap(row(results, 0))
        // The cast fails if the tap started any activity other than PlayerVideoActivity.
        return AppRun.follow() as PlayerVideoActivity
    }

    @Test
    fun browsesSearchesAndOffersPremiumForAVideo() {
        AppRun.signIn(AppRun.account())
        openMenu()
        assertTrue(AppRun.texts().containsAll(listOf("Basics", "Stretching")))

        // "see all" of a category lists only its videos
        tap((main.findViewById<ViewGroup>(R.id.layoutMenuVideo).getChildAt(0)).findViewById(R.id.tvItemMenuVideo))
        // The first category's see-all shows Tendu and jete but not the stretching video, which
        // belongs elsewhere.
        assertTrue(waitFor { top() is CategoryFragment && "Tendu and jete" in AppRun.texts() })
        assertTrue("Hip opening stretch" !in AppRun.texts())
        main.onBackPressed()
        // The result is not asserted; the wait only gives the pop time to finish before the
        // search.
        waitFor { top() !is CategoryFragment }

        val player = playFirstSearchResult()
        assertEquals("Hip opening stretch", player.findViewById<TextView>(R.id.tvPlayerTitle).text.toString())
        // An unpaid user sees the go-premium panel over the player.
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.layoutGoPremium).visibility)
        tap(player.findViewById(R.id.btnGoPremium))
        // The player sets RESULT_OK, and AppManager.videoCache now holds the video to come back
        // to.
        assertEquals(Activity.RESULT_OK, shadowOf(player).resultCode)
        assertEquals("Hip opening stretch", AppManager.videoCache!!.title)
        // Passes the player's result to main by hand, which is what makes main open
        // PremiumFragment.
        shadowOf(main).receiveResult(player.intent, shadowOf(player).resultCode, null)
        assertTrue(waitFor { top() is PremiumFragment })
    }

    @Test
    fun aGuestIsAskedToLogInToPlayOrSearch() {
        openMenu(guest = true)
        val overlay = main.findViewById<View>(R.id.layoutPreLogin)
        // Taps the first video in the first category block.
        tap(row(main.findViewById<ViewGroup>(R.id.layoutMenuVideo).getChildAt(0).findViewById(R.id.recyclerItem), 0))
        assertEquals(View.VISIBLE, overlay.visibility)
        // No player was started for a result.
        assertNull(shadowOf(main).nextStartedActivityForResult)
        overlay.visibility = View.GONE // the user closes it
        AppRun.searchMenu("stretch")
        assertEquals(View.VISIBLE, overlay.visibility)
        // A guest's search loads no results.
        assertEquals(0, main.findViewById<RecyclerView>(R.id.recyclerMenuVideo2).adapter!!.itemCount)
    }
}
