/*
 * Opens the fragment's date picker with the TextView's trimmed current text and the TextView
 * itself, ignoring taps the fragment flags as double clicks.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.view.View
import android.widget.TextView

class TypeEditTextDateClickListener(
    private val owner: TypeEditTextInitializer,
    private val out1: TextView
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (owner.fragment.checkDoubleClick())
            return
        owner.fragment.showDatePickerDialog(out1.text.toString().trim(), out1)
    }
}
