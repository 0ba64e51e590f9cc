/*
 * Tests My Page against the backend. openMyPage signs in and marks the install as not new, so no
 * mandala tutorial covers the page. It then sets the premium flag true, waits for it to turn false
 * with the profile loaded, and taps the My Page tab. Switch taps are checked both on screen and
 * through customer/get-profile. Links and session ends are checked through the activities main
 * starts. Logout and account deletion are checked through their dialogs, a 401 from the profile
 * endpoint and cleared state. started drains Robolectric's queue of started activities, so each
 * call sees only the starts since the previous one.
 */
package co.jp.selvanex.slash.ui.main.my_page

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.settle
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.ui.login.pre_login.PreLoginActivity
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import co.jp.selvanex.slash.widget.dialog.CustomDialogDeleteAccount
import com.sendbird.android.SendBird
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** My Page, logging out and deleting the account. */
@RunWith(RobolectricTestRunner::class)
class MyPageFragmentTest {
    @After
    fun tearDown() {
        AppManager.userIsPremium = false
        AppRun.reset()
    }

    private fun string(id: Int) = main.getString(id)

    /** Taps as a user would: time passes before and after, so the screens' delayed work runs; a switch toggles, a row waits out its click throttle. */
    private fun tap(view: View) {
        settle(); if (view is SwitchCompat) view.performClick() else MandalaRun.click(view); settle()
    }

    private fun preferences() = GlobalContext.get().koin.get<SharedPreferencesUtil>()

    private fun tap(id: Int) = tap(main.findViewById<View>(id))

    /** The data of a GET to the backend with the account's token, or the HTTP code of a failure. */
    private fun get(path: String, token: String): Any =
        AppRun.request(path, token).run { if (getInt("http_code") != 200) getInt("http_code") else get("data") }

    /**
     * Casts get's result, so a failed request ends in a ClassCastException here instead of a JSON
     * lookup.
     */
    private fun profile(account: AppRun.Account) = get("customer/get-profile", account.token) as JSONObject

    /** Main after sign-in, on the My Page tab once the profile and the (unpaid) pay status arrived. */
    private fun openMyPage(account: AppRun.Account): MyPageFragment {
        AppRun.signIn(account)
        preferences().put("pre.app.new.install", false) // not a first run: no mandala tutorial over My Page
        MandalaDataManager.isShowMandalaTutorial = false
        // Starts true, so the wait for false below shows that the fetched unpaid status was
        // applied.
        AppManager.userIsPremium = true
        AppRun.launch(MainActivity::class.java)
        assertTrue(AppRun.waitUntil { !AppManager.userIsPremium && AppManager.profileObj != null })
        tap(R.id.navigation_my_page)
        // The account's name on screen shows that the profile has been bound to the page.
        assertTrue(AppRun.waitUntil { top() is MyPageFragment && account.name in AppRun.texts() })
        return top() as MyPageFragment
    }

