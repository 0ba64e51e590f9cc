/*
 * Drives LoginActivity through its visible buttons and checks where it goes and what it stores as
 * pre.token, pre.user.id and pre.profile.id. A password login lands on MainActivity when the
 * account has a profile and on ProfileInputActivity when it has none. Wrong input shows a dialog
 * and stores no token. LINE login is done by handing LoginActivity the result the LINE SDK's login
 * activity returns, and the stored ids are then checked against the backend with AppRun.post. The
 * preferences getter fetches SharedPreferencesUtil from Koin on each access.
 */
package co.jp.selvanex.slash.ui.login.login

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.system.LAST_CLICK_TIME
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.find
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.login.profile.ProfileInputActivity
import co.jp.selvanex.slash.ui.main.MainActivity
import com.linecorp.linesdk.auth.LineLoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Log in with an id or email and password, or with LINE. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @After
    fun tearDown() = AppRun.reset()

    private val preferences get() = GlobalContext.get().koin.get<SharedPreferencesUtil>()

    private fun click(text: String) {
        // Reset before each click so repeated clicks in one test are not held back by the previous
        // one.
        LAST_CLICK_TIME = 0
        find(text)!!.performClick()
    }

    private fun logIn(id: String, password: String) {
        AppRun.activity.findViewById<EditText>(R.id.edtUserName).setText(id)
        AppRun.activity.findViewById<EditText>(R.id.edtPasswords).setText(password)
        click("Log in")
    }

    private fun dialogMessage(): String? {
        AppRun.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Returns null if no alert exists, and dismisses the one read so the next attempt's dialog
        // is the latest.
        return ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString().also { _ -> it.dismiss() } }
    }

    @Test
    fun logsInWithEmailToMainAndWithIdToProfileInputWhenThereIsNoProfile() {
        val account = AppRun.account()
        AppRun.launch(LoginActivity::class.java)
        // The address form of the id is accepted, and the plain name is used below for the account
        // without a profile.
        logIn("${account.name}@example.com", account.password)
        assertEquals(MainActivity::class.java, AppRun.follow()!!.javaClass)
        assertEquals(account.userId, preferences.getInt("pre.user.id"))
        assertEquals(account.profileId, preferences.getInt("pre.profile.id"))
        // The stored token is one the backend accepts.
        assertEquals(account.userId, AppRun.post("customer/check-token", emptyMap(), preferences.getString("pre.token"))
            .getJSONObject("data").getInt("user_id"))

        // A second login with a fresh activity in the same test overwrites the stored user id.
        val noProfile = AppRun.account(withProfile = false)
        AppRun.launch(LoginActivity::class.java)
        logIn(noProfile.name, noProfile.password)
        assertEquals(ProfileInputActivity::class.java, AppRun.follow()!!.javaClass)
        assertEquals(noProfile.userId, preferences.getInt("pre.user.id"))
    }

    @Test
    fun showsTheMessageForAnEmptyIdOrPasswordAndTheServersErrorForAWrongPassword() {
        val account = AppRun.account()
        val activity = AppRun.launch(LoginActivity::class.java)
        logIn("", "secret")
        // Empty fields get messages from string resources.
        assertEquals(activity.getString(R.string.login_not_yet_entered_username_or_email), dialogMessage())
        logIn(account.name, "")
        assertEquals(activity.getString(R.string.login_not_yet_enter_your_passwor), dialogMessage())
        logIn(account.name, "wrong1")
        // A wrong password gets the server's error text shown as is.
        assertEquals("The ID or password is incorrect.", dialogMessage())
        // After the three failures, no screen was started and no token was stored.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(preferences.getString("pre.token"))
    }

    @Test
    fun logsInWithTheLineTokenHandedBackAndACancelChangesNothing() {
        val activity = AppRun.launch(LoginActivity::class.java)
        click("Log in with LINE")
        // The LINE button starts the SDK's login activity for a result, and its intent carries
        // ACTION_LOGIN.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LineLoginApi.ACTION_LOGIN, request.intent.action)
        // Clearing the recorded starts makes the null check below see only what the cancelled
        // result caused.
        shadowOf(activity).clearNextStartedActivities()
        // A cancelled result with an empty Intent must start nothing and store no token.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, Intent())
        AppRun.waitUntil { true }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(preferences.getString("pre.token"))

        // nanoTime makes the token unique, so the backend treats it as a new LINE account without
        // a profile.
        val token = "line-${System.nanoTime()}"
        // The result carries a SUCCESS response code, the access token, a display name and a
        // picture URL on the test server.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "SUCCESS").putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, token)
            .putExtra(LineLoginApi.EXTRA_DISPLAY_NAME, "Line Dancer").putExtra(LineLoginApi.EXTRA_PICTURE_URL, "${AppRun.server.url()}media/a.png"))
        // A new LINE account has no profile yet: profile input, with the LINE name filled in.
        val profileInput = AppRun.follow()!!
        assertEquals(ProfileInputActivity::class.java, profileInput.javaClass)
        assertEquals("Line Dancer", profileInput.findViewById<EditText>(R.id.edtLastName).text.toString())
        // The backend made that account from the token: the same token logs in to the same user.
        assertEquals(preferences.getInt("pre.user.id"),
            AppRun.post("customer/login-line", mapOf("lineToken" to token)).getJSONObject("data").getInt("user_id"))
    }
}
