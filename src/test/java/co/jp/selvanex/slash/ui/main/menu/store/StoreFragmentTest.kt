package co.jp.selvanex.slash.ui.main.menu.store

import android.content.Intent
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.settle
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.menu.MenuTabPagerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The Store and School tabs of the Menu show their web pages. */
@RunWith(RobolectricTestRunner::class)
class StoreFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    /** Waits as AppRun.waitUntil does, letting the main looper's clock run frames (layout) and delayed tasks too. */
    private fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) =
        AppRun.waitWithClock(timeoutMs, condition = condition)

    @Test
    fun storeAndSchoolTabsLoadTheirPages() {
        AppRun.signIn(AppRun.account())
        val main = AppRun.launch(MainActivity::class.java)
        AppRun.menu(0)
        val pager = main.findViewById<ViewPager>(R.id.viewPagerMenu)
        fun web(tab: Int): WebView {
            pager.currentItem = tab
            settle()
            return (pager.adapter as MenuTabPagerAdapter).getItem(tab).requireView().findViewById(R.id.webView)
        }

        val store = web(2)
        val page = shadowOf(store).lastLoadedUrl
        assertEquals(AppRun.server.url() + "mobile-store/en", page)
        assertTrue(store.settings.javaScriptEnabled)
        assertTrue(URL(page).readText().contains("<h1>Store</h1>"))
        // links of the store's own host stay in the page; others open in the browser
        val client = shadowOf(store).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(store, AppRun.server.url() + "mobile-store/item"))
        assertTrue(client.shouldOverrideUrlLoading(store, "https://elsewhere.example/item"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)

        assertEquals("https://school.example/school/", shadowOf(web(3)).lastLoadedUrl)
    }
}
