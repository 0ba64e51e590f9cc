/*
 * Types an email into ForgotPasswordActivity, presses the button labelled Send and checks what
 * appears. A registered address gets a confirmation DialogMessage fragment whose OK finishes the
 * activity. An empty, malformed or unregistered address gets an AlertDialog message. dialogMessage
 * waits for the alert, reads its message and dismisses it, so the next send shows a fresh one.
 */
package co.jp.selvanex.slash.ui.login.forgot

import android.view.View
import android.widget.EditText
import co.bribemex.my.library.system.LAST_CLICK_TIME
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.find
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.util.DialogMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Forgot password. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {
    @After
    fun tearDown() = AppRun.reset()

    private fun send(email: String) {
        AppRun.activity.findViewById<EditText>(R.id.editForgotPasswordEmail).setText(email)
        // LAST_CLICK_TIME is reset to 0 before every click, so a click recorded moments earlier
        // cannot hold this one back.
        LAST_CLICK_TIME = 0
        // find locates the view by its visible text, and !! fails if no view reads Send.
        find("Send")!!.performClick()
    }

    private fun dialogMessage(): String {
        AppRun.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        return shadowOf(dialog).message.toString().also { dialog.dismiss() }
    }

    @Test
    fun aKnownEmailGetsTheConfirmationAndOkGoesBack() {
        val account = AppRun.account()
        val activity = AppRun.launch(ForgotPasswordActivity::class.java)
        send("${account.name}@example.com")
        var dialog: DialogMessage? = null
        // The confirmation is a fragment tagged dialog; the wait ends once its view exists, and
        // the fragment is kept for the checks below.
        AppRun.waitUntil { (activity.supportFragmentManager.findFragmentByTag("dialog") as DialogMessage?)?.also { dialog = it }?.view != null }
        val texts = AppRun.texts(dialog!!.requireView())
        assertTrue(texts.containsAll(listOf(activity.getString(R.string.forgot_password_title_success), activity.getString(R.string.forgot_password_mess_success))))
        dialog!!.requireView().findViewById<View>(R.id.btnOK).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun showsTheMessagesForAnEmptyInvalidOrUnknownEmail() {
        val activity = AppRun.launch(ForgotPasswordActivity::class.java)
        send("")
        assertEquals(activity.getString(R.string.forgot_password_error_enter_email), dialogMessage())
        send("not-an-email")
        assertEquals(activity.getString(R.string.forgot_password_error_validate_email), dialogMessage())
        send("nobody@example.com")
        // This text comes from the server, unlike the two messages above, which are string
        // resources.
        assertEquals("This email address is not registered.", dialogMessage())
    }
}
