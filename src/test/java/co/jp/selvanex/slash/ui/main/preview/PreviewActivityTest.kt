/*
 * Launches PreviewActivity twice with the camera flag set. The first launch passes a local PNG
 * path under the image key and the second a test-server media URL under the video key. Each time
 * the test checks that only the matching view is visible. For video it also checks that the
 * player's current item carries the URL unchanged and is set to play when ready, and that the back
 * button finishes the activity.
 */
package co.jp.selvanex.slash.ui.main.preview

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** PreviewActivity shows a picture, or plays a video, from the path its callers pass. */
@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    @After
    fun tearDown() = AppRun.reset()

    /**
     * Every launch sets bundle.preview.is.camera to true alongside the single path extra.
     */
    private fun preview(extra: String, path: String) = AppRun.launch(PreviewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PreviewActivity::class.java).putExtra("bundle.preview.is.camera", true).putExtra(extra, path))

    @Test
    fun showsAPictureThenPlaysAVideo() {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "note.png")
        // Writes a real 64 by 64 PNG so the image view has a file to decode.
        picture.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = preview("bundle.preview.image.path", picture.path)
        // The drawable can be set after the launch returns, so the test waits instead of asserting
        // at once.
        assertTrue(AppRun.waitUntil { image.findViewById<ImageView>(R.id.ivPreviewImage).drawable != null })
        assertEquals(View.GONE, image.findViewById<View>(R.id.pvPreviewVideo).visibility)

        val url = AppRun.server.url() + "media/lesson.mp4"
        val video = preview("bundle.preview.video.path", url)
        val player = video.findViewById<PlayerView>(R.id.pvPreviewVideo)
        assertEquals(View.VISIBLE, player.visibility)
        assertEquals(View.GONE, video.findViewById<View>(R.id.ivPreviewImage).visibility)
        // The current media item's URI must equal the passed URL string exactly.
        assertEquals(url, player.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue(player.player!!.playWhenReady)
        video.findViewById<View>(R.id.btnBack).performClick()
        // The back button finishes the activity rather than leaving it open.
        assertTrue(AppRun.waitUntil { video.isFinishing })
    }
}
