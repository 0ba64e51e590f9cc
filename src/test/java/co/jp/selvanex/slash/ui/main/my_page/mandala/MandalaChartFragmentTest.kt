/*
 * Robolectric tests of the mandala chart, built on MandalaRun to seed data, launch, tap and wait.
 * The chart is addressed through its tile layouts, and its effects are checked on the server
 * through MandalaRun.group. The tests cover renaming the goal, opening a target, the premium gate
 * on settings, reloading after a refresh event and the first-run tutorial. The tutorial shows on a
 * new install and blocks back until it ends or is skipped.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import co.bribemex.my.library.event.Stream
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.alert
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.click
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.input
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.shown
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.waitFor
import co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingFragment
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My mandala chart, opened from My Page. */
@RunWith(RobolectricTestRunner::class)
class MandalaChartFragmentTest {
    @After
    fun tearDown() = MandalaRun.reset()

    /**
     * A tile is a child of one block layout, indexed from 0 in its order.
     */
    private fun tile(chart: MandalaChartFragment, block: Int, child: Int) =
        chart.requireView().findViewById<ViewGroup>(block).getChildAt(child)

    @Test
    fun renamesTheGoalAndOpensATarget() {
        val a = AppRun.account()
        MandalaRun.nameStep(a, 0, 0, "Turns", "Pirouette")
        MandalaRun.main(a)
        val chart = MandalaRun.chart()
        waitFor { "Turns" in AppRun.texts() && "Pirouette" in AppRun.texts() }

        // The centre tile of the centre block edits the goal, which the server stores as
        // GroupName.
        click(tile(chart, R.id.layoutShcCenter, 0))
        input("Principal by 2030")
        waitFor { "Principal by 2030" in AppRun.texts() }
        assertEquals("Principal by 2030", MandalaRun.group(a).getString("GroupName"))

        click(tile(chart, R.id.layoutShcCenter, 8))
        // A blank entry is refused with a message and the goal keeps its name.
        input("   ")
        assertEquals(MandalaRun.string(R.string.mandala_chart_msg_enter_target), alert())
        assertEquals("Principal by 2030", MandalaRun.group(a).getString("GroupName"))

        // A tile in an outer block opens the step editor, which shows the name set above for the
        // target.
        click(tile(chart, R.id.layoutShc1, 3))
        shown<CreateMandalaFragment>()
        assertTrue("Turns" in AppRun.texts())
    }

    @Test
    fun settingsArePremiumOnlyAndTheChartReloadsOnRefresh() {
        val a = AppRun.account()
        MandalaRun.nameStep(a, 1, 0, "Jumps", "Sissonne")
        MandalaRun.main(a)
        // Without premium the settings icon leads to the premium screen.
        click(MandalaRun.chart().requireView().findViewById<View>(R.id.imgSchedulerSetting))
        shown<PremiumFragment>()

        MandalaRun.back()
        shown<MandalaChartFragment>()
        // The name is changed on the server only; the chart shows it after the refresh event
        // below.
        MandalaRun.nameStep(a, 1, 0, "Leaps", "Sissonne")
        Stream.pushEvent("event.refresh.my.mandala", true)
        waitFor { "Leaps" in AppRun.texts() }

        // Premium is turned on in the manager before going back, so the next tap on settings opens
        // them.
        AppManager.userIsPremium = true
        MandalaRun.back()
        click(MandalaRun.chart().requireView().findViewById<View>(R.id.imgSchedulerSetting))
        shown<MandalaSettingFragment>()
    }

    /** Waits for the next input dialog of the tutorial, then fills it. */
    private fun next(text: String) {
        val before = MandalaRun.dialog()
        // The dialog must be both new and showing, since a fresh instance may not be on screen
        // yet.
        waitFor { MandalaRun.dialog().let { it != before && it.isShowing } }
        input(text)
    }

    /** The first-run tutorial on a new install with no content; back is blocked while it shows. */
    @Test
    fun firstRunTutorialNamesTheChartAndAStepThenEnds() {
        val a = AppRun.account()
        MandalaRun.main(a, newInstall = true)
        MandalaRun.tab(R.id.navigation_my_page)
        // Back is blocked while the tutorial runs, so the activity must not be finishing.
        MandalaRun.back()
        assertFalse(AppRun.activity.isFinishing)
        MandalaRun.tap("Mandala")
        shown<MandalaChartFragment>()
        // The dialog showing before Start, so the wait below can tell the tutorial's own input
        // dialog apart.
        val first: android.app.Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        MandalaRun.tap("Start")
        waitFor { MandalaRun.dialog() != first }
        input("Principal")
        // Elements 1 and 2 open on a tap; each later one a second after the last is entered.
        MandalaRun.tap(MandalaRun.string(R.string.tutorial_f1_element_msg))
        input("Target1")
        MandalaRun.tap("Next")
        input("Target2")
        (3..8).forEach { next("Target$it") }
        MandalaRun.tap("Next")
        MandalaRun.tap("OK")
        shown<CreateMandalaFragment>()
        val sheet = MandalaRun.dialog()
        sheet.findViewById<EditText>(R.id.edtTitle).setText("Pirouette")
        // Saves from the sheet's own view tree, since the sheet's buttons live in its window.
        click(R.id.btnSave, sheet.window!!.decorView)
        // The closing message names the account.
        waitFor { MandalaRun.string(R.string.tutorial_f5_msg_done, a.name) in AppRun.texts() }
        MandalaRun.tap("OK")
        shown<MandalaChartFragment>()

        val group = MandalaRun.group(a)
        val targets = group.getJSONArray("Schedules")
        assertEquals("Principal", group.getString("GroupName"))
        // The eight tutorial entries are stored in order as schedules 0 to 7.
        assertEquals((1..8).map { "Target$it" }, (0..7).map { targets.getJSONObject(it).getString("ScheduleName") })
        assertEquals("Pirouette", targets.getJSONObject(0).getJSONArray("Steps").getJSONObject(0).getString("StepName"))
        // Ending the tutorial clears both the manager flag and the new-install preference.
        assertFalse(MandalaDataManager.isShowMandalaTutorial || prefs().getBoolean("pre.app.new.install", true))
    }

    /**
     * The shared preferences that hold the new-install flag.
     */
    private fun prefs() = org.koin.core.context.GlobalContext.get().koin.get<co.bribemex.my.library.di.module.SharedPreferencesUtil>()

    @Test
    fun skippingTheTutorialEndsItAndFreesBack() {
        MandalaRun.main(AppRun.account(), newInstall = true)
        MandalaRun.tab(R.id.navigation_my_page)
        MandalaRun.tap("Mandala")
        shown<MandalaChartFragment>()
        MandalaRun.back()
        // Back is still blocked, so the chart stays.
        shown<MandalaChartFragment>()
        click(R.id.btnSkipTutorial)
        // Skipping clears both flags just as finishing does.
        assertFalse(MandalaDataManager.isShowMandalaTutorial || prefs().getBoolean("pre.app.new.install", true))
        MandalaRun.back()
        // With the tutorial over, back returns to My Page.
        shown<co.jp.selvanex.slash.ui.main.my_page.MyPageFragment>()
    }
}
