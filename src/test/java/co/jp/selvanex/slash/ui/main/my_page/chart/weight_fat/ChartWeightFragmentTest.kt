/*
 * Robolectric tests of the weight and body-fat chart. Body-check notes are seeded through AppRun
 * and backdated by reflection, then the app is driven from the main screen through My Page and the
 * chart picker to the chart. Assertions read the y values of the chart's first data set and the
 * date-range label. They wait with AppRun.waitUntil because the screens load their data
 * asynchronously.
 */
package co.jp.selvanex.slash.ui.main.my_page.chart.weight_fat

import android.content.DialogInterface
import android.widget.TextView
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.settle
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.MyPageFragment
import co.jp.selvanex.slash.ui.main.my_page.chart.PreChartFragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate

/** The weight and body-fat chart from My Page. */
@RunWith(RobolectricTestRunner::class)
class ChartWeightFragmentTest {
    /**
     * Runs after every test, pass or fail, so each test starts from whatever state AppRun.reset
     * leaves.
     */
    @After
    fun tearDown() = AppRun.reset()

    /** Taps as a user would: time passes before and after, so the screens' delayed work runs. */
    private fun tap(id: Int) {
        settle(); AppRun.tap(id)
    }

    /** A body-check note made as the note form sends it (a JSON body), dated [daysAgo] days back. */
    private fun bodyNote(account: AppRun.Account, weight: String, fat: String, daysAgo: Long = 0) {
        // The first input carries the weight and the second the fat, each as a string, in the JSON
        // array the note body embeds.
        val inputs = JSONArray().put(JSONObject().put("inputId", 122).put("value", weight)).put(JSONObject().put("inputId", 123).put("value", fat))
        // The body is spliced in as raw JSON text, so inputs is rendered through JSONArray's
        // toString; the returned id keys the note on the server.
        val id = AppRun.note(account, """"targetToday":"Body check","inputs":$inputs""", theme = 102)
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones, and isAccessible lets private fields be read and written.
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }
        val api = field(AppRun.server, "api").get(AppRun.server)
        val note = (field(api, "notes").get(api) as Map<*, *>)[id]!!
        // Notes are stamped when made, so without this every note would fall on today and the
        // chart would have one day of data instead of eight.
        field(note, "created").set(note, Instant.now().minus(Duration.ofDays(daysAgo)))
    }

    private fun openChart(account: AppRun.Account, button: Int) {
        AppRun.signIn(account)
        // Both this preference and the manager flag are cleared before launch, because the main
        // screen reads them as it starts.
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.app.new.install", false) // not a first run: no mandala tutorial
        MandalaDataManager.isShowMandalaTutorial = false
        AppRun.launch(MainActivity::class.java)
        tap(R.id.navigation_my_page)
        assertTrue(AppRun.waitUntil { top() is MyPageFragment })
        tap(R.id.rlChart)
        assertTrue(AppRun.waitUntil { top() is PreChartFragment })
        tap(button)
        assertTrue(AppRun.waitUntil { top() is ChartWeightFragment })
    }

    /**
     * Null when the chart has no data yet or no first data set, so waits on it simply keep polling
     * instead of failing.
     */
    private fun points() = (main.findViewById<LineChart>(R.id.chart).data?.getDataSetByIndex(0) as LineDataSet?)?.values?.map { it.y }

    /**
     * The date-range label, compared as plain text against LocalDate's ISO form.
     */
    private fun range() = main.findViewById<TextView>(R.id.tvDateRanger).text.toString()

    @Test
    fun showsWeightByDayAndWeekPagesAndBodyFat() {
        // For daysAgo 7 down to 0 the weight is 60 - daysAgo, so the notes run from 53 (a week
        // ago) to 60 (today), all at fat 21.
        val me = AppRun.account()
        (7L downTo 0).forEach { bodyNote(me, "${60 - it}", "21", it) } // eight days: a page of seven and an older one
        openChart(me, R.id.btnChartWeight)
        // The newest seven-day page covers days 6..0 back, weights 54 to 60; 53 falls onto the
        // older page.
        val newest = (54..60).map { it.toFloat() }
        assertTrue(AppRun.waitUntil { points() == newest })
        val today = LocalDate.now()
        // Seven days inclusive: six days back through today.
        assertEquals("${today.minusDays(6)} ~ $today", range())

        tap(R.id.btnPre)
        assertTrue(AppRun.waitUntil { points() == listOf(53f) })
        tap(R.id.btnPre) // no older page: the chart stays
        // The result is ignored; nothing is expected to change, so the call only lets pending work
        // run before the chart is checked again.
        AppRun.waitUntil { true }
        assertEquals(listOf(53f), points())
        tap(R.id.btnNext) // one tap back to the newer page
        assertTrue(AppRun.waitUntil { points() == newest })
        tap(R.id.btnPre)
        assertTrue(AppRun.waitUntil { points() == listOf(53f) })
        tap(R.id.btnChartDay) // the filter already on: the day page stays, the week page keeps its own
        AppRun.waitUntil { true }
        assertEquals(listOf(53f), points())

        tap(R.id.btnChartWeek)
        // The Monday of the current week; with() stays in the same ISO week, so a Sunday gives the
        // Monday six days earlier.
        val monday = today.with(DayOfWeek.MONDAY)
        // The expected range runs from the Monday of the week holding the oldest note (seven days
        // back) to this week's Monday, so two weekly points span it.
        assertTrue(AppRun.waitUntil { range() == "${today.minusDays(7).with(DayOfWeek.MONDAY)} ~ $monday" })

        // Going back returns to the chart picker, so the body-fat button opens a fresh chart.
        main.onBackPressed()
        assertTrue(AppRun.waitUntil { top() is PreChartFragment })
        tap(R.id.btnChartBodyFat)
        // The body-fat chart shows the newest seven days, all at 21.
        assertTrue(AppRun.waitUntil { top() is ChartWeightFragment && points() == List(7) { 21f } })
    }

    @Test
    fun noDataShowsTheMessageAndGoesBack() {
        // A fresh account has no notes, so the chart has nothing to plot.
        openChart(AppRun.account(), R.id.btnChartWeight)
        assertTrue(AppRun.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(main.getString(R.string.graph_msg_nodata), shadowOf(dialog).message.toString())
        // Confirming the no-data message is what sends the screen back to the picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.waitUntil { top() is PreChartFragment })
    }
}
