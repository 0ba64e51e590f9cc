/*
 * Shows a mixed list of comment rows in a RecyclerView, using one of three data-binding layouts
 * per row. getItemViewType picks the layout from each item's runtime class, and
 * onCreateViewHolder_2 inflates the matching binding. onCreateViewHolder_2 also stores the
 * parent's context, which onBindViewHolder later uses for strings and date text. CommentObj items
 * are turned into a new CommentItemViewModel on every bind. English and advice items are already
 * view models and are bound as they are. Profile taps go out through onGotoProfile, which the
 * owner of the adapter sets.
 */
package co.jp.selvanex.slash.ui.main.comment

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ItemCommentAdviceBinding
import co.jp.selvanex.slash.databinding.ItemCommentBinding
import co.jp.selvanex.slash.databinding.ItemCommentEnglishBinding
import co.jp.selvanex.slash.model.CommentObj
import co.jp.selvanex.slash.util.DateTimeUtil

class CommentAdapter(dataSet: ArrayList<Any?>) : BaseAdapter<Any?, BaseViewHolder>(dataSet) {
    /**
     * Assigned only in onCreateViewHolder_2. Reading it in onBindViewHolder therefore depends on
     * at least one holder having been created first.
     */
    private lateinit var context: Context

    companion object {
        const val TYPE_ITEM_COMMENT = 0
        const val TYPE_ITEM_ENGLISH = 1
        const val TYPE_ITEM_ADVICE = 2
    }


    /**
     * Checks run in order on the item at position. Anything else, null included, maps to 0, the
     * same value as TYPE_ITEM_COMMENT.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            dataSet[position] is CommentObj -> {
                TYPE_ITEM_COMMENT
            }
            dataSet[position] is CommentItemEnglishViewModel -> {
                TYPE_ITEM_ENGLISH
            }
            dataSet[position] is CommentItemAdviceViewModel -> {
                TYPE_ITEM_ADVICE
            }
            else -> {
                0
            }
        }
    }

    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): BaseViewHolder {
        context = parrent.context

        // The else branch covers TYPE_ITEM_COMMENT as well as any other value.
        return when (viewType) {
            TYPE_ITEM_ENGLISH -> {
                EnglishViewHolder(
                    ItemCommentEnglishBinding.inflate(
                        LayoutInflater.from(context),
                        parrent,
                        false
                    )
                )
            }
            TYPE_ITEM_ADVICE -> {
                AdviceViewHolder(
                    ItemCommentAdviceBinding.inflate(
                        LayoutInflater.from(context),
                        parrent,
                        false
                    )
                )
            }
            else -> {
                ViewHolder(
                    ItemCommentBinding.inflate(
                        LayoutInflater.from(context),
                        parrent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // The type is worked out again from the item, so each cast below matches the holder class
        // that onCreateViewHolder_2 built for that type.
        when (getItemViewType(position)) {
            TYPE_ITEM_COMMENT -> {
                val holder = viewHolder as ViewHolder
                val obj: CommentObj = dataSet[position] as CommentObj
                // When isAdmin is exactly true, the badge icon goes at the end of the name with 10
                // px padding, whatever the role.
                if (obj.isAdmin == true) {
                    holder.binding?.ivItemCommentName?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.ic_id_admin,
                        0
                    )
                    holder.binding?.ivItemCommentName?.compoundDrawablePadding = 10
                } else {
                    // Holders are recycled, so the icon and padding must be cleared on this path.
                    // Otherwise a badge left from an earlier row would stay. A null or empty role
                    // counts as a customer.
                    if (TextUtils.isEmpty(obj.customerObj?.role) || obj.customerObj?.role == ROLE_CUSTOMER) {
                        holder.binding?.ivItemCommentName?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                        holder.binding?.ivItemCommentName?.compoundDrawablePadding = 0
                    } else {
                        holder.binding?.ivItemCommentName?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.ic_id_admin,
                            0
                        )
                        holder.binding?.ivItemCommentName?.compoundDrawablePadding = 10
                    }
                }
                // A null customer id is treated as a removed user. The name falls back to the
                // user_is_remove string, the avatar URL is empty and the click does nothing.
                val userId = obj.customerObj?.id
                val viewModel = CommentItemViewModel()
                viewModel.nameObservable.set(
                    if (userId != null) obj.customerObj?.userName else context.getString(
                        R.string.user_is_remove
                    )
                )
                viewModel.urlObservable.set(if (userId != null) obj.customerObj?.profileObj?.avatar?.url else "")
                viewModel.dateTimeObservable.set(
                    DateTimeUtil.convertDateTimeComment(
                        context,
                        obj.createAt
                    )
                )
                viewModel.commentObservable.set(obj.comment)
                // A null isAdmin fails this check just as true does, so only rows with isAdmin
                // exactly false and a known user open a profile.
                viewModel.onClickItem = {
                    if (obj.isAdmin == false && userId != null) {
                        onGotoProfile?.invoke(userId)
                    }
                }
                // The view model is rebuilt on each bind, so nothing from an earlier row carries
                // over.
                holder.bind(viewModel)
            }

            TYPE_ITEM_ENGLISH -> {
                val holder = viewHolder as EnglishViewHolder
                val obj: CommentItemEnglishViewModel =
                    dataSet[position] as CommentItemEnglishViewModel
                holder.bind(obj)
                // clickItem is assigned only for public customer rows. On other rows it is not
                // reset and keeps whatever value it held before.
                if (!obj.isPrivate && obj.role == ROLE_CUSTOMER) {
                    obj.clickItem = {
                        onGotoProfile?.invoke(it)
                    }
                }
            }

            TYPE_ITEM_ADVICE -> {
                val holder = viewHolder as AdviceViewHolder
                val obj: CommentItemAdviceViewModel =
                    dataSet[position] as CommentItemAdviceViewModel
                holder.bind(obj)
                if (!obj.isPrivate && obj.role == ROLE_CUSTOMER) {
                    obj.clickItem = {
                        onGotoProfile?.invoke(it)
                    }
                }
            }
        }
    }

    /**
     * Receives the user id of the tapped row. While this is null, every tap is ignored because it
     * is invoked with a safe call.
     */
    var onGotoProfile: ((Int?) -> Unit)? = null

