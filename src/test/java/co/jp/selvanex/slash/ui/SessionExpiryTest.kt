/*
 * Runs the app against the backend and checks how it reacts when requests fail. A session ended on
 * the server sends the user back to PreLoginActivity, even after the user first browsed as a
 * guest. An unreachable server yields the network error dialog. The network case points the
 * server.url system property at a closed port, so tearDown restores it from AppRun.server and
 * clears the guest flag that skipping login sets.
 */
package co.jp.selvanex.slash.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.tap
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.login.login.LoginActivity
import co.jp.selvanex.slash.ui.login.pre_login.PreLoginActivity
import co.jp.selvanex.slash.ui.main.MainActivity
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.ServerSocket

/** A 401 returns to pre-login, except for a guest; a network failure shows the network message. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    @After
    fun tearDown() {
        // Put back before reset, since aNetworkFailureShowsTheNetworkMessage overwrites it with a
        // dead port.
        System.setProperty("server.url", AppRun.server.url())
        AppRun.reset()
        AppManager.isSkiplogin = false
    }

    /** Waits while the clock runs, so the screens' delayed starts happen. */
    private fun until(ms: Long = 10000, condition: () -> Boolean) =
        AppRun.waitWithClock(ms, condition = condition)

    @Test
    fun anExpiredSessionReturnsToPreLoginAlsoAfterAGuestVisit() {
        val account = AppRun.account()
        AppRun.launch(SplashActivity::class.java)
        // A fresh install routes to PreLoginActivity, and skipping login makes the next part a
        // guest visit.
        assertEquals(PreLoginActivity::class.java, AppRun.follow()!!.javaClass)
        tap(R.id.btnSkipLogin)
        // A fresh install's first Main restarts itself for the system language.
        AppRun.follow()
        AppRun.follow()
        tap(R.id.navigation_my_page)
        // A guest's my-page tab offers a login button, which opens LoginActivity.
        tap(R.id.btn_login)
        assertEquals(LoginActivity::class.java, AppRun.follow()!!.javaClass)
        AppRun.activity.findViewById<EditText>(R.id.edtUserName).setText(account.name)
        AppRun.activity.findViewById<EditText>(R.id.edtPasswords).setText(account.password)
        // IME_ACTION_DONE on the password field submits the form, as the keyboard's done key
        // would.
        AppRun.activity.findViewById<EditText>(R.id.edtPasswords).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(MainActivity::class.java, AppRun.follow()!!.javaClass)
        val koin = GlobalContext.get().koin
        // Waits until the main screen's search tab exists and the app's OkHttp client has no
        // running calls, so the logout below cannot race the startup requests.
        until { AppRun.activity.findViewById<View>(R.id.editTabSearch) != null && koin.get<OkHttpClient>().dispatcher.runningCallsCount() == 0 }

        // The session ends on the server; the next request the user makes answers 401.
        val token = koin.get<SharedPreferencesUtil>().getString("pre.token")
        // Logging out through the API invalidates the token on the server while the app still
        // holds it in preferences.
        AppRun.request("customer/logout", token!!)
        tap(R.id.navigation_note)
        // The 401 handling starts PreLoginActivity; waiting until a start is recorded keeps
        // follow() from running before it.
        until { shadowOf(AppRun.activity).peekNextStartedActivity() != null }
        assertEquals(PreLoginActivity::class.java, AppRun.follow()!!.javaClass)
    }

    @Test
    fun aNetworkFailureShowsTheNetworkMessage() {
        AppRun.signIn(AppRun.account())
        // Port 0 gets a free port that use closes at once, so nothing listens there and
        // connections to it fail.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Only the port is swapped, matched as a colon, digits and slash, so host and path stay
        // the same.
        System.setProperty("server.url", AppRun.server.url().replace(Regex(":\\d+/"), ":$closedPort/"))
        AppRun.launch(SplashActivity::class.java)
        AppRun.follow()
        // The network error text is shown in an AlertDialog, whose message is compared with
        // message_error_server_nettword.
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(AppRun.activity.getString(R.string.message_error_server_nettword),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
