/*
 * Renders a mixed list in which SearchItemViewModel entries become search rows and every other
 * entry is cast to ProfileObj and shown as a follow row. Each bind of a profile builds a fresh
 * FollowItemViewModel, adjusts it by modeScreen, and maps its button taps to one of the CLICK_
 * codes, which go to clickAction with the profile and its bind-time position. The host sets
 * clickItem, clickAction and searchAction; the row closures read them at tap time, but
 * searchAction is copied into the search model at bind time.
 */
package co.jp.selvanex.slash.ui.main.my_page.follow.following

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.bribemex.my.library.ui.widget.recyclerView.BaseAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.jp.selvanex.slash.databinding.ItemFollowFollowingBinding
import co.jp.selvanex.slash.databinding.ItemSearchBinding
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.ui.SearchItemViewModel
import co.jp.selvanex.slash.ui.main.my_page.follow.FollowItemViewModel

class FollowTabAdapter(dataSet: ArrayList<Any>, private val modeScreen: Int) : BaseAdapter<Any, BaseViewHolder>(dataSet) {

    /**
     * View type codes: 0 for the search row, 1 for a profile row.
     */
    private var typeSearch = 0
    private val typeNormal = 1

    /**
     * Action codes passed as the first argument of clickAction.
     */
    companion object {
        const val CLICK_FOLLOW = 0
        const val CLICK_UN_FOLLOW = 1
        const val CLICK_REJECT = 2
        const val CLICK_ACCEPT = 3
        const val CLICK_CANCEL = 4
        const val CLICK_UN_BLOCK = 5
    }

    /**
     * Receives the tapped profile's customerId; taps on blocked rows never reach it.
     */
    var clickItem: ((userId: Int) -> Unit)? = null
    var clickAction: ((action: Int, customer: ProfileObj, position: Int) -> Unit)? = null
    var searchAction: ((text: String) -> Unit)? = null

    /**
     * Any entry that is not a SearchItemViewModel counts as a profile row, so it must be a
     * ProfileObj or the cast in onBindViewHolder fails.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataSet.get(position) is SearchItemViewModel) {
            // view type == 0
            typeSearch
        } else {
            typeNormal
        }
    }

    /**
     * The else branch gives any other view type the same profile-row layout.
     */
    override fun onCreateViewHolder_2(parrent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            typeSearch -> {
                val binding = ItemSearchBinding.inflate(
                    LayoutInflater.from(parrent.context),
                    parrent,
                    false
                )
                SearchViewHolder(binding)
            }
            typeNormal -> {
                val binding = ItemFollowFollowingBinding.inflate(
                    LayoutInflater.from(parrent.context),
                    parrent,
                    false
                )
                return ViewHolder(binding)
            }
            else -> {
                val binding = ItemFollowFollowingBinding.inflate(
                    LayoutInflater.from(parrent.context),
                    parrent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Keeps the row binding; bind runs executePendingBindings so the row shows the new model
     * before the call returns rather than on a later frame.
     */
    inner class ViewHolder : BaseViewHolder {
        var viewModel: FollowItemViewModel? = null
        var binding: ItemFollowFollowingBinding? = null

        constructor(view: View) : super(view)

        constructor(_binding: ItemFollowFollowingBinding) : this(_binding.root) {
            binding = _binding
        }

        fun bind(_viewModel: FollowItemViewModel) {
            viewModel = _viewModel
            binding?.viewModel = viewModel
            binding?.executePendingBindings()
        }
    }

    inner class SearchViewHolder : BaseViewHolder {
        var viewModel: SearchItemViewModel? = null
        var binding: ItemSearchBinding? = null

        constructor(view: View) : super(view)

        constructor(_binding: ItemSearchBinding) : this(_binding.root) {
            binding = _binding
        }

        fun bind(_viewModel: SearchItemViewModel) {
            viewModel = _viewModel
            binding?.viewModel = viewModel
            binding?.executePendingBindings()
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        if (getItemViewType(position) == typeSearch) {
            // The copy is taken at bind time, so a later change to the adapter's searchAction
            // reaches this model only after the row is bound again.
            val model = dataSet[position] as SearchItemViewModel
            model.searchAction = searchAction
            (viewHolder as SearchViewHolder).bind(model)
            // Clearing reports an empty query to searchAction.
            viewHolder.binding?.btnClear?.setOnClickListener {
                searchAction?.invoke("")
            }
            viewHolder.binding?.btnSearch?.setOnClickListener {
                searchAction?.let {
                    // The typed text is trimmed before it goes to searchAction.
                    val searchString = (viewHolder as SearchViewHolder).binding?.editTabSearch?.text.toString()
                    it.invoke(searchString.trim())
                }
            }
        } else {
            val obj = dataSet[position] as ProfileObj
            // A null requestId becomes -1 for the row id.
            val model = FollowItemViewModel(obj.requestId ?: -1, obj.fullName, obj.name, obj.avatar?.url, obj.status)
            // Mode 2 turns off the follower-tab look and keeps the server status. Mode 0 changes
            // only the shown status to following, while obj.status stays as it was. Mode 3 sets
            // the blocked status both on the model and on obj, so the status button and the row
            // tap below treat the row as blocked.
            if (modeScreen == 2) {
                model.isTabFollower.set(false)
            } else {
                model.isTabFollower.set(true)
                if (modeScreen == 0) model.statusFollow.set(STATUS_FOLLOWING)
                if (modeScreen == 3) {
                    model.statusFollow.set(STATUS_BLOCKED)
                    obj.status = STATUS_BLOCKED
                }
            }
            // Maps obj.status to an action: unfollow gives CLICK_FOLLOW, requested gives
            // CLICK_CANCEL, following gives CLICK_UN_FOLLOW and blocked gives CLICK_UN_BLOCK; a
            // null or any other status sends nothing. In mode 3 the button therefore always sends
            // CLICK_UN_BLOCK.
            model.onClickBtnStatus = {
                obj.status?.let {
                    if (it == STATUS_UNFOLLOW) clickAction?.invoke(CLICK_FOLLOW, obj, position)
                    if (it == STATUS_REQUESTED) clickAction?.invoke(CLICK_CANCEL, obj, position)
                    if (it == STATUS_FOLLOWING) clickAction?.invoke(CLICK_UN_FOLLOW, obj, position)
                    if (it == STATUS_BLOCKED) clickAction?.invoke(CLICK_UN_BLOCK, obj, position)
                }
            }
            model.onClickBtnCancel = {
                clickAction?.invoke(CLICK_REJECT, obj, position)
            }
            model.onClickBtnAccept = {
                clickAction?.invoke(CLICK_ACCEPT, obj, position)
            }
            // Opening the profile is skipped for blocked rows.
            model.onClickItem = {
                if (obj.status != STATUS_BLOCKED) clickItem?.invoke(obj.customerId)
            }
            (viewHolder as ViewHolder).bind(model)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): BaseViewHolder {
        // RecyclerView's entry points delegate to the versions above, the payloads one included.
        return onCreateViewHolder_2(group, i)
    }

    /**
     * Payloads are ignored, so every partial update repeats the full bind and builds a new row
     * model.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, i: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, i)
    }
}
