/*
 * Drives the sign-up screen under Robolectric. Each test launches RegisterActivity through AppRun,
 * fills its four fields and presses the button found by its "Sign up" text. It then checks the
 * activity that opens next, the error dialog for each invalid field, or the view intent the
 * privacy link starts. A successful sign-up is checked against the backend: logging in with the
 * same credentials must return the user id that the app stored in preferences. AppRun.reset runs
 * after every test, so each test starts from fresh shared state.
 */
package co.jp.selvanex.slash.ui.login.resgister

import android.content.Intent
import android.view.View
import android.widget.EditText
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.system.LAST_CLICK_TIME
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.find
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.login.profile.ProfileInputActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Register an account. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @After
    fun tearDown() = AppRun.reset()

    private fun click(view: View) {
        // The shared last-click time is cleared before every click, so the quick repeated sign-ups
        // in the invalid-field loop are each treated as a new click.
        LAST_CLICK_TIME = 0
        view.performClick()
    }

    private fun signUp(name: String, email: String, password: String, confirm: String) {
        val activity = AppRun.activity
        activity.findViewById<EditText>(R.id.userNameSignUp).setText(name)
        activity.findViewById<EditText>(R.id.emailSignUp).setText(email)
        activity.findViewById<EditText>(R.id.edtPasswords).setText(password)
        activity.findViewById<EditText>(R.id.edtConfirm).setText(confirm)
        click(find("Sign up")!!)
    }

    @Test
    fun registersAndOpensProfileInput() {
        // Appends the nanosecond clock modulo 1,000,000 to "reg", giving for example "reg482913",
        // so repeated runs on the same backend don't collide on the username; the same name also
        // forms the email.
        val name = "reg${System.nanoTime() % 1000000}"
        AppRun.launch(RegisterActivity::class.java)
        signUp(name, "$name@example.com", "Passw0rd", "Passw0rd")
        assertEquals(ProfileInputActivity::class.java, AppRun.follow()!!.javaClass)
        val preferences = GlobalContext.get().koin.get<SharedPreferencesUtil>()
        // The backend kept the account: its password logs in to the stored user.
        assertEquals(preferences.getInt("pre.user.id"), AppRun.post("customer/login", mapOf("loginId" to name, "password" to "Passw0rd"))
            .getJSONObject("data").getInt("user_id"))
    }

    @Test
    fun showsTheMessageOfEachInvalidField() {
        val activity = AppRun.launch(RegisterActivity::class.java)
        // Each case pairs the four field values (name, email, password, confirm) with the message
        // expected for the one invalid field. Each case fills every field, so the cases don't
        // depend on one another.
        for ((fields, message) in listOf(
            listOf("", "a@example.com", "abc123", "abc123") to R.string.register_not_enter_the_username,
            listOf("dancer", "", "abc123", "abc123") to R.string.register_not_enter_the_email,
            listOf("dancer", "a@example.com", "", "") to R.string.register_note_enter_the_password,
            listOf("dancer", "not-an-email", "abc123", "abc123") to R.string.register_wrong_email,
            listOf("dancer", "a@example.com", "abc", "abc") to R.string.register_wrong_password,
            listOf("dancer", "a@example.com", "abc123", "abc124") to R.string.register_password_not_match_repassword)) {
            signUp(fields[0], fields[1], fields[2], fields[3])
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals(activity.getString(message), shadowOf(dialog).message.toString())
            // Dismissed so the next case starts with no dialog left open.
            dialog.dismiss()
        }
        AppRun.waitUntil { true }
        // None of the six rejected sign-ups may have started another activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun thePrivacyLinkOpensTheUrlOfTheAppConfig() {
        val activity = AppRun.launch(RegisterActivity::class.java)
        click(activity.findViewById(R.id.tv_term))
        var opened: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null intent is kept
        // in opened instead of being read again.
        AppRun.waitUntil { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("${AppRun.server.url()}pages/privacy", opened!!.dataString)
    }
}
