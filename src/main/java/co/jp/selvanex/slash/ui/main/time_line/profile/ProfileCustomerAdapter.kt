/*
 * Renders a mixed profile list in a RecyclerView. Each element's runtime class picks a view type,
 * the view type picks which layout and holder are inflated, and binding casts the element back to
 * that class before handing it to the holder's data-binding view model. Clicks travel outward
 * through the adapter's nullable callback properties, which holders and item view models invoke.
 * The context field is captured during holder creation and read later when note dates are
 * formatted, so binding relies on a holder having been created first, as RecyclerView does.
 */
package co.jp.selvanex.slash.ui.main.time_line.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ItemMandalaBinding
import co.jp.selvanex.slash.databinding.ItemUserProfileCountBinding
import co.jp.selvanex.slash.databinding.ItemUserProfileHeaderBinding
import co.jp.selvanex.slash.databinding.ItemUserProfileInfoBinding
import co.jp.selvanex.slash.databinding.ItemUserProfileNormalBinding
import co.jp.selvanex.slash.model.MandalaChartViewModel
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.util.DateTimeUtil

/**
 * dataSet holds elements of any type, but only the classes matched in getItemViewType have
 * layouts, and String elements act as the empty-notes placeholder.
 */
class ProfileCustomerAdapter(dataSet: ArrayList<*>) : BaseAdapter<Any?, BaseViewHolder>(dataSet) {

    /**
     * View type codes returned by getItemViewType and switched on by both onCreateViewHolder_2 and
     * onBindViewHolder.
     */
    companion object {
        private const val TYPE_ADAPTER_USER = 0
        private const val TYPE_ADAPTER_USER_COUNT = 1
        private const val TYPE_ADAPTER_MANDALA = 2
        private const val TYPE_ADAPTER_HEADER = 3
        private const val TYPE_ADAPTER_NOTE = 4
        private const val TYPE_ADAPTER_EMPLTY = 5
    }

    var onShowDialogRank: (() -> Unit)? = null // Profile User
    var onClickNote: ((id: Int) -> Unit)? = null //item Note
    var onClickImage: ((isVideo: Boolean, urlImageOrVideo: String) -> Unit)? = null //item Note
    /**
     * Receives the string the user item passes to its follow handler (null becomes empty), the
     * adapter position captured at bind time, and the user item itself.
     */
    var onClickFollow: ((obj: String, position: Int, itemUser: ProfileItemUserViewModel) -> Unit)? =
        null // Follow

    /**
     * Set from the parent on every holder creation and used by note binding for date formatting;
     * reading it before any holder exists would throw.
     */
    private lateinit var context: Context

    /**
     * The type comes purely from the element's class; for example a NoteItemObj gives 4 and any
     * String gives 5.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataSet[position]) {
            is ProfileItemUserViewModel -> {
                TYPE_ADAPTER_USER
            }

            is ProfileItemUserCountViewModel -> {
                TYPE_ADAPTER_USER_COUNT
            }

            is MandalaChartViewModel -> {
                TYPE_ADAPTER_MANDALA
            }

            // header
            is ProfileItemHeaderViewModel -> {
                TYPE_ADAPTER_HEADER
            }

            // note item
            is NoteItemObj -> {
                TYPE_ADAPTER_NOTE
            }

            // empty note
            is String -> {
                TYPE_ADAPTER_EMPLTY
            }

            else -> {
                // The fallback 3 has the same value as TYPE_ADAPTER_HEADER, so an element of any
                // other class reports the header view type.
                3
            }
        }
    }

    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parrent.context)
        context = parrent.context

        return when (viewType) {
            TYPE_ADAPTER_USER -> {
                val itemCancelBinding =
                    ItemUserProfileInfoBinding.inflate(inflater, parrent, false)
                UserViewHolder(itemCancelBinding)
            }

            TYPE_ADAPTER_USER_COUNT -> {
                val itemCancelBinding =
                    ItemUserProfileCountBinding.inflate(inflater, parrent, false)
                UserCountViewHolder(itemCancelBinding)
            }

            TYPE_ADAPTER_MANDALA -> {
                val itemCancelBinding =
                    ItemMandalaBinding.inflate(inflater, parrent, false)
                MandalaViewHolder(itemCancelBinding)
            }

            TYPE_ADAPTER_HEADER -> { // header
                val itemCancelBinding =
                    ItemUserProfileHeaderBinding.inflate(inflater, parrent, false)
                HeaderViewHolder(itemCancelBinding)
            }

            TYPE_ADAPTER_NOTE -> { // note
                val itemCancelBinding = ItemUserProfileNormalBinding.inflate(inflater, parrent, false)
                NoteViewHolder(itemCancelBinding)
            }

            // Placeholder rows use a plain layout with no binding class and are never bound.
            TYPE_ADAPTER_EMPLTY -> { // empty note
                val itemView =
                    LayoutInflater.from(context).inflate(
                        R.layout.item_user_profile_note_empty,
                        parrent,
                        false
                    )
                return NoteEmptyHolder(itemView)
            }

            else -> {
                // Unknown type codes get the user-info layout.
                val itemCancelBinding =
                    ItemUserProfileInfoBinding.inflate(inflater, parrent, false)
                UserViewHolder(itemCancelBinding)
            }
        }
    }

    /**
     * Recomputes the type from the element rather than from the holder and then casts both; the
     * empty placeholder type has no branch, so its view stays as inflated.
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ADAPTER_USER -> {
                val viewModel = dataSet[position] as ProfileItemUserViewModel

                (viewHolder as UserViewHolder).bind(
                    viewModel,
                    onShowDialogRank
                )
                // Reassigned on every bind, so the lambda captures this bind's position and the
                // follow callback reports that index until the row is bound again.
                viewModel.onClickFollow = {
                    onClickFollow?.invoke(it ?: "", position, viewModel)
                }
            }

            TYPE_ADAPTER_USER_COUNT -> {
                val viewModel = dataSet[position] as ProfileItemUserCountViewModel
                (viewHolder as UserCountViewHolder).bind(
                    viewModel
                )
            }

            TYPE_ADAPTER_MANDALA -> {
                val viewModel = dataSet[position] as MandalaChartViewModel
                (viewHolder as MandalaViewHolder).bind(viewModel)
            }

            // header
            TYPE_ADAPTER_HEADER -> {
                val viewModel = dataSet[position] as ProfileItemHeaderViewModel
                (viewHolder as HeaderViewHolder).bind(viewModel)
            }

            // note item
            TYPE_ADAPTER_NOTE -> {
                val item = dataSet[position] as NoteItemObj
                (viewHolder as NoteViewHolder).bind(item, context, onClickNote, onClickImage)
            }
        }
    }

    /**
     * Holder
     */
    // USER
    inner class UserViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        /**
         * Only the secondary constructor fills binding; a holder built through the primary
         * constructor keeps it null, and every safe call in bind then does nothing. The same
         * pattern holds for each holder below.
         */
        var binding: ItemUserProfileInfoBinding? = null

