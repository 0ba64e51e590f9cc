/*
 * Shared, stateless dialog button handler that only dismisses the dialog whose button was clicked.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
