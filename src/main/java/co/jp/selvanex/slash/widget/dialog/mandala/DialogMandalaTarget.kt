/*
 * Shows a single scheduler entry in a frameless dialog through data binding. The constructor wraps
 * the entry in a fresh MandalaTargetViewModel. onCreate applies the no-frame style before the
 * dialog exists. onCreateDialog inflates the target layout, binds the view model, and sets the
 * animation and a transparent window background.
 */
package co.jp.selvanex.slash.widget.dialog.mandala

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ItemMandalaTargetBinding
import co.jp.selvanex.slash.model.MandalaTargetViewModel
import co.jp.selvanex.slash.model.SchedulerObj

class DialogMandalaTarget(private val data: SchedulerObj) : DialogFragment() {
    // The fragment manager recreates the dialog this way after a rotation or a restored process,
    // when its data is gone; onCreate then closes it.
    constructor() : this(SchedulerObj(seqNo = 0))

    var binding: ItemMandalaTargetBinding? = null

    var viewModel: MandalaTargetViewModel? = null

    init {
        viewModel = MandalaTargetViewModel()
        // The view model is filled during construction, so it already holds the entry when
        // onCreateDialog binds it.
        viewModel?.targetsObservable?.set(this.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // Must run before onCreateDialog, since the style is read when the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The layout is inflated without a parent and becomes the AlertDialog's whole content
        // view; the !! throws if inflation returns null.
        @Suppress("USELESS_CAST")
        binding = ItemMandalaTargetBinding.bind(
            (LayoutInflater.from(
                context
            )?.inflate(
                R.layout.item_mandala_target, null as ViewGroup?,
                false
            ) as View?)!!
        )
        val dialog = AlertDialog.Builder(context)
            .setView(binding?.root)
            .create()


        binding?.viewModel = viewModel
        // Forces the binding to run immediately, so the entry's values are in the views before the
        // dialog appears.
        binding?.executePendingBindings()

        dialog.window?.attributes?.windowAnimations = R.style.DialogThemeAnim

        // A transparent window background leaves only the layout's own shapes visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }
}
