/*
 * Checks the hashtag picker against six named steps. Each step name appears as a #-prefixed row,
 * no more than five can be selected, and after back the chosen names appear in the editor's
 * TagView. Selection is read from MandalaDataManager.hashTagClone, whose entries carry a name and
 * an isSelect flag.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag

import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.click
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.row
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.shown
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateFragment
import co.jp.selvanex.slash.widget.hash_tag.TagView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A note's hashtags, chosen from the step names. */
@RunWith(RobolectricTestRunner::class)
class HashTagFragmentTest {
    @After
    fun tearDown() = MandalaRun.reset()

    @Test
    fun choosesUpToFiveTagsBuiltFromTheStepNames() {
        val a = AppRun.account()
        (0..5).forEach { MandalaRun.nameStep(a, 0, it, "Turns", "Step$it") }
        MandalaRun.main(a)
        click(row(MandalaRun.quickNote().requireView().findViewById(R.id.recyclerFree)))
        click(R.id.clNoteCreateHashTags, shown<NoteCreateFragment>().requireView())
        val list = shown<HashTagFragment>().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerHashTag)
        // Waits for the sixth row (index 5) so every row is laid out before the texts are read.
        row(list, 5)
        assertTrue(AppRun.texts().containsAll((0..5).map { "#Step$it" }))
        assertTrue(shown<HashTagFragment>().requireView().findViewById<android.view.View>(R.id.tvHashTag).isShown)

        (0..5).forEach { click(row(list, it)) }
        assertEquals((0..4).map { "Step$it" }, MandalaDataManager.hashTagClone.filter { it.isSelect }.map { it.name })
        // Deselecting Step0 frees a slot, so tapping row 5 now selects Step5, leaving Step1 to
        // Step5.
        click(row(list, 0))
        click(row(list, 5))
        assertEquals((1..5).map { "Step$it" }, MandalaDataManager.hashTagClone.filter { it.isSelect }.map { it.name })

        MandalaRun.back()
        MandalaRun.waitFor { shown<NoteCreateFragment>().requireView().findViewById<TagView>(R.id.hashTagNoteCreate).getHasTag()?.size == 5 }
        assertEquals((1..5).map { "Step$it" }, shown<NoteCreateFragment>().requireView().findViewById<TagView>(R.id.hashTagNoteCreate).getHasTag())
    }
}
