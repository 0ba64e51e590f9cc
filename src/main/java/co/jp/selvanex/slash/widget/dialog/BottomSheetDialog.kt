/*
 * Shows a bottom sheet listing items passed in through the fragment arguments, with a cancel
 * button that closes it. onViewCreated reads the parcelable list, sets up a vertical list and
 * gives the list and the onClickItem callback to BottomSheetDialogAdapter. onClickItem has to be
 * set before the view is created, because it is copied into the adapter only at that point.
 */
package co.jp.selvanex.slash.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.jp.selvanex.slash.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetDialog : BottomSheetDialogFragment() {
    var dataSet : ArrayList<BottomSheetDialogModel>? = null
    var onClickItem : ((BottomSheetDialogModel, Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            // This replaces any list assigned directly to dataSet. A Bundle without this key
            // returns null, which leaves the list empty with no adapter.
            dataSet = arguments!!.getParcelableArrayList(BUNDLE_BOTTOM_SHEET_DATA)
        }

        view.findViewById<RecyclerView>(R.id.recyclerBottomSheet).isNestedScrollingEnabled = false

        view.findViewById<RecyclerView>(R.id.recyclerBottomSheet).layoutManager = LinearLayoutManager(this.context)

        dataSet?.let {
            val adapter = BottomSheetDialogAdapter(dataSet!!)
            // The callback is copied once, so setting onClickItem after this has no effect on the
            // list.
            adapter.onClickItem = this.onClickItem
            view.findViewById<RecyclerView>(R.id.recyclerBottomSheet).adapter = adapter
        }

        view.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            this.dialog?.dismiss()
        }
    }

    companion object {
        const val BUNDLE_BOTTOM_SHEET_DATA = "bundle.bottom.sheet.data"
    }
}
