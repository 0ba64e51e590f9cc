/*
 * Drives the target screen of the mandala chart against the backend. Each test first names target
 * 0 and its step 0 with MandalaRun.nameStep, then opens the chart's first tile through openTarget
 * and taps the centre and side buttons. Renames go through the input dialog, and step names go
 * through the bottom sheet with its date picker. Every result is checked twice: on screen, and by
 * reading the schedule group back from the backend. MandalaRun.reset runs after each test.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import android.app.DatePickerDialog
import android.widget.EditText
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.alert
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.click
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.dialog
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.shown
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.string
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.waitFor
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteListFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.NotePatternFragment
import co.jp.selvanex.slash.util.DateTimeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** One target of the chart and its eight steps. */
@RunWith(RobolectricTestRunner::class)
class CreateMandalaFragmentTest {
    /**
     * JUnit runs this after every test, pass or fail, so the next test's sign-in and launch start
     * from what AppRun.reset leaves.
     */
    @After
    fun tearDown() = MandalaRun.reset()

    /**
     * Launches MainActivity as the account and opens the chart. It then taps the first child of
     * layoutShc1, which leads to the target screen. shown() waits for that screen to be on top and
     * fails the test if it never is.
     */
    private fun openTarget(a: AppRun.Account): CreateMandalaFragment {
        MandalaRun.main(a)
        click(MandalaRun.chart().requireView().findViewById<android.view.ViewGroup>(R.id.layoutShc1).getChildAt(0))
        return shown()
    }

    @Test
    fun renamesTheTargetSetsAStepAndOpensItsNotes() {
        val a = AppRun.account()
        // Seeds target 0 as Turns and step 0 as Pirouette before launch, so the chart loads them.
        // The returned step id is compared at the end with the note list's argument.
        val pirouette = MandalaRun.nameStep(a, 0, 0, "Turns", "Pirouette")
        val target = openTarget(a)
        val view = target.requireView()

        // The centre button opens the input dialog for the target name. The backend read
        // afterwards confirms the rename was saved, not only drawn.
        click(R.id.btnShcOverviewCenter, view)
        MandalaRun.input("Spins")
        waitFor { "Spins" in AppRun.texts() }
        assertEquals("Spins", MandalaRun.target(a, 0).getString("ScheduleName"))

        // Button 2 edits step index 1, which is why the backend check below reads Steps[1].
        click(R.id.btnShcOverview2, view)
        val sheet = dialog()
        sheet.findViewById<EditText>(R.id.edtTitle).setText("Fouette")
        click(R.id.layoutExpire, sheet.window!!.decorView)
        // Thirty days from today. The same Calendar is formatted with
        // DateTimeUtil.getDateFromCalendar to compare with the saved ExpiryDate.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 30) }
        (dialog() as DatePickerDialog).apply { updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]) }
            .getButton(DatePickerDialog.BUTTON_POSITIVE).let { click(it) }
        click(R.id.btnSave, sheet.window!!.decorView)
        waitFor { "Fouette" in AppRun.texts() }
        val step = MandalaRun.target(a, 0).getJSONArray("Steps").getJSONObject(1)
        assertEquals("Fouette" to DateTimeUtil.getDateFromCalendar(day), step.getString("StepName") to step.getString("ExpiryDate"))

        // The expected list holds one Target named Spins with one StepObj: the id and name of step
        // 1 as read back from the backend.
        click(R.id.btnMandalaChildCreateNote, view)
        shown<NotePatternFragment>()
        assertEquals(listOf(MandalaDataManager.Target("Spins", arrayListOf(MandalaDataManager.StepObj(step.getInt("Id"), "Fouette")))),
            MandalaDataManager.dataTargetStep)
        MandalaRun.back()

        // Button 1 is step 0, so the note list opens with the id nameStep returned for Pirouette.
        click(R.id.btnShcOverview1, shown<CreateMandalaFragment>().requireView())
        assertEquals(pirouette, shown<NoteListFragment>().requireArguments().getInt("bundle.id.step"))
    }

    @Test
    fun aStepNeedsATitleAndABlankNameIsNotSaved() {
        val a = AppRun.account()
        MandalaRun.nameStep(a, 0, 0, "Turns", "Pirouette")
        val view = openTarget(a).requireView()

        // An empty name brings up the enter-title alert, and the backend still holds Turns.
        click(R.id.btnShcOverviewCenter, view)
        MandalaRun.input("")
        assertEquals(string(R.string.mandala_child_msg_enter_title), alert())
        assertEquals("Turns", MandalaRun.target(a, 0).getString("ScheduleName"))

        // Button 3 is step index 2. A title of only spaces also gets an alert, and the step's name
        // stays empty on the backend.
        click(R.id.btnShcOverview3, view)
        val sheet = dialog()
        sheet.findViewById<EditText>(R.id.edtTitle).setText("  ")
        click(R.id.btnSave, sheet.window!!.decorView)
        assertEquals(string(R.string.mandala_child_bottom_sheet_msg_enter_title), alert())
        assertEquals("", MandalaRun.target(a, 0).getJSONArray("Steps").getJSONObject(2).getString("StepName"))
    }
}
