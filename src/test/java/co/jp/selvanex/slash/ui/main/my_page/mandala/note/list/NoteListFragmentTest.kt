/*
 * Covers a step's note list opened from the target screen. Two notes are created on the backend
 * before launch. The test then checks their order, opens the preview and the editor, and deletes
 * through the confirm alert. count reads the step's totalCount from the backend, so each delete is
 * verified at the source, and delete answers the alert with either button.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.list

import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.alert
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.click
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.dialog
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.row
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.shown
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.waitFor
import co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateFragment
import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** A step's notes, from its tile on the target screen. */
@RunWith(RobolectricTestRunner::class)
class NoteListFragmentTest {
    @After
    fun tearDown() = MandalaRun.reset()

    private fun list() = shown<NoteListFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerNoteList)

    /**
     * Only totalCount is used, so the items this request returns do not matter.
     */
    private fun count(a: AppRun.Account, step: Int) =
        AppRun.request("note/get-step-note?stepId=$step&offset=1", a.token).getJSONObject("data").getInt("totalCount")

    private fun delete(confirm: Boolean) {
        click(row(list()).findViewById(R.id.ivItemNoteMenu))
        click(R.id.btnItemNoteListDelete, dialog().window!!.decorView)
        assertEquals(MandalaRun.string(R.string.note_list_dialog_message), alert())
        click((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(if (confirm) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE))
    }

    @Test
    fun listsPreviewsEditsAndDeletesAStepsNotes() {
        val a = AppRun.account()
        val step = MandalaRun.nameStep(a, 0, 0, "Turns", "Pirouette")
        MandalaRun.note(a, step, "First")
        MandalaRun.note(a, step, "Second")
        MandalaRun.main(a)
        click(MandalaRun.chart().requireView().findViewById<android.view.ViewGroup>(R.id.layoutShc1).getChildAt(0))
        click(R.id.btnShcOverview1, shown<CreateMandalaFragment>().requireView())
        // Waits for the second row so both notes are bound. The note created last, Second, is
        // listed first.
        row(list(), 1)
        assertEquals(listOf("Second", "First"), AppRun.texts().filter { it == "First" || it == "Second" })

        // Row 0 is Second, and the preview shows its text.
        click(row(list()))
        shown<PreviewNoteFragment>()
        waitFor { "Second" in AppRun.texts() }
        MandalaRun.back()
        click(row(list()).findViewById(R.id.ivItemNoteMenu))
        click(R.id.btnItemNoteListEdit, dialog().window!!.decorView)
        // Opened from the menu's Edit, the editor's mode argument is checked to be 2.
        assertEquals(2, shown<NoteCreateFragment>().requireArguments().getInt("bundle.set.mode"))
        MandalaRun.back()

        // Cancelling keeps both notes. Confirming removes the top note, Second, from the screen
        // and from the backend.
        delete(confirm = false)
        assertEquals(2, count(a, step))
        delete(confirm = true)
        waitFor { "Second" !in AppRun.texts() }
        assertEquals(1, count(a, step))
        // Deleting the last note returns to the target screen, and the backend count reaches 0.
        delete(confirm = true)
        shown<CreateMandalaFragment>()
        assertEquals(0, count(a, step))
    }
}
