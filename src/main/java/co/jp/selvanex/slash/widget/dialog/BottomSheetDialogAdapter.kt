/*
 * Binds each model to a row that shows its name in its color. A click on a row passes the model
 * and its position to onClickItem. The row background is picked by position. The context field is
 * only set in onCreateViewHolder_2 but is read during binding, so a holder must be created before
 * any bind.
 */
package co.jp.selvanex.slash.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder

import co.jp.selvanex.slash.R

import org.jetbrains.anko.textColor

class BottomSheetDialogAdapter(dataSet : ArrayList<BottomSheetDialogModel>) : BaseAdapter<BottomSheetDialogModel, BottomSheetDialogAdapter.ViewHolder>(dataSet) {
    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): ViewHolder {
        // Kept for the getDrawable calls in onBindViewHolder.
        context = parrent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet, parrent, false)
        return  ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position : Int) {
        val model = dataSet[position] as BottomSheetDialogModel

        viewHolder.textView.text = model.name
        viewHolder.textView.textColor = model.color

        // The position is captured at bind time, so the click reports the index this row had when
        // it was last bound.
        viewHolder.itemView.reactiveClick {
            onClickItem?.invoke(model, position)
        }

        // Only the outer corners of the list are rounded
        if (dataSet.size == 1) {
            viewHolder.itemView.background = context.getDrawable(R.drawable.bg_2_radius20_all)
            return
        }

        if (position == 0) {
            viewHolder.itemView.background = context.getDrawable(R.drawable.bg_2_radius20_top_left_top_right)
            return
        }

        // This reset is needed because recycled rows may still carry a rounded background from an
        // earlier position. With three items, rows 1 and 2 get this background, and row 2 is then
        // changed below.
        viewHolder.itemView.background = context.getDrawable(R.drawable.bg_2_radius_none)

        // This only runs when the list has at least two items and the position is not 0, so the
        // last row gets the bottom-rounded corners.
        if (position == (dataSet.size - 1)) {
            viewHolder.itemView.background = context.getDrawable(R.drawable.bg_2_radius20_bottom_left_bttom_right)
        }
    }

    lateinit var context : Context

    var onClickItem : ((item : BottomSheetDialogModel, position : Int) -> Unit)? = null

    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.btnItemBottomSheet)
    }
}
