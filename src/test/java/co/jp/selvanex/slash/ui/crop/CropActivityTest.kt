/*
 * Writes a 640×480 PNG to the cache and launches CropActivity with its file Uri under
 * BUNDLE_IMAGE_CROP, then presses OK or Cancel. OK must finish with RESULT_OK and a cropUri extra
 * naming a 300×300 file. Cancel must finish with RESULT_CANCELED. Each press uses its own activity
 * from open().
 */
package co.jp.selvanex.slash.ui.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** CropActivity crops the picture it is given and hands back the Uri of the crop. */
@RunWith(RobolectricTestRunner::class)
class CropActivityTest {
    @After
    fun tearDown() = AppRun.reset()

    private fun open(): CropActivity {
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "picture.png")
        // The 100 is the quality argument, which PNG, being lossless, does not use.
        picture.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return AppRun.launch(CropActivity::class.java, Intent(app, CropActivity::class.java)
            .putExtra(CropActivity.BUNDLE_IMAGE_CROP, Uri.fromFile(picture)))
    }

    @Test
    fun okHandsBackASquareCropAndCancelHandsBackNothing() {
        val crop = open()
        crop.findViewById<View>(R.id.btnCropOk).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        assertTrue(crop.isFinishing)
        // The crop comes back as a file Uri, so its path can be decoded directly.
        val saved = shadowOf(crop).resultIntent.getParcelableExtra<Uri>("cropUri")!!
        // inJustDecodeBounds makes decodeFile fill in only width and height, without loading
        // pixels.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(saved.path, size)
        // The 640×480 input comes back as a 300×300 square.
        assertEquals(300 to 300, size.outWidth to size.outHeight)

        val cancelled = open()
        cancelled.findViewById<View>(R.id.btnCropCancel).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
        assertTrue(cancelled.isFinishing)
    }
}
