/*
 * Starts SplashActivity with different stored sessions and checks which activity it starts next.
 * No session leads to PreLoginActivity, an account with a profile to MainActivity, one without a
 * profile to ProfileInputActivity, and a token the backend did not issue back to PreLoginActivity.
 */
package co.jp.selvanex.slash.ui

import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.ui.login.pre_login.PreLoginActivity
import co.jp.selvanex.slash.ui.login.profile.ProfileInputActivity
import co.jp.selvanex.slash.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher checks the stored session and routes. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @After
    fun tearDown() = AppRun.reset()

    private fun routeFromLauncher(): Class<*> {
        // Forget what earlier screens started (a fresh install's Main restarts itself), so follow() sees the launcher's route.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        AppRun.launch(SplashActivity::class.java)
        // !! fails the test if the launcher started no activity.
        return AppRun.follow()!!.javaClass
    }

    @Test
    fun routesAFreshInstallToPreLogin() {
        assertEquals(PreLoginActivity::class.java, routeFromLauncher())
    }

    @Test
    fun routesAValidSessionToMainOrToProfileInput() {
        AppRun.signIn(AppRun.account())
        assertEquals(MainActivity::class.java, routeFromLauncher())
        // Signing in a second account in the same test replaces the stored session, so this route
        // reflects the account without a profile.
        AppRun.signIn(AppRun.account(withProfile = false))
        assertEquals(ProfileInputActivity::class.java, routeFromLauncher())
    }

    @Test
    fun routesAnExpiredTokenToPreLogin() {
        // The backend never issued this token, so it must route like an expired session.
        AppRun.signIn(AppRun.Account("gone", "x", "expired-token", 1, 1))
        assertEquals(PreLoginActivity::class.java, routeFromLauncher())
    }
}
