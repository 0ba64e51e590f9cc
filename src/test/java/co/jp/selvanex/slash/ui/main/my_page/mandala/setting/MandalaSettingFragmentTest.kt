/*
 * Drives the premium chart-theme settings screen against the test server. Each test seeds an
 * account with a named step, opens the chart as a premium user, then opens settings from the
 * chart's imgSchedulerSetting button, and saves with the button of the same id on the settings
 * view. openSettings records the chart's group object so that save can wait until the chart holds
 * a different one, which marks the end of the reload before the server copy is read. Colours are
 * read from the server group's Schedules array and the background from its Avatar field.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaChartFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.click
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.row
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.shown
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The chart's theme settings (premium): colours and background. */
@RunWith(RobolectricTestRunner::class)
class MandalaSettingFragmentTest {
    @After
    fun tearDown() = MandalaRun.reset()

    /**
     * Set by openSettings and read by save, so every save must follow an openSettings on the same
     * chart.
     */
    private lateinit var chart: MandalaChartFragment
    /**
     * The chart's group object before settings opened. save compares it by identity (!==), so a
     * newly loaded object counts as a reload even when its contents are equal.
     */
    private var loaded: Any? = null

    private fun openSettings(): View {
        chart = shown()
        loaded = chart.mandalaGroupObj
        // The chart's settings button has the same id as the save button on the settings screen,
        // which save clicks.
        click(R.id.imgSchedulerSetting, chart.requireView())
        return shown<MandalaSettingFragment>().requireView()
    }

    /** Saves, which closes the settings; the chart reloads (and its loading overlay goes). */
    private fun save(view: View) {
        click(R.id.imgSchedulerSetting, view)
        shown<MandalaChartFragment>()
        // Waits until the chart has replaced its group object, meaning it reloaded after the save.
        waitFor { chart.mandalaGroupObj !== loaded }
        MandalaRun.loaded()
    }

    /**
     * Reads the colours of schedules 0 to 7 from the server's copy of the group. getJSONArray and
     * getJSONObject throw if the array or one of its first eight entries is missing.
     */
    private fun colors(a: AppRun.Account) = MandalaRun.group(a).getJSONArray("Schedules").let { s -> (0..7).map { s.getJSONObject(it).getString("Color") } }

    @Test
    fun savesAChosenColourThenTheDefaults() {
        val a = AppRun.account()
        MandalaRun.nameStep(a, 0, 0, "Turns", "Pirouette")
        MandalaRun.main(a, premium = true)
        MandalaRun.chart()
        val defaults = colors(a)
        var view = openSettings()
        // Before tapping, waits until the screen's default colours equal the server's current
        // ones, so the later reset is compared against a known list.
        waitFor { shown<MandalaSettingFragment>().viewModel.listDefaultColor == defaults }
        // Picks the schedule at index 1 and the first swatch of the colour row shown for it. Only
        // that index is expected to change.
        click(R.id.btnShcOverview2, view)
        click(row(view.findViewById(R.id.myRC)).findViewById(R.id.img1))
        save(view)
        waitFor { colors(a)[1] == "F0568C" }
        // Every schedule except index 1 keeps its starting colour.
        assertEquals(defaults.filterIndexed { i, _ -> i != 1 }, colors(a).filterIndexed { i, _ -> i != 1 })

        view = openSettings()
        waitFor { shown<MandalaSettingFragment>().viewModel.listDefaultColor == defaults }
        // Resetting to defaults must bring back all eight original colours, including index 1.
        click(R.id.tvSetDefaultColor, view)
        save(view)
        waitFor { colors(a) == defaults }
    }

    @Test
    fun setsABackgroundImageThroughTheUploadAndRemovesIt() {
        val a = AppRun.account()
        MandalaRun.nameStep(a, 0, 0, "Turns", "Pirouette")
        MandalaRun.main(a, premium = true)
        MandalaRun.chart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var view = openSettings()
        click(R.id.btnUpload, view)
        click(R.id.btnItemGallery, MandalaRun.dialog().window!!.decorView)
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "stage.png")
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val started = shadowOf(AppRun.activity).nextStartedActivityForResult
        shadowOf(AppRun.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        assertTrue(view.findViewById<View>(R.id.tvSetDefaultBackground).isShown)
        save(view)
        waitFor { !MandalaRun.group(a).isNull("Avatar") }
        val url = MandalaRun.group(a).getJSONObject("Avatar").getString("Path")
        assertTrue(java.net.URL(url).openStream().use { it.readBytes() }.isNotEmpty())

        view = openSettings()
        click(R.id.tvSetDefaultBackground, view)
        save(view)
        waitFor { MandalaRun.group(a).isNull("Avatar") }
    }
}
