/*
 * Robolectric tests of the profile editor opened from My Page. One test follows the avatar path
 * from the camera-or-gallery sheet through the gallery pick and CropActivity back to the form,
 * then saves. It checks the server profile, the cached AppManager profile and the SendBird user.
 * The other runs the Japanese-locale checks in order, one failing field at a time. The save helper
 * tells a message dialog from a return to My Page by comparing dialog identity before and after
 * the tap.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.settle
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.ui.crop.CropActivity
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.MyPageFragment
import co.jp.selvanex.slash.widget.dialog.DialogSelectCameraGallery
import com.sendbird.android.SendBird
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.net.URL
import java.util.Locale

/** Editing the profile from My Page, with an avatar picked, cropped and uploaded. */
@RunWith(RobolectricTestRunner::class)
class EditProfileFragmentTest {
    /**
     * Captured at construction, before any test changes it, so tearDown can restore the default
     * that the Japan test overrides.
     */
    private val locale = Locale.getDefault()
    /**
     * Set only by openEditProfile, so every helper below needs that call first.
     */
    private lateinit var main: MainActivity

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        AppRun.reset()
    }

    /**
     * The fragment currently in the main container, used to tell the editor from My Page.
     */
    private fun shown() = main.supportFragmentManager.findFragmentById(R.id.container)

    /** Taps as a user would: time passes before and after, so the screens' delayed work runs. */
    private fun tap(view: View) {
        settle(); AppRun.tap(view)
    }

    /**
     * Sets the text directly, with no key events, so only the values present at save time matter.
     */
    private fun type(id: Int, text: String) = main.findViewById<EditText>(id).setText(text)

    /**
     * Reads the profile as the server stores it, not as the form shows it.
     */
    private fun profile(account: AppRun.Account): JSONObject = AppRun.request("customer/get-profile", account.token).getJSONObject("data")

    private fun openEditProfile(account: AppRun.Account) {
        AppRun.signIn(account)
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.app.new.install", false) // not a first run: no mandala tutorial
        MandalaDataManager.isShowMandalaTutorial = false
        main = AppRun.launch(MainActivity::class.java)
        // Waits for the profile to be cached before going to My Page.
        assertTrue(AppRun.waitUntil { AppManager.profileObj != null })
        tap(main.findViewById(R.id.navigation_my_page))
        assertTrue(AppRun.waitUntil { shown() is MyPageFragment })
        tap(main.findViewById(R.id.myll))
        // The form is ready only when the first name has been filled from the loaded profile.
        assertTrue(AppRun.waitUntil { shown() is EditProfileFragment && main.findViewById<EditText>(R.id.edtFirstName).text.isNotEmpty() })
    }

    /** Saves and returns the message shown, or null when the screen went back. */
    private fun save(): String? {
        val before = ShadowAlertDialog.getLatestAlertDialog()
        tap(main.findViewById(R.id.btnSave))
        // Stops at whichever comes first, leaving the editor or a new latest dialog; the result is
        // ignored because save reports the outcome either way.
        AppRun.waitUntil { shown() !is EditProfileFragment || ShadowAlertDialog.getLatestAlertDialog() !== before }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // An unchanged latest dialog means no message appeared, so null; a new one has its text
        // returned and is dismissed so it can't hide the next check.
        return if (dialog === before) null else shadowOf(dialog).message.toString().also { dialog.dismiss() }
    }

    @Test
    fun savesTheNameAndACroppedAvatarAndTheChatFollows() {
        val me = AppRun.account()
        openEditProfile(me)
        // Granted up front so the avatar sheet's actions meet no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(main.findViewById(R.id.ccAvatar))
        // The sheet is found by the tag of its class's simple name.
        val sheet = main.supportFragmentManager.findFragmentByTag(DialogSelectCameraGallery::class.java.simpleName)!!
        tap(sheet.requireView().findViewById(R.id.btnItemGallery))

        // The gallery hands back a picture, which goes to CropActivity; its result comes back to the form.
        val picture = File(main.cacheDir, "picked.png")
        // A real 400 by 200 PNG is written so the picked Uri points to readable image bytes.
        picture.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Delivers the gallery result as if the picker returned the file.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        AppRun.waitUntil { true }
        // The form reacts to the pick by starting the crop screen for a result; that request is
        // launched as its own activity.
        val cropRequest = shadowOf(main).nextStartedActivityForResult
        val crop = AppRun.launch(CropActivity::class.java, cropRequest.intent)
        crop.findViewById<View>(R.id.btnCropOk).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // The crop result is handed back against the crop request, as the system would.
        shadowOf(main).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)

        type(R.id.edtFirstName, "Hana")
        assertEquals(null, save())
        assertTrue(AppRun.waitUntil { shown() is MyPageFragment })
        val saved = profile(me)
        assertEquals("Hana", saved.getString("FirstName"))
        val avatar = saved.getJSONObject("Avatar").getString("Path")
        assertEquals(avatar, AppManager.profileObj!!.avatar!!.url)
        // The avatar path must match in three places: the server profile, the cached profile and
        // the chat user.
        assertEquals(avatar, SendBird.getCurrentUser().profileUrl)
        // The chat nickname stays the account name, not the new first name "Hana".
        assertEquals(me.name, SendBird.getCurrentUser().nickname)
        // The stored avatar must be reachable at its URL and hold more than 8 bytes.
        assertTrue(URL(avatar).readBytes().size > 8)
    }

    @Test
    fun aJapaneseDeviceChecksTheNameThenTheKana() {
        // With a Japanese default locale the form also checks the kana fields.
        Locale.setDefault(Locale.JAPAN)
        val me = AppRun.account()
        openEditProfile(me)
        // A single space counts as no name.
        type(R.id.edtLastName, " ")
        assertEquals(main.getString(R.string.profile_input_error_enter_name), save())
        type(R.id.edtLastName, "Mori")
        type(R.id.edtFirstNameKana, "")
        assertEquals(main.getString(R.string.profile_input_error_enter_name_kana), save())
        type(R.id.edtFirstNameKana, "hana")
        // Latin letters fail the kana check, while the katakana below pass.
        assertEquals(main.getString(R.string.profile_input_error_enter_name_kana_validate), save())
        type(R.id.edtFirstNameKana, "ハナ")
        assertEquals(null, save())
        // The profile is read twice, once per field.
        assertEquals("ハナ", profile(me).getString("FirstNameKana"))
        assertEquals("Mori", profile(me).getString("LastName"))
    }
}