        constructor(itemCancelBinding: ItemUserProfileInfoBinding) : this(itemCancelBinding.root) {
            this.binding = itemCancelBinding
        }

        fun bind(
            viewModel: ProfileItemUserViewModel,
            onShowDialogRank: (() -> Unit)?
        ) {
            binding?.viewModel = viewModel
            // Rank clicks on the item view model are routed to the adapter's dialog callback,
            // replacing any handler set earlier.
            binding?.viewModel?.onClickRank = onShowDialogRank
            // Applies the new values to the views immediately instead of waiting for the next
            // frame.
            binding?.executePendingBindings()
        }
    }

    // USER COUNT
    inner class UserCountViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        var binding: ItemUserProfileCountBinding? = null

        constructor(itemCancelBinding: ItemUserProfileCountBinding) : this(itemCancelBinding.root) {
            this.binding = itemCancelBinding
        }

        fun bind(viewModel: ProfileItemUserCountViewModel) {
            binding?.viewModel = viewModel
            binding?.executePendingBindings()
        }
    }

    // MANDALA TABLE
    inner class MandalaViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        var binding: ItemMandalaBinding? = null

        constructor(itemCancelBinding: ItemMandalaBinding) : this(itemCancelBinding.root) {
            this.binding = itemCancelBinding
        }

        fun bind(viewModel: MandalaChartViewModel) {
            binding?.viewModel = viewModel
            binding?.executePendingBindings()
        }
    }

    // Header
    inner class HeaderViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        var binding: ItemUserProfileHeaderBinding? = null

        constructor(itemCancelBinding: ItemUserProfileHeaderBinding) : this(itemCancelBinding.root) {
            this.binding = itemCancelBinding
        }

        fun bind(viewModel: ProfileItemHeaderViewModel) {
            binding?.viewModel = viewModel
            binding?.executePendingBindings()
        }
    }

    // Note
    inner class NoteViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        var binding: ItemUserProfileNormalBinding? = null

        constructor(itemCancelBinding: ItemUserProfileNormalBinding) : this(itemCancelBinding.root) {
            this.binding = itemCancelBinding
        }

        /**
         * Builds a fresh ProfileItemNormalViewModel on each bind; a missing createdAt or
         * targetToday becomes an empty string, and the thumbnail may stay null.
         */
        fun bind(
            item: NoteItemObj,
            context: Context,
            onClickNote: ((id: Int) -> Unit)?,
            onClickImage: ((isVideo: Boolean, urlImageOrVideo: String) -> Unit)?,
        ) {
            // date time
            val dateTimeString =
                DateTimeUtil.convertDateTimeComment(context, item.createdAt ?: "")

            // The video flag comes from comparing the attachment type with TYPE_VIDEOS; with no
            // attachment, the left side of that comparison is null.
            binding?.viewModel = ProfileItemNormalViewModel(
                item.id, item.targetToday ?: "", dateTimeString,
                item.attachment?.urlImageThumbnail,
                item.attachment?.type == TYPE_VIDEOS
            ).apply {
                // The full-size url falls back to an empty string when the note has no attachment
                // or no url.
                this.urlOrigin = item.attachment?.url ?: ""
            }

            // Clicks report the id of the note bound here.
            binding?.viewModel?.onClickItem = { onClickNote?.invoke(item.id) }
            binding?.viewModel?.onClickImage = { isVideo, url ->
                onClickImage?.invoke(isVideo, url)
            }

            binding?.executePendingBindings()
        }
    }

    // Note empty
    inner class NoteEmptyHolder(itemView: View) :
        BaseViewHolder(itemView)
}
