/*
 * Follows a guest from PreLoginActivity's skip-login button into Menu page 4. It checks the event
 * categories the backend lists, a keyword search, one category's see-all list, the detail screen
 * and the join link. The teardown sets AppManager.isSkiplogin back to false as well as resetting
 * AppRun.
 */
package co.jp.selvanex.slash.ui.main.menu.event

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.tap
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.row
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.login.pre_login.PreLoginActivity
import co.jp.selvanex.slash.ui.main.menu.event.detail.EventDetailFragment
import co.jp.selvanex.slash.ui.main.menu.event.list.EventListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale

/** Workshops and events of the Menu, open to guests. */
@RunWith(RobolectricTestRunner::class)
class EventFragmentTest {
    @After
    fun tearDown() {
        AppManager.isSkiplogin = false
        AppRun.reset()
    }

    /** Waits as AppRun.waitUntil does, letting the main looper's clock run frames (layout) and delayed tasks too. */
    private fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) =
        AppRun.waitWithClock(timeoutMs, condition = condition)

    /**
     * Formats an ISO instant in the device's zone and locale; for example 2025-08-04T09:00:00Z in
     * a UTC zone gives 2025/08/04, 09:00.
     */
    private fun date(iso: String) = SimpleDateFormat("yyyy/MM/dd, HH:mm", Locale.getDefault()).format(Date.from(Instant.parse(iso)))

    @Test
    fun aGuestBrowsesSearchesAndJoinsAWorkshop() {
        AppRun.launch(PreLoginActivity::class.java)
        // AppRun.activity is PreLoginActivity here; follow then moves on to the activity the skip
        // button starts.
        tap(AppRun.activity.findViewById(R.id.btnSkipLogin))
        AppRun.follow()
        AppRun.menu(4)
        assertTrue(waitFor { AppRun.texts().containsAll(listOf("Summer intensives", "Master classes")) })

        AppRun.searchMenu("pointe")
        val found = main.findViewById<RecyclerView>(R.id.recyclerMenuEvent2)
        // Exactly one event must match pointe.
        assertTrue(waitFor { found.adapter!!.itemCount == 1 })
        assertTrue("Pointe camp" in AppRun.texts(row(found, 0)))

        // The see-all link of the first category block.
        tap(main.findViewById<ViewGroup>(R.id.layoutContainer).getChildAt(0).findViewById(R.id.tvItemMenuVideo))
        assertTrue(waitFor { top() is EventListFragment && "Pointe camp" in AppRun.texts() })
        // A category's list leaves out events that belong to other categories.
        assertTrue("Adagio master class" !in AppRun.texts())

        tap(row(main.findViewById(R.id.recyclerEvents), 0))
        assertTrue(waitFor { top() is EventDetailFragment })
        assertTrue(AppRun.texts().containsAll(listOf("Summer intensive week", "Studio Arabesque", "30000 JPY",
            date("2025-08-04T09:00:00Z") + " - " + date("2025-08-08T17:00:00Z"))))
        tap(main.findViewById(R.id.btnEventJoin))
        val join = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, join.action)
        // Join opens the workshop page on the backend's host through ACTION_VIEW.
        assertEquals(AppRun.server.url() + "pages/workshop-311", join.dataString)
    }
}
