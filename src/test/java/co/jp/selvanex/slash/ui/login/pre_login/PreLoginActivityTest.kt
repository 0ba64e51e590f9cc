/*
 * Starts PreLoginActivity and checks that Log in and Sign up start LoginActivity and
 * RegisterActivity, then skips login and checks what a guest can do in MainActivity. A public note
 * by another account must appear on the guest's timeline. The note, chat and my-page tabs and the
 * like button must instead show the layoutPreLogin overlay and leave the timeline selected. The
 * menu tab opens MenuFragment, whose login button starts LoginActivity. tearDown clears
 * AppManager.isSkiplogin, which skipping sets.
 */
package co.jp.selvanex.slash.ui.login.pre_login

import android.view.View
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.tap
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.login.login.LoginActivity
import co.jp.selvanex.slash.ui.login.resgister.RegisterActivity
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.menu.MenuFragment
import co.jp.selvanex.slash.ui.main.time_line.TimeLineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pre-login choice, and what a guest may see. */
@RunWith(RobolectricTestRunner::class)
class PreLoginActivityTest {
    @After
    fun tearDown() {
        AppRun.reset()
        AppManager.isSkiplogin = false
    }

    /** Waits while the clock runs, so the screens' delayed starts happen. */
    private fun until(ms: Long = 10000, condition: () -> Boolean) =
        AppRun.waitWithClock(ms, condition = condition)

    /** A public note of another user on the timeline. */
    private fun publicNote(target: String) {
        // The quadruple quotes yield the JSON text "targetToday":"<target>", posted as a note of a
        // new account.
        AppRun.note(AppRun.account(), """"targetToday":"$target"""")
    }

    @Test
    fun logInAndSignUpOpenTheirScreensAndAGuestSeesOnlyTimelineAndMenu() {
        // nanoTime keeps the target unique, so the timeline check cannot match a note from an
        // earlier run.
        val target = "Pirouettes ${System.nanoTime()}"
        publicNote(target)
        val preLogin = AppRun.launch(PreLoginActivity::class.java)
        tap(R.id.btnLogin)
        // nextStartedActivity removes the start it returns, so the sign-up check below sees only
        // its own start.
        assertEquals(LoginActivity::class.java.name, shadowOf(preLogin).nextStartedActivity.component!!.className)
        tap(R.id.btnSignup)
        assertEquals(RegisterActivity::class.java.name, shadowOf(preLogin).nextStartedActivity.component!!.className)

        tap(R.id.btnSkipLogin)
        // A fresh install's first Main restarts itself for the system language.
        AppRun.follow()
        val main = AppRun.follow() as MainActivity
        // Skipping sets both the activity's flag and the shared AppManager one.
        assertTrue(main.isSkipLogin && AppManager.isSkiplogin)
        val overlay = main.findViewById<View>(R.id.layoutPreLogin)
        val current = { main.supportFragmentManager.findFragmentById(R.id.container) }
        // The other account's note text appearing on the timeline shows a guest can load it.
        assertTrue(until { target in AppRun.texts() })
        // The requests a guest may not make are refused, and that doesn't send it back to pre-login.
        assertNull(shadowOf(main).nextStartedActivity)

        for (tab in listOf(R.id.navigation_note, R.id.navigation_chat, R.id.navigation_my_page)) {
            // The overlay is hidden before each tap, so seeing it visible proves this tap showed
            // it.
            overlay.visibility = View.GONE
            tap(tab)
            assertEquals(View.VISIBLE, overlay.visibility)
            assertTrue(current() is TimeLineFragment)
            // The bottom bar stays on the timeline item instead of moving to the tapped tab.
            assertEquals(R.id.navigation_time_line, main.bottomNavigationView.selectedItemId)
        }
        overlay.visibility = View.GONE
        tap(R.id.ivItemNoteLike)
        assertEquals(View.VISIBLE, overlay.visibility)

        tap(R.id.navigation_menu)
        assertTrue(current() is MenuFragment)
        tap(R.id.btn_login)
        // The menu's login button starts LoginActivity from Main.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
