/*
 * Dialog button listener that only closes the dialog it belongs to.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import android.content.DialogInterface

internal val ChatFragmentGotoAppInfoDismissListener = DialogInterface.OnClickListener { di, i ->
    di.dismiss()
}
