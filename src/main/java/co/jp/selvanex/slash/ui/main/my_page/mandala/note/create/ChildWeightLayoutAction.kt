/*
 * Sets the layout params of one child in a row of inputs: its weight comes from the width of
 * inputs[item], and any child after the first gets a start margin.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.widget.LinearLayout

import co.bribemex.my.library.Action2
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.NoteInput

class ChildWeightLayoutAction(
    private val inputs: ArrayList<NoteInput>,
    private val item: Int,
    private val index: Int,
    private val padding10: Int
) :
    Action2<LinearLayout, LinearLayout.LayoutParams> {
    override fun invoke(out1: LinearLayout, out2: LinearLayout.LayoutParams) {
        // For example, widths 1 and 2 on two children split the row into one third and two thirds,
        // with padding10 between them.
        out2.weight = inputs[item].width.toFloat()
        if (index > 0) {
            out2.marginStart = padding10
        }
    }
}
