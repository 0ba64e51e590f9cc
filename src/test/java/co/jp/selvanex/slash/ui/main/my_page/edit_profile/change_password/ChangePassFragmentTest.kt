/*
 * Robolectric tests of the change-password screen opened from My Page. submit fills only the
 * fields it is given, so values carry over between calls. That lets one test step through each
 * validation message in order before a valid change. logsIn confirms the change against the server
 * by trying to log in with each password. A separate test drives the eye toggle by sending a raw
 * touch at the field's right end.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile.change_password

import android.text.InputType
import android.view.MotionEvent
import android.widget.EditText
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.settle
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.MyPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.IOException

/** Changing the password from My Page. */
@RunWith(RobolectricTestRunner::class)
class ChangePassFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    /** Taps as a user would: time passes before and after, so the screens' delayed work runs. */
    private fun tap(id: Int) {
        settle(); AppRun.tap(id)
    }

    /**
     * Clears both first-run flags before launch so no tutorial covers My Page.
     */
    private fun openChangePassword(account: AppRun.Account) {
        AppRun.signIn(account)
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.app.new.install", false) // not a first run: no mandala tutorial
        MandalaDataManager.isShowMandalaTutorial = false
        AppRun.launch(MainActivity::class.java)
        tap(R.id.navigation_my_page)
        assertTrue(AppRun.waitUntil { top() is MyPageFragment })
        tap(R.id.rlManagerPassword)
        assertTrue(AppRun.waitUntil { top() is ChangePassFragment })
    }

    /** Fills the fields given (null leaves one as it is), taps change, and returns the message shown, if any. */
    private fun submit(current: String? = null, new: String? = null, confirm: String? = null): String? {
        val before = ShadowAlertDialog.getLatestAlertDialog()
        listOf(R.id.edt_passwords to current, R.id.edt_new_pasword to new, R.id.edt_confirm to confirm)
            .forEach { (id, text) -> text?.let { main.findViewById<EditText>(id).setText(it) } }
        tap(R.id.tv_change)
        // The wait's result is ignored, so a tap that shows no dialog ends with the same latest
        // dialog and returns null.
        AppRun.waitUntil { ShadowAlertDialog.getLatestAlertDialog() !== before }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Dismissing keeps the old dialog from being mistaken for the next one.
        return if (dialog === before) null else shadowOf(dialog).message.toString().also { dialog.dismiss() }
    }

    /**
     * A rejected login surfaces as an IOException from AppRun.post, read here as false; other
     * exceptions still fail the test.
     */
    private fun logsIn(account: AppRun.Account, password: String) =
        try { AppRun.post("customer/login", mapOf("loginId" to account.name, "password" to password)); true } catch (e: IOException) { false }

    @Test
    fun checksTheFieldsInOrderThenChangesThePassword() {
        val me = AppRun.account()
        openChangePassword(me)
        // All fields empty: the current password is asked for first.
        assertEquals(main.getString(R.string.change_password_not_enter_current_password), submit())
        assertEquals(main.getString(R.string.change_password_new_password_enter_the_new_password), submit(current = me.password))
        // Fields carry over, so here the current password is set and "abc" is rejected as a new
        // password before any confirm check.
        assertEquals(main.getString(R.string.register_wrong_password), submit(new = "abc"))
        // A valid new password with an empty confirm asks for the confirmation.
        assertEquals(main.getString(R.string.change_password_msg_confirm), submit(new = "NewPass12"))
        // A confirm of NewPass13 against NewPass12 gives the mismatch message.
        assertEquals(main.getString(R.string.register_password_not_match_repassword), submit(confirm = "NewPass13"))

        // Matching fields send the change; no message appears and the screen returns to My Page.
        assertEquals(null, submit(confirm = "NewPass12"))
        assertTrue(AppRun.waitUntil { top() is MyPageFragment })
        assertTrue(logsIn(me, "NewPass12"))
        // The old password must now be refused.
        assertTrue(!logsIn(me, me.password))
    }

    /** Taps the eye icon at the right end of the field. */
    private fun eye(field: EditText) {
        // Touch x is in the view's own coordinates, and field.right is at least the field's width
        // there, so the touch lands at or past the right edge.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.right.toFloat(), 1f, 0))
    }

    @Test
    fun theEyeShowsThePasswordAgainAfterTheFieldWasCleared() {
        openChangePassword(AppRun.account())
        val field = main.findViewById<EditText>(R.id.edt_passwords)
        // The input type the field has while the password is visible.
        val shown = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        field.setText("abc")
        eye(field)
        assertEquals(shown, field.inputType)
        field.setText("")
        // Clearing the text alone puts the field back to the hidden password type.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, field.inputType)
        field.setText("abd")
        // With the text cleared and retyped, one tap must show the password again.
        eye(field)
        assertEquals(shown, field.inputType)
    }

    @Test
    fun aWrongCurrentPasswordIsReportedAndChangesNothing() {
        val me = AppRun.account()
        openChangePassword(me)
        // The server's message for a wrong current password is shown as it comes.
        assertEquals("The current password is incorrect.", submit("wrong12", "NewPass12", "NewPass12"))
        assertTrue(top() is ChangePassFragment)
        // The original password still logs in, so nothing changed.
        assertTrue(logsIn(me, me.password))
    }
}
