/*
 * Builds the DialogFragment's dialog in code: a plain Dialog with no title whose only content is a
 * ProgressBar.
 */
package co.jp.selvanex.slash.widget.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * A spinner on a clear background, shown while a request runs.
 */
class LoadingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // Must come before setContentView, as Android rejects a window feature requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(ProgressBar(requireContext()))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
