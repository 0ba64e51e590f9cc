/*
 * Shows hashtag rows in a RecyclerView and reports taps to its owner without changing the
 * selection itself. Each bind draws a copy of the HashTagModel with a # prefix, and a tap passes
 * the flipped flag and the row position to onSelect. The owner must update the data and notify the
 * adapter for the row to change.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.databinding.ItemSelectHashtagBinding

class HashTagAdapter(dataSet: ArrayList<out Any>) : BaseAdapter<Any, HashTagAdapter.ViewHolder>(dataSet) {
    /**
     * Receives the requested selection state and the row position; while null, taps do nothing.
     */
    var onSelect: ((Boolean, Int) -> Unit)? = null

    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSelectHashtagBinding.inflate(LayoutInflater.from(parrent.context), parrent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(dataSet[position] as HashTagModel)
        viewHolder.binding?.root?.setOnClickListener {
            // Only the new state is computed here; the stored flag stays unchanged until the owner
            // writes it.
            val isSelect = (dataSet[position] as HashTagModel).isSelect.not()
            onSelect?.invoke(isSelect, position)
        }
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        var binding: ItemSelectHashtagBinding? = null
        constructor(_binding: ItemSelectHashtagBinding) : this(_binding.root) {
            binding = _binding
        }

        fun bind(viewModel: HashTagModel) {
            // A fresh model is bound, so the stored name never gains the # and repeated binds do
            // not stack prefixes.
            binding?.viewModel = HashTagModel(
                "#${viewModel.name}", viewModel.isSelect
            ).also { it.id = viewModel.id }
            binding?.executePendingBindings()
        }
    }
}