    /**
     * Keeps the view model alongside the binding so the holder still refers to the last data it
     * showed.
     */
    inner class ViewHolder : BaseViewHolder {
        var binding: ItemCommentBinding? = null
        var viewModel: CommentItemViewModel? = null

        /**
         * A holder made from a bare View has no binding, so bind updates nothing on screen.
         */
        constructor(view: View) : super(view)
        constructor(binding: ItemCommentBinding) : this(binding.root) {
            this.binding = binding
        }

        /**
         * executePendingBindings applies the new values at once, so a recycled row never shows the
         * previous item's text.
         */
        fun bind(viewModel: CommentItemViewModel) {
            this.viewModel = viewModel
            binding?.viewModel = this.viewModel
            binding?.executePendingBindings()
        }
    }

    /**
     * Binds the English view model straight to its layout, with no conversion step.
     */
    inner class EnglishViewHolder : BaseViewHolder {
        var binding: ItemCommentEnglishBinding? = null

        constructor(view: View) : super(view)
        constructor(binding: ItemCommentEnglishBinding) : this(binding.root) {
            this.binding = binding
        }

        fun bind(viewModel: CommentItemEnglishViewModel) {
            binding?.viewModel = viewModel
            binding?.executePendingBindings()
        }
    }

    /**
     * Same pattern as EnglishViewHolder, for the advice layout.
     */
    inner class AdviceViewHolder : BaseViewHolder {
        var binding: ItemCommentAdviceBinding? = null

        constructor(view: View) : super(view)
        constructor(binding: ItemCommentAdviceBinding) : this(binding.root) {
            this.binding = binding
        }

        fun bind(viewModel: CommentItemAdviceViewModel) {
            binding?.viewModel = viewModel
            binding?.executePendingBindings()
        }
    }
}
