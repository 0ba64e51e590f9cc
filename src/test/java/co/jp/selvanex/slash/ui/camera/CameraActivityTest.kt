/*
 * Walks from the note form to CameraActivity through MandalaRun's helpers. A premium account with
 * a named mandala step opens the quick note, whose row opens NoteCreateFragment; the image area
 * opens the choice dialog, and its camera button starts CameraActivity. After the camera closes,
 * the test writes a capture file, sets AppManager.pathImageCapture and pushes
 * EVENT_NOTE_CAPTURE_IMAGE_DONE, expecting the form's image view to become visible. The class
 * implements Constants so that event name is in scope, and tearDown resets MandalaRun.
 */
package co.jp.selvanex.slash.ui.camera

import android.Manifest
import android.view.View
import co.bribemex.my.library.event.EventSource
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.system.Constants
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.click
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.dialog
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.row
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.shown
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.waitFor
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The note form's camera choice opens CameraActivity, whose back closes it; the form shows the capture it hands back. */
@RunWith(RobolectricTestRunner::class)
class CameraActivityTest : Constants {
    @After
    fun tearDown() = MandalaRun.reset()

    @Test
    fun theNoteFormOpensTheCameraAndShowsTheCaptureHandedBack() {
        val a = AppRun.account()
        // Sets up a named step for the account, then opens Main as a premium user before the quick
        // note is reached.
        MandalaRun.nameStep(a, 0, 0, "Turns", "Pirouette")
        MandalaRun.main(a, premium = true)
        // Clicking a row of the quick note's recyclerFree list opens the note form.
        click(row(MandalaRun.quickNote().requireView().findViewById(R.id.recyclerFree)))
        val form = shown<NoteCreateFragment>().requireView()
        // Camera, storage and audio access are granted before the tap, so the app goes on to the
        // camera instead of asking for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        click(form.findViewById<View>(R.id.ivNoteCreateImg).parent as View)
        // The choice is shown as a Dialog, so its camera button is looked up in the dialog
        // window's decor view.
        click(R.id.btnItemCamera, dialog().window!!.decorView)
        val camera = AppRun.follow()
        assertEquals(CameraActivity::class.java, camera!!.javaClass)
        click(camera.findViewById<View>(R.id.btnBack))
        // The camera's back button must finish the activity.
        assertTrue(camera.isFinishing)

        // No camera device runs under Robolectric: the capture is handed back as onImageSaved does it.
        AppManager.pathImageCapture = File(RuntimeEnvironment.getApplication().cacheDir, "capture.jpg").apply { writeBytes(ByteArray(2048)) }.path
        // The path is set before the event is pushed, since the form reads the capture from
        // AppManager.pathImageCapture.
        Stream.pushEvent(EVENT_NOTE_CAPTURE_IMAGE_DONE, true, EventSource.BEHAVIOR)
        // waitFor polls until the form has turned the image view visible.
        waitFor { form.findViewById<View>(R.id.ivNoteCreateImg).visibility == View.VISIBLE }
    }
}
