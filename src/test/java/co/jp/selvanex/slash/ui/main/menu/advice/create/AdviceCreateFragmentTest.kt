package co.jp.selvanex.slash.ui.main.menu.advice.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.bribemex.my.library.system.LAST_CLICK_TIME
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.menu.MenuFragment
import org.json.JSONObject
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
import java.net.HttpURLConnection
import java.net.URL

/** J31: post an advice with text, anonymity and one image or video uploaded through S3Repository. */
@RunWith(RobolectricTestRunner::class)
class AdviceCreateFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    /** Waits as AppRun.waitUntil does, letting the main looper's clock run frames (layout) and delayed tasks too. */
    private fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) =
        AppRun.waitWithClock(timeoutMs, condition = condition)

    /** Lets the screens settle as a user would before the next action (BaseFragment activates a view 100 ms late). */
    private fun settle() = SystemClock.uptimeMillis().let { start -> waitFor { SystemClock.uptimeMillis() - start >= 300 } }

    private val tag = "ask${System.nanoTime()}"
    private val main get() = AppRun.activity as MainActivity
    private fun shown() = main.supportFragmentManager.findFragmentById(R.id.container)
    private val postButton get() = main.findViewById<View>(R.id.btnPost)

    private fun tap(view: View) {
        LAST_CLICK_TIME = 0
        view.performClick()
        settle()
    }

    /** Menu, Advice tab, then the header's "post consultation". */
    private fun openCreate(): AppRun.Account {
        val me = AppRun.account()
        AppRun.signIn(me)
        AppRun.launch(MainActivity::class.java)
        settle()
        tap(main.findViewById(R.id.navigation_menu))
        main.findViewById<ViewPager>(R.id.viewPagerMenu).currentItem = 1
        val list = main.findViewById<RecyclerView>(R.id.recyclerAdvice)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1800)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.textView2))
        assertTrue(waitFor { shown() is AdviceCreateFragment })
        return me
    }

    /** Picks a file of the given size from the gallery. */
    private fun pick(name: String, size: Long) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(main.findViewById(R.id.ivMedia))
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }

    @Test
    fun postsAnAnonymousAdviceWithAnImage() {
        val me = openCreate()
        assertFalse(postButton.isEnabled)
        main.findViewById<EditText>(R.id.edtConfusion).setText("  $tag how to spot?  ")
        main.findViewById<CheckBox>(R.id.cbAnonymous).isChecked = true
        pick("photo.png", 1024)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivPreview).visibility)
        assertTrue(postButton.isEnabled)
        tap(postButton)
        assertTrue(waitFor(15000) { shown() is MenuFragment })

        val connection = URL(AppRun.server.url() + "advice/get-advice?keyword=$tag").openConnection() as HttpURLConnection
        connection.setRequestProperty("x-access-token", me.token)
        val kept = JSONObject(connection.inputStream.bufferedReader().readText()).getJSONObject("data").getJSONArray("items")
        assertEquals(1, kept.length())
        assertEquals("$tag how to spot?", kept.getJSONObject(0).getString("Content"))
        assertTrue(kept.getJSONObject(0).getBoolean("IsPrivate"))
        assertEquals("IMAGES", kept.getJSONObject(0).getJSONObject("Attachment").getString("Type"))
    }

    @Test
    fun refusesAnImageOver5MbAndAVideoOver50Mb() {
        openCreate()
        pick("big.png", 6L * 1024 * 1024)
        assertEquals("The image must be 5 MB or smaller.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        pick("my-video.mp4", 51L * 1024 * 1024)
        assertEquals("The video must be 50 MB or smaller.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.ivPreview).visibility)
    }
}
