/*
 * Fills ProfileInputActivity for a signed-in account that has no profile, then checks the result
 * on the backend. The first test picks a slogan, names, a start year, sex and a birth date. It
 * also picks a gallery picture, passes it through a real CropActivity, presses Register, and reads
 * the profile back with customer/get-profile, including a fetch of the avatar URL. The second test
 * runs under the ja qualifier, where kana fields are checked, and tests the validation messages
 * and the dialog shown once picture access has been refused. Activity results are handed in with
 * Robolectric's receiveResult.
 */
package co.jp.selvanex.slash.ui.login.profile

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.tap
import co.jp.selvanex.slash.AppRun.find
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.crop.CropActivity
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.widget.dialog.DialogSelectCameraGallery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/** The first profile, with an avatar from the gallery cropped and uploaded. */
@RunWith(RobolectricTestRunner::class)
class ProfileInputActivityTest {
    @After
    fun tearDown() = AppRun.reset()

    /** Waits while the clock runs, so the screens' delayed starts happen. */
    private fun until(ms: Long = 10000, condition: () -> Boolean) =
        AppRun.waitWithClock(ms, condition = condition)

    private fun type(id: Int, text: String) = AppRun.activity.findViewById<EditText>(id).setText(text)

    @Test
    fun createsTheProfileWithACroppedGalleryAvatarAndOpensMain() {
        val account = AppRun.account(withProfile = false)
        AppRun.signIn(account)
        val activity = AppRun.launch(ProfileInputActivity::class.java)
        val slogans = activity.findViewById<Spinner>(R.id.spinnerSlogan)
        // None, manual input, then the slogans of APP_CONFIG_SLOGAN.
        until { slogans.adapter.count == 5 }
        // With two fixed entries first, index 2 is the first slogan, which the profile check
        // expects to be Every day a little better.
        slogans.setSelection(2)
        type(R.id.edtLastName, "Petipa")
        type(R.id.edtFirstName, "Marius")
        // Index 2010 - 1939 = 71 selects 2010, the LearnFrom value asserted below.
        activity.findViewById<Spinner>(R.id.spinnerTimeLearn).setSelection(2010 - 1939)
        activity.findViewById<Spinner>(R.id.spinnerSex).setSelection(0)
        tap(activity.findViewById(R.id.cbDateOfBirth))
        tap(activity.findViewById(R.id.edtBirthDate))
        // The picker is a DialogFragment tagged datePicker. DatePickerDialog months start at 0, so
        // month 4 is May and the saved DOB reads 1995/05/20.
        val picker = activity.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment
        (picker.dialog as DatePickerDialog).apply { updateDate(1995, 4, 20) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The avatar: gallery, then the crop screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(activity.findViewById(R.id.imgAvatar))
        // The camera-or-gallery sheet is tagged with its class's simple name.
        val sheet = activity.supportFragmentManager.findFragmentByTag(DialogSelectCameraGallery::class.java.simpleName)!!
        tap(sheet.requireView().findViewById(R.id.btnItemGallery))
        // Choosing gallery starts an ACTION_PICK for a result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // ImageIO writes the 80×60 PNG with the JVM's encoder, outside Android's Bitmap API.
        val picture = File(activity.cacheDir, "picked.png").also { ImageIO.write(BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The picked file comes back as the result's data Uri, after which the activity asks for a
        // crop.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val cropRequest = shadowOf(activity).nextStartedActivityForResult
        // The crop request's intent runs in a real CropActivity, and its result intent is passed
        // back to the profile screen.
        val crop = Robolectric.buildActivity(CropActivity::class.java, cropRequest.intent).setup().get()
        crop.findViewById<View>(R.id.btnCropOk).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        shadowOf(activity).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)

        // Clearing recorded starts makes follow() see the start caused by Register.
        shadowOf(activity).clearNextStartedActivities()
        tap(find("Register")!!)
        assertEquals(MainActivity::class.java, AppRun.follow()!!.javaClass)
        // Reads the saved profile back with the account's token.
        val profile = AppRun.request("customer/get-profile", account.token).getJSONObject("data")
        assertEquals(listOf("Marius", "Petipa", "1995/05/20", 2010, 0, "Every day a little better"),
            listOf(profile["FirstName"], profile["LastName"], profile["DOB"], profile["LearnFrom"], profile["Sex"], profile["Slogan"]))
        // The cropped picture went up through the signed URL and is the profile's avatar.
        assertEquals(200, (URL(profile.getJSONObject("Avatar").getString("Path")).openConnection() as HttpURLConnection).responseCode)
    }

    @Test
    @Config(qualifiers = "ja")
    fun asksForNamesAndKatakanaUnderTheJapaneseLocaleAndForAccessToPictures() {
        AppRun.signIn(AppRun.account(withProfile = false))
        val activity = AppRun.launch(ProfileInputActivity::class.java)
        // Each case breaks one field: the last name empty, the last-name kana empty, then that
        // kana typed in hiragana.
        for ((names, message) in listOf(
            listOf("", "花子", "ヤマダ", "ハナコ") to R.string.profile_input_error_enter_name,
            listOf("山田", "花子", "", "ハナコ") to R.string.profile_input_error_enter_name_kana,
            listOf("山田", "花子", "やまだ", "ハナコ") to R.string.profile_input_error_enter_name_kana_validate)) {
            type(R.id.edtLastName, names[0])
            type(R.id.edtFirstName, names[1])
            type(R.id.edtLastNameKana, names[2])
            type(R.id.edtFirstNameKana, names[3])
            tap(find("Register")!!)
            // The validation dialog is read right after the tap, with no wait.
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals(activity.getString(message), shadowOf(dialog).message.toString())
            // Dismissed so the next case's dialog is the latest one.
            dialog.dismiss()
        }
        // Without access: the first tap asks for it; once refused, the next one points to the settings.
        tap(activity.findViewById(R.id.imgAvatar))
        tap(activity.findViewById(R.id.imgAvatar))
        assertEquals(activity.getString(R.string.cant_access_camera_or_gallery), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
