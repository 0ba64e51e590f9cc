/*
 * Checks the Note tab's list of the user's own notes against notes seeded on the server. openTab
 * shows the main screen for the account, switches to the Note tab and returns its RecyclerView.
 * The row that row gives without an index holds the search box and its search and clear buttons,
 * so note rows begin at index 1. The first test covers search and clear, the chart popup opened
 * from a note's target, that popup closing when the screen is recreated, the comment screen and
 * the note preview. The second test seeds 21 notes to check paging.
 */
package co.jp.selvanex.slash.ui.main.note

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.comment.CommentFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.click
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.row
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.shown
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.waitFor
import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The Note tab, my notes. */
@RunWith(RobolectricTestRunner::class)
class NoteMenuFragmentTest {
    @After
    fun tearDown() = MandalaRun.reset()

    private fun openTab(a: AppRun.Account): RecyclerView {
        MandalaRun.main(a)
        MandalaRun.tab(R.id.navigation_note)
        return shown<NoteMenuFragment>().requireView().findViewById(R.id.recyclerNoteMenu)
    }

    @Test
    fun listsSearchesAndOpensMyNotes() {
        val a = AppRun.account()
        val step = MandalaRun.nameStep(a, 2, 0, "Turns", "Pirouette")
        MandalaRun.note(a, step, "Double pirouette")
        MandalaRun.note(a, step, "Balance")
        var list = openTab(a)
        waitFor { AppRun.texts().containsAll(listOf("Double pirouette", "Balance")) }

        // With an empty search box the clear button stays hidden.
        assertEquals(View.GONE, row(list).findViewById<View>(R.id.btnClear).visibility)
        row(list).findViewById<EditText>(R.id.editTabSearch).setText("Bal")
        click(R.id.btnSearch, row(list))
        // Filtering by "Bal" must drop the other note and keep the query in the box, with the
        // clear button now visible.
        waitFor { "Double pirouette" !in AppRun.texts() }
        assertTrue("Balance" in AppRun.texts())
        assertEquals("Bal", row(list).findViewById<EditText>(R.id.editTabSearch).text.toString())
        assertEquals(View.VISIBLE, row(list).findViewById<View>(R.id.btnClear).visibility)
        click(R.id.btnClear, row(list))
        waitFor { "Double pirouette" in AppRun.texts() }
        assertEquals("", row(list).findViewById<EditText>(R.id.editTabSearch).text.toString())
        assertEquals(View.GONE, row(list).findViewById<View>(R.id.btnClear).visibility)

        // Tapping the target of the note in row 1 opens a popup that shows the step name "Turns".
        click(row(list, 1).findViewById(R.id.tvItemNoteMandala))
        waitFor { ShadowDialog.getLatestDialog()?.let { "Turns" in AppRun.texts(it.window!!.decorView) } == true }
        // A rotation recreates the screen (it starts again on the first tab), and the target popup closes.
        AppRun.controllers.last().recreate()
        assertFalse(MandalaRun.dialog().isShowing)
        // Recreation returns the screen to its first tab, so the Note tab is opened again and the
        // list is looked up anew rather than reusing the detached one.
        MandalaRun.tab(R.id.navigation_note)
        list = shown<NoteMenuFragment>().requireView().findViewById(R.id.recyclerNoteMenu)
        click(row(list, 1).findViewById(R.id.tvItemNoteComment))
        shown<CommentFragment>()
        MandalaRun.back()
        // The list is found again here instead of reusing list, because returning from the comment
        // screen can give the fragment a new view.
        click(row(shown<NoteMenuFragment>().requireView().findViewById(R.id.recyclerNoteMenu), 1))
        shown<PreviewNoteFragment>()
        waitFor { "Balance" in AppRun.texts() }
    }

    @Test
    fun loadsTheNextPageWithoutSkippingANote() {
        val a = AppRun.account()
        val step = MandalaRun.nameStep(a, 0, 0, "Turns", "Pirouette")
        // Twenty-one notes, so reaching the end of the list must load more.
        repeat(21) { MandalaRun.note(a, step, "Note $it") }
        val list = openTab(a)
        waitFor { list.adapter!!.itemCount >= 21 }
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        // Waiting for "Note 0", the note created first, stands in for the next page having loaded.
        waitFor { "Note 0" in AppRun.texts() }
        // The wrapped adapter must hold 22 items, the search row plus all 21 notes, so no note was
        // skipped or repeated.
        assertEquals(22, ((list.adapter as co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter).adapter.itemCount))
    }
}
