/*
 * Shows VideoModel items as ItemVideoBinding rows, turning each into a VideoObj that the layout
 * binds as viewModel. The base adapter supplies dataSet and calls onCreateViewHolder_2 for new
 * rows, and taps go back to the owner as the tapped VideoModel through onClickItem.
 */
package co.jp.selvanex.slash.ui.main.menu.videos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.databinding.ItemVideoBinding
import co.jp.selvanex.slash.model.VideoObj
import co.jp.selvanex.slash.util.DateTimeUtil

class VideosAdapter2(dataSet:ArrayList<*>): BaseAdapter<Any?, VideosAdapter2.ViewHolder>(dataSet) {

    /**
     * While this is null, taps on rows do nothing.
     */
    var onClickItem: ((VideoModel) -> Unit)? = null

    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemVideoBinding.inflate(
                LayoutInflater.from(parrent.context),
            parrent,
            false))
    }

    /**
     * Every element must be a VideoModel, because the cast has no type check. The listener looks
     * the item up again at tap time by the bound position.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = dataSet[position] as VideoModel
        viewHolder.bind(item)
        viewHolder.itemView.setOnClickListener{
            onClickItem?.invoke(dataSet[position] as VideoModel)
        }
    }

    inner class ViewHolder(view: View): BaseViewHolder(view){
        /**
         * Gives the root view to the base holder and keeps the binding for bind. If the primary
         * constructor is used instead, binding stays null and bind changes nothing.
         */
        constructor(_binding: ItemVideoBinding) : this(_binding.root) {
            this.binding = _binding
        }

        fun bind(item: VideoModel) {
            // A new VideoObj is built on every bind; a missing author gives an empty authur, and
            // lock is always 1.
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
                urlThumb = item.pathThumbnail
            )

            binding?.viewModel = model
        }

        var binding: ItemVideoBinding? = null
    }

}
