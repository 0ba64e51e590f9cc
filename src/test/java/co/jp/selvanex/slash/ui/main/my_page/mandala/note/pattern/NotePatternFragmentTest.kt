/*
 * Checks the template list opened from the FAB: two free templates and one premium template, found
 * by name. While the user is unpaid, the premium template leads to PremiumFragment. The test also
 * checks the pattern id and premium flag NoteCreateFragment receives from each list. choose taps a
 * list's first row and returns those two arguments.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern

import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.click
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.row
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.shown
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateFragment
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumFragment
import org.junit.After
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing a note template, free or premium. */
@RunWith(RobolectricTestRunner::class)
class NotePatternFragmentTest {
    @After
    fun tearDown() = MandalaRun.reset()

    private fun choose(list: Int): Pair<Int, Int> {
        click(row(shown<NotePatternFragment>().requireView().findViewById(list)))
        return shown<NoteCreateFragment>().requireArguments().let { it.getInt("bundle.id.pattern") to it.getInt("bundle.template.is.premium") }
    }

    @Test
    fun listsFreeAndPremiumTemplatesAndGatesThePremiumOnes() {
        val a = AppRun.account()
        MandalaRun.nameStep(a, 0, 0, "Turns", "Pirouette")
        MandalaRun.main(a)
        val view = MandalaRun.quickNote().requireView()
        // Waits for the premium list's first row so both adapters hold their items before they are
        // counted.
        row(view.findViewById(R.id.recyclerPremium))
        assertEquals(2 to 1, view.findViewById<RecyclerView>(R.id.recyclerFree).adapter!!.itemCount to
            view.findViewById<RecyclerView>(R.id.recyclerPremium).adapter!!.itemCount)
        assertTrue(AppRun.texts().containsAll(listOf("Daily lesson", "Performance review")))

        // main() left the user unpaid, so the premium row opens PremiumFragment instead of the
        // editor.
        click(row(view.findViewById(R.id.recyclerPremium)))
        shown<PremiumFragment>()
        MandalaRun.back()

        // The free template gives pattern 101 with flag 0. After premium is turned on, the premium
        // row opens the editor with 103 and flag 1.
        assertEquals(101 to 0, choose(R.id.recyclerFree))
        MandalaRun.back()
        AppManager.userIsPremium = true
        assertEquals(103 to 1, choose(R.id.recyclerPremium))
    }
}
