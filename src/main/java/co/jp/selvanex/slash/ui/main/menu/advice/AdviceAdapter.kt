/*
 * Shows a mixed list in which AdviceModel entries appear as advice rows and all other entries
 * appear as a header, each with its own data-binding layout and view holder. On bind, each row
 * gets a fresh AdviceSmallModel built from its item. That model is adjusted for private or removed
 * authors and given click lambdas that pass the position or item on to the adapter's public
 * callbacks. Callers set those callback properties, and a click whose callback is unset does
 * nothing.
 */
package co.jp.selvanex.slash.ui.main.menu.advice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ItemAdviceHeaderBinding
import co.jp.selvanex.slash.databinding.ItemAdviceNormalBinding
import co.jp.selvanex.slash.manager.AppManager

class AdviceAdapter(dataSet: ArrayList<Any>) : BaseAdapter<Any, BaseViewHolder>(dataSet) {

    private val TYPE_NORMAL = 0
    private val TYPE_HEADER = 1

    /**
     * Assigned from the parent in onCreateViewHolder_2 and read in onBindViewHolder for strings
     * and setup, so binding relies on a holder having been created first.
     */
    private lateinit var context: Context

    var clickProfile: ((Int) -> Unit)? = null

    var clickLike: ((Int, AdviceModel) -> Unit)? = null
    var clickUnLike: ((Int, AdviceModel) -> Unit)? = null

    var clickComment: ((Int, AdviceModel) -> Unit)? = null

    var clickMedia: ((String, Boolean, AdviceModel) -> Unit)? = null

    var postConsultation: (() -> Unit)? = null

    /**
     * Any item that is not an AdviceModel counts as a header, and binding then casts it to
     * AdviceHeaderModel, so the list must hold only these two types.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataSet[position] is AdviceModel) TYPE_NORMAL else TYPE_HEADER
    }

    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): BaseViewHolder {
        context = parrent.context
        return if (viewType == TYPE_NORMAL) {
            val binding = ItemAdviceNormalBinding.inflate(LayoutInflater.from(context), parrent, false)
            ViewHolder(binding)
        } else {
            val binding = ItemAdviceHeaderBinding.inflate(LayoutInflater.from(context), parrent, false)
            HeaderViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_NORMAL -> {
                val itemModel = dataSet[position] as AdviceModel
                val holder = viewHolder as ViewHolder
                val viewModel = AdviceSmallModel()
                viewModel.setUpData(itemModel, context)
                // Holders are recycled, so the else branch clears any admin badge that a previous
                // item left on the name view.
                if (itemModel.lastComment?.isResponse == true) {
                    holder.binding?.tvItemLastCommentName?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_id_admin, 0)
                    holder.binding?.tvItemLastCommentName?.compoundDrawablePadding = 10
                } else {
                    holder.binding?.tvItemLastCommentName?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    holder.binding?.tvItemLastCommentName?.compoundDrawablePadding = 0
                }

                if (itemModel.isPrivate == true) {
                    viewModel.urlObservable.set("")
                    viewModel.nameObservable.set(context.getString(R.string.anonymous))
                }
                // Runs after the private check, so an anonymous post whose author has no customer
                // id is shown as a removed user.
                if (itemModel.creator?.profile?.customerId == null) {
                    viewModel.urlObservable.set("")
                    viewModel.nameObservable.set(context.getString(R.string.user_is_remove))
                }

                // Like and comment clicks are wired only when the author still has a customer id,
                // and profile clicks also need a ROLE_CUSTOMER author on a post that is not
                // private.
                itemModel.creator?.profile?.customerId?.run {
                    if (itemModel.creator.role == ROLE_CUSTOMER && itemModel.isPrivate != true) {
                        viewModel.onClickProfile = { userid ->
                            clickProfile?.invoke(userid)
                        }
                    }
                    // An action of false fires clickLike and true fires clickUnLike, both with the
                    // position captured at this bind.
                    viewModel.onClickLike = { like, action ->
                        if (!action) {
                            clickLike?.invoke(position, itemModel)
                        } else {
                            clickUnLike?.invoke(position, itemModel)
                        }
                    }
                    viewModel.onClickComment = { id ->
                        clickComment?.invoke(id, itemModel)
                    }
                }

                // Media clicks are wired for every row, including rows whose author was removed.
                viewModel.onClickMedia = { contentUrl, isPlayable ->
                    clickMedia?.invoke(contentUrl, isPlayable, itemModel)
                }

                holder.bind(viewModel)
            }
            TYPE_HEADER -> {
                val itemModel = dataSet[position] as AdviceHeaderModel
                val holder = viewHolder as HeaderViewHolder
                // The avatar URL is read from AppManager on every bind, so the header shows
                // whichever profile is loaded at that moment.
                itemModel.url = AppManager.profileObj?.avatar?.url
                itemModel.clickPost = postConsultation
                holder.bind(itemModel)
            }
        }
    }

    inner class ViewHolder : BaseViewHolder {

        var binding: ItemAdviceNormalBinding? = null

        constructor(view: View) : super(view)

        constructor(_binding: ItemAdviceNormalBinding) : this(_binding.root) {
            binding = _binding
        }

        fun bind(viewModel: AdviceSmallModel) {
            binding?.viewModel = viewModel
            binding?.executePendingBindings()
        }
    }

    inner class HeaderViewHolder : BaseViewHolder {

        var binding: ItemAdviceHeaderBinding? = null

        constructor(view: View) : super(view)

        constructor(_binding: ItemAdviceHeaderBinding) : this(_binding.root) {
            binding = _binding
        }

        fun bind(item: AdviceHeaderModel) {
            binding?.viewModel = item
            binding?.executePendingBindings()
        }
    }

}
