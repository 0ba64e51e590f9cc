/*
 * Binds each EventWorkModel in the list to an item_event_full row by copying it into a new
 * EventObj. The row binding displays that object, and a click on it calls onClickItem with the
 * position and the object.
 */
package co.jp.selvanex.slash.ui.main.menu.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.databinding.ItemEventFullBinding

class EventListItemAdapter(dataSet: ArrayList<*>) : BaseAdapter<Any?, BaseViewHolder>(dataSet) {

    var onClickItem: ((position: Int, item: EventObj) -> Unit)? = null
    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEventFullBinding.inflate(LayoutInflater.from(parrent.context), parrent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // Every entry must be an EventWorkModel, because the cast has no type check and any other
        // type throws here.
        val item = dataSet[position] as EventWorkModel
        val eventImage = item.thumbnail ?: ""
        val eventObj = EventObj(item.id, eventImage, item.name, item.description, item.price.toString())
        eventObj.linkJoin = item.path
        eventObj.organizer = item.organizer
        eventObj.startDate = item.startDate
        eventObj.endDate = item.endDate

        (viewHolder as ViewHolder).bind(eventObj)
        // Clicks report the position captured at this bind.
        eventObj.onClickItem = {
            onClickItem?.invoke(position, eventObj)
        }

    }

    inner class ViewHolder : BaseViewHolder {

        var binding: ItemEventFullBinding? = null

        /**
         * The binding is stored after delegating to the view constructor, so holders built from a
         * bare view keep a null binding and ignore bind.
         */
        constructor(_binding: ItemEventFullBinding) : this(_binding.root) {
            binding = _binding
        }

        constructor(view: View) : super(view)

        fun bind(viewModel: EventObj) {
            binding?.viewModel = viewModel
        }
    }

}
