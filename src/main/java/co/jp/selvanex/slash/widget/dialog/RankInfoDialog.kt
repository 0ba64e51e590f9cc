/*
 * Shows a fixed rank information layout in an AlertDialog built in onCreateDialog, which closes
 * through its close icon.
 */
package co.jp.selvanex.slash.widget.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import co.jp.selvanex.slash.R

class RankInfoDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No parent is passed because the view is handed to the AlertDialog builder rather than
        // attached here.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rank_info, null, false)

        val ivRankInfoClose = view.findViewById<ImageView>(R.id.ivRankInfoClose)
        ivRankInfoClose.setOnClickListener {
            this.dismiss()
        }

        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .create()

        dialog.window?.attributes?.windowAnimations = R.style.DialogThemeAnim
        // A transparent window background means only the inflated layout supplies a visible
        // background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }
}
