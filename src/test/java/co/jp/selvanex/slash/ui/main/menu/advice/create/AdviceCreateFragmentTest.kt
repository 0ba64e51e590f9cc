/*
 * Drives the consultation composer opened from the Advice tab. openCreate signs in a fresh account
 * and taps the link in the first row of recyclerAdvice. pick answers the gallery's pick intent
 * with a sparse file of a chosen size in the cache folder. One test posts trimmed, anonymous text
 * with a 1 KB image and checks what the backend keeps through a keyword search. The other checks
 * the size limits shown in alert dialogs and that neither rejected file gets a preview.
 */
package co.jp.selvanex.slash.ui.main.menu.advice.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.settle
import co.jp.selvanex.slash.AppRun.tap
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.menu.MenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.io.RandomAccessFile

/** Post an advice with text, anonymity and one image or video uploaded through S3Repository. */
@RunWith(RobolectricTestRunner::class)
class AdviceCreateFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    /** Waits as AppRun.waitUntil does, letting the main looper's clock run frames (layout) and delayed tasks too. */
    private fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) =
        AppRun.waitWithClock(timeoutMs, condition = condition)

    /**
     * The nanosecond stamp lets the keyword search find only the advice this run posted.
     */
    private val tag = "ask${System.nanoTime()}"
    private val postButton get() = main.findViewById<View>(R.id.btnPost)

    /** Menu, Advice tab, then the header's "post consultation". */
    private fun openCreate(): AppRun.Account {
        val me = AppRun.account()
        AppRun.signIn(me)
        AppRun.launch(MainActivity::class.java)
        AppRun.menu(1)
        // Row 0 of the advice list is the header, and its textView2 opens the composer.
        tap(AppRun.rows(main.findViewById(R.id.recyclerAdvice))[0].findViewById(R.id.textView2))
        assertTrue(waitFor { top() is AdviceCreateFragment })
        return me
    }

    /** Picks a file of the given size from the gallery. */
    private fun pick(name: String, size: Long) {
        // Grants the storage permissions before the media tap, which the test then expects to
        // start ACTION_PICK.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(main.findViewById(R.id.ivMedia))
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // setLength gives the file its size without writing any content, which is enough for the
        // size checks.
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        // Hands a result back to main as if the user had picked this file in the gallery.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }

    @Test
    fun postsAnAnonymousAdviceWithAnImage() {
        val me = openCreate()
        // Post stays disabled while the composer is empty.
        assertFalse(postButton.isEnabled)
        // The surrounding spaces must be trimmed before posting, as the later Content assertion
        // shows.
        main.findViewById<EditText>(R.id.edtConfusion).setText("  $tag how to spot?  ")
        main.findViewById<CheckBox>(R.id.cbAnonymous).isChecked = true
        pick("photo.png", 1024)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivPreview).visibility)
        assertTrue(postButton.isEnabled)
        tap(postButton)
        // 15 s covers the upload and the create call; being back on MenuFragment means the post
        // finished.
        assertTrue(waitFor(15000) { top() is MenuFragment })

        val kept = AppRun.request("advice/get-advice?keyword=$tag", me.token).getJSONObject("data").getJSONArray("items")
        assertEquals(1, kept.length())
        assertEquals("$tag how to spot?", kept.getJSONObject(0).getString("Content"))
        // The anonymous checkbox is stored as IsPrivate true.
        assertTrue(kept.getJSONObject(0).getBoolean("IsPrivate"))
        assertEquals("IMAGES", kept.getJSONObject(0).getJSONObject("Attachment").getString("Type"))
    }

    @Test
    fun refusesAnImageOver5MbAndAVideoOver50Mb() {
        openCreate()
        // 6 MB is above the 5 MB limit for images.
        pick("big.png", 6L * 1024 * 1024)
        assertEquals("The image must be 5 MB or smaller.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // 51 MB with an .mp4 name, just above the 50 MB limit for videos.
        pick("my-video.mp4", 51L * 1024 * 1024)
        assertEquals("The video must be 50 MB or smaller.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // Neither rejected file leaves a preview behind.
        assertEquals(View.GONE, main.findViewById<View>(R.id.ivPreview).visibility)
    }
}