    private fun confirm() = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    private fun latestMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /** The classes (or actions) of the activities started since the last call. */
    private fun started() = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className ?: it.data.toString() }.toList()

    /**
     * Passes once PreLoginActivity is among the starts; because started drains the queue, a start
     * seen earlier is not seen again.
     */
    private fun waitForPreLogin() = assertTrue(AppRun.waitUntil { PreLoginActivity::class.java.name in started() })

    @Test
    fun showsTheProfileAndBadgeSavesTheSwitchesAndOpensTheLinks() {
        val me = AppRun.account()
        // Another account follows me, which should light the notification badge.
        AppRun.post("follow/follow-customer", mapOf("customerId" to "${me.userId}"), AppRun.account().token)
        openMyPage(me)
        assertTrue(AppRun.waitUntil { main.findViewById<View>(R.id.ivNotification).visibility == View.VISIBLE })
        // A fresh account shows its name and the Beginner label.
        assertTrue(AppRun.texts().containsAll(listOf(me.name, "Beginner")))

        val on = string(R.string.my_page_title_notifications_on)
        // The privacy switch tap must change the label to the notifications_on string and set
        // PrivateF on the backend.
        tap(R.id.switchPrivacySetting)
        assertTrue(AppRun.waitUntil { main.findViewById<TextView>(R.id.tvSttPrivateSetting).text.toString() == on })
        assertTrue(profile(me).getBoolean("PrivateF"))
        // One tap must turn notification off both in AppManager.profileObj and in the backend's
        // NotificationF.
        tap(R.id.switchNotificationSetting)
        assertTrue(AppRun.waitUntil { !AppManager.profileObj!!.notificationF })
        assertFalse(profile(me).getBoolean("NotificationF"))

        // Drains earlier starts, so the link checks below see only their own taps.
        started()
        tap(R.id.rlTermsOfServices)
        assertTrue(AppRun.waitUntil { started().any { it.endsWith("pages/terms") } })
        tap(R.id.rlPrivacyPolicy)
        assertTrue(AppRun.waitUntil { started().any { it.endsWith("pages/privacy") } })
    }

    @Test
    fun withASessionEndedElsewhereASwitchRevertsAndLogOutStillClearsTheSession() {
        val me = AppRun.account()
        openMyPage(me)
        // Ends the session on the backend behind the app, so the app's token is now rejected.
        AppRun.post("customer/logout", emptyMap(), me.token)
        val private = main.findViewById<SwitchCompat>(R.id.switchPrivacySetting)
        tap(private)
        // The failed save puts the switch back, and the app then sends the user to PreLogin.
        assertTrue(AppRun.waitUntil { !private.isChecked })
        waitForPreLogin()

        // Logout must still go through with a dead session, and it empties pre.token.
        tap(R.id.rlLogout)
        confirm()
        waitForPreLogin()
        assertEquals("", preferences().getString("pre.token", ""))
    }

    @Test
    fun logOutDisconnectsChatEndsTheSessionAndShowsPreLogin() {
        val me = AppRun.account()
        openMyPage(me)
        // Chat must be open first, so that the logout's disconnect can be seen as CLOSED.
        assertTrue(AppRun.waitUntil { SendBird.getConnectionState() == SendBird.ConnectionState.OPEN })
        tap(R.id.rlLogout)
        assertEquals(string(R.string.my_page_logout), latestMessage())
        confirm()
        waitForPreLogin()
        assertEquals(SendBird.ConnectionState.CLOSED, SendBird.getConnectionState())
        // A 401 for the old token shows the backend ended the session, not only the app.
        assertEquals(401, get("customer/get-profile", me.token))
        assertEquals(null, AppManager.profileObj)
    }

    private fun deleteDialog(myPage: MyPageFragment, password: String) {
        // The wait is not asserted; the cast below fails if no dialog appeared under the tag
        // dialog.
        AppRun.waitUntil { myPage.childFragmentManager.findFragmentByTag("dialog") != null }
        val dialog = myPage.childFragmentManager.findFragmentByTag("dialog") as CustomDialogDeleteAccount
        dialog.requireView().findViewById<EditText>(R.id.edtPasswords).setText(password)
        tap(dialog.requireView().findViewById<View>(R.id.btnOK))
    }

    @Test
    fun deleteAccountAsksForThePasswordThenDeletesAndShowsPreLogin() {
        val me = AppRun.account()
        val myPage = openMyPage(me)
        tap(R.id.rlDelete)
        // An empty password brings up the delete-this-account message instead of deleting.
        deleteDialog(myPage, "")
        assertEquals(string(R.string.my_page_msg_delete_this_account), latestMessage())

        // The dialog is opened again for the second attempt.
        tap(R.id.rlDelete)
        deleteDialog(myPage, me.password)
        waitForPreLogin()
        assertEquals(401, get("customer/get-profile", me.token))
    }

    @Test
    fun aPremiumUserConfirmsTheRevokeFirstAndAWrongPasswordKeepsTheAccount() {
        val me = AppRun.account()
        val myPage = openMyPage(me)
        // Set only after openMyPage, which waits for the fetched unpaid status to clear the flag.
        AppManager.userIsPremium = true
        tap(R.id.rlDelete)
        // A premium user is first asked to confirm the revoke.
        assertEquals(string(R.string.premium_revoke), latestMessage())
        confirm()
        deleteDialog(myPage, "wrong1")
        // Waits for a dialog message other than the revoke prompt, the answer to the wrong
        // password.
        assertTrue(AppRun.waitUntil { latestMessage() != string(R.string.premium_revoke) })
        assertTrue(top() is MyPageFragment)
        // The account still exists on the backend with its name unchanged.
        assertEquals(me.name, profile(me).getString("UserName"))
    }
}
