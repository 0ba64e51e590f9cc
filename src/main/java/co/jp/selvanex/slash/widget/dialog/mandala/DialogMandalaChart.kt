/*
 * Shows a mandala chart in a frameless dialog with a transparent background, filled through data
 * binding. The init block runs at construction and builds a MandalaChartViewModel from the first
 * eight scheduler entries. It adds a center cell made from nameMandala and stores mandalaOfUser in
 * that model. onCreate sets the frameless style first. Later, onCreateDialog inflates the layout,
 * attaches that same view model and applies the window animation.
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
import co.jp.selvanex.slash.databinding.ItemMandalaBinding
import co.jp.selvanex.slash.model.MandalaChartCenter
import co.jp.selvanex.slash.model.MandalaChartViewModel
import co.jp.selvanex.slash.model.SchedulerObj

class DialogMandalaChart(
    data: ArrayList<SchedulerObj>,
    nameMandala: String,
    private val mandalaOfUser: String
) : DialogFragment() {
    // The fragment manager recreates the dialog this way after a rotation or a restored process,
    // when its data is gone; onCreate then closes it.
    constructor() : this(ArrayList(List(8) { SchedulerObj(seqNo = 0) }), "", "")

    var binding: ItemMandalaBinding? = null

    var viewModel: MandalaChartViewModel? = null

    init {
        // Reads indices 0 to 7, so data needs at least eight entries or construction throws
        // IndexOutOfBoundsException; any further entries are ignored.
        viewModel = MandalaChartViewModel(
            data[0],
            data[1],
            data[2],
            data[3],
            data[4],
            data[5],
            data[6],
            data[7]
        )
        val model = MandalaChartCenter(nameMandala, "0D0D0D")
        // Every step is a safe call, so if targetCenter holds no list the center cell is silently
        // not added.
        viewModel?.targetCenter?.get()?.add(model)

        viewModel?.mandalaOfUser?.set(this.mandalaOfUser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // setStyle only takes effect if called before onCreateDialog builds the dialog, which is
        // why it sits in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflates with no parent, so the AlertDialog receives the bare layout as its content
        // view; the !! throws if inflation yields null.
        @Suppress("USELESS_CAST")
        binding = ItemMandalaBinding.bind(
            (LayoutInflater.from(
                context
            )?.inflate(
                R.layout.item_mandala, null as ViewGroup?,
                false
            ) as View?)!!
        )
        val dialog = AlertDialog.Builder(context)
            .setView(binding?.root)
            .create()


        binding?.viewModel = viewModel
        // Applies the bound values now, so the chart is filled before the dialog first draws
        // rather than on a later frame.
        binding?.executePendingBindings()

        dialog.window?.attributes?.windowAnimations = R.style.DialogThemeAnim

        // Replaces the dialog window's default background so only the layout's own drawing shows
        // around the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }
}
