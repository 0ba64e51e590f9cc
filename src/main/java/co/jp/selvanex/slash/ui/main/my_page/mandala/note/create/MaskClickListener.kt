/*
 * Handles clicks on the mask view by only writing a debug log line.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.view.View

import co.bribemex.my.library.utils.Logger

object MaskClickListener: View.OnClickListener{
    override fun onClick(view: View?) {
        Logger.d("CLICK MASK")
    }
}
