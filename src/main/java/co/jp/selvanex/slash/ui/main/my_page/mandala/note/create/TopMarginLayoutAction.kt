/*
 * Sets only a top margin of padding10 on the params and leaves the LinearLayout unchanged.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.widget.LinearLayout

import co.bribemex.my.library.Action2

class TopMarginLayoutAction(private val padding10: Int) :
    Action2<LinearLayout, LinearLayout.LayoutParams> {
    override fun invoke(out1: LinearLayout, out2: LinearLayout.LayoutParams) {
        out2.topMargin = padding10
    }
}
