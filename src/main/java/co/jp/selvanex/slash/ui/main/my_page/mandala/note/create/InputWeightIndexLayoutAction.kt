/*
 * Gives a row a top margin of padding10 and weights it by the width of the input whose index is
 * the first entry of items.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.widget.LinearLayout

import co.bribemex.my.library.Action2
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.NoteInput

class InputWeightIndexLayoutAction(private val padding10: Int, private val inputs: ArrayList<NoteInput>, private val items: ArrayList<Int>) : Action2<LinearLayout, LinearLayout.LayoutParams> {
    override fun invoke(out1: LinearLayout, out2: LinearLayout.LayoutParams) {
        out2.topMargin = padding10
        // Throws if items is empty or if its first entry is out of range for inputs.
        out2.weight = inputs[items[0]].width.toFloat()
    }
}
