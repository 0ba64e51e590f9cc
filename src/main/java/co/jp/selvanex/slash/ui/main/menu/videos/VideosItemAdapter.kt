/*
 * Binds VideoModel entries into ItemMenuVideoItemBinding rows, turning each into a VideoObj set as
 * the layout's viewModel. The base adapter provides dataSet and asks onCreateViewHolder_2 for
 * holders, and taps come back to the owner as a VideoModel through clickItem.
 */
package co.jp.selvanex.slash.ui.main.menu.videos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.databinding.ItemMenuVideoItemBinding
import co.jp.selvanex.slash.model.VideoObj
import co.jp.selvanex.slash.util.DateTimeUtil

class VideosItemAdapter(dataSet:ArrayList<*>): BaseAdapter<Any?, VideosItemAdapter.ViewHolder>(dataSet) {

    var clickItem:((VideoModel)->Unit)? = null

    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMenuVideoItemBinding.inflate(
            LayoutInflater.from(parrent.context),
            parrent,
            false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Entries of any other type are skipped, so the holder keeps whatever content and click
        // listener it had from an earlier bind.
        if (dataSet[position] is VideoModel){

            val item = dataSet[position] as VideoModel
            viewHolder.bind(item)

            viewHolder.itemView.setOnClickListener{
                // The entry is read from dataSet at tap time using the position captured at bind,
                // so it reflects the list as it is at that moment.
                clickItem?.invoke((dataSet[position] as VideoModel))
            }
        }
    }

    inner class ViewHolder(view: View): BaseViewHolder(view){
        /**
         * Passes the binding's root to the base holder and keeps the binding. A holder built
         * through the primary constructor keeps a null binding, so bind changes nothing.
         */
        constructor(_binding: ItemMenuVideoItemBinding) : this(_binding.root) {
            this.binding = _binding
        }

            fun bind(item: VideoModel) {
                // Rebuilt on each bind; a missing author maps to an empty authur, and lock is
                // always 1.
                val model = VideoObj(
                id = item.id,
                idCategory = item.categoryId,
                title = item.name,
                authur = item.author?.username ?: "",
                // the description is shown in the description slot
                description = item.description,
                duration = DateTimeUtil.formatSeconds(item.duration.toLong()),
                lock = 1,
                urlVideo = item.pathVideoThumbnail,
                urlThumb = item.pathThumbnail)
                binding?.viewModel = model
        }

        var binding: ItemMenuVideoItemBinding? = null

    }

}
