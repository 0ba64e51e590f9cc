/*
 * Styles a spinner for the note form: it fixes the height and top margin, pads all sides equally,
 * applies the note spinner background and makes the dropdown popup transparent.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import android.widget.Spinner

import co.bribemex.my.library.Action2
import co.jp.selvanex.slash.R

class SpinnerStyleAction(
    private val height50: Int,
    private val margin5: Int,
    private val padding10: Int,
    private val context: Context
) :
    Action2<Spinner, LinearLayout.LayoutParams> {
    override fun invoke(out1: Spinner, out2: LinearLayout.LayoutParams) {
        // This fixed height replaces any wrap or match setting the caller put in the params.
        out2.height = height50
        out2.topMargin = margin5
        out1.setPadding(padding10,padding10,padding10,padding10)
        out1.background = context.getDrawable(R.drawable.bg_spinner_note)
        // With a transparent popup background, the popup window draws no background of its own.
        out1.setPopupBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
