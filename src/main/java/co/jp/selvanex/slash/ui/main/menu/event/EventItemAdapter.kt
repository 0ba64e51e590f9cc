/*
 * Binds the event entries of a mixed list to item_event rows. Each EventWorkModel is copied into a
 * fresh EventObj, handed to the row's binding, and wired so a row click reports the position and
 * that EventObj to onClickItem.
 */
package co.jp.selvanex.slash.ui.main.menu.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.databinding.ItemEventBinding

class EventItemAdapter(dataSet: ArrayList<*>) : BaseAdapter<Any?, BaseViewHolder>(dataSet) {

    var onClickItem: ((position: Int, item: EventObj) -> Unit)? = null
    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEventBinding.inflate(LayoutInflater.from(parrent.context), parrent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // Only event entries are bound; other items in the data set are left untouched
        if (dataSet[position] is EventWorkModel) {
            val item = dataSet[position] as EventWorkModel
            val eventImage = item.thumbnail ?: ""
            // The price is turned into text with toString, and a null thumbnail becomes an empty
            // string, so the image field is never null.
            val eventObj = EventObj(item.id, eventImage, item.name, item.description, item.price.toString())
            eventObj.linkJoin = item.path
            eventObj.organizer = item.organizer
            eventObj.startDate = item.startDate
            eventObj.endDate = item.endDate

            (viewHolder as ViewHolder).bind(eventObj)
            // The handler is set after bind, on the same object the binding holds, and it keeps
            // the position as of this bind.
            eventObj.onClickItem = {
                onClickItem?.invoke(position, eventObj)
            }
        }
    }

    inner class ViewHolder : BaseViewHolder {

        var binding: ItemEventBinding? = null

        /**
         * The binding is stored only after the view-only constructor runs, so bind does nothing on
         * holders built from a bare view.
         */
        constructor(_binding: ItemEventBinding) : this(_binding.root) {
            binding = _binding
        }

        constructor(view: View) : super(view)

        fun bind(viewModel: EventObj) {
            binding?.viewModel = viewModel
        }
    }

}
