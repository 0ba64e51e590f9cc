/*
 * Styles the given TextView as a bold label and sets its text to the label of the NoteInput passed
 * at construction; the layout params are left unchanged.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.widget.LinearLayout
import android.widget.TextView

import co.bribemex.my.library.Action2
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.NoteInput

class AddViewLabelAction(private val input: NoteInput) :
    Action2<TextView, LinearLayout.LayoutParams> {
    override fun invoke(out1: TextView, out2: LinearLayout.LayoutParams) {
        out1.setTextAppearance(R.style.BaleFontBold)
        out1.text = input.inputLabel
    }

}
