/*
 * Gives a row a top margin of padding10 and weights it by the width of the first input; the
 * LinearLayout itself is not changed.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.widget.LinearLayout

import co.bribemex.my.library.Action2
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.NoteInput

class InputWeightLayoutAction(private val padding10: Int, private val inputs: ArrayList<NoteInput>) : Action2<LinearLayout, LinearLayout.LayoutParams> {
    override fun invoke(out1: LinearLayout, out2: LinearLayout.LayoutParams) {
        out2.topMargin = padding10
        // An empty inputs list throws IndexOutOfBoundsException here.
        out2.weight = inputs[0].width.toFloat()
    }
}
