/*
 * Shows a two-column grid of the events in one category, loaded one page at a time. When the view
 * becomes active it reads the category id and name from its arguments, builds an item adapter
 * wrapped in a BaseLoadMoreAdapter, and asks EventListViewModel for the first page with a loading
 * dialog. Later pages are requested from the load-more listener, using the current item count as
 * the offset. Results come back through the EventListNavigator callbacks: a success appends items
 * and marks the list full once the total is reached, and an error goes to the shared server-error
 * handler. Tapping an item stores it in AppManager and pushes the detail screen.
 */
package co.jp.selvanex.slash.ui.main.menu.event.list

import androidx.recyclerview.widget.GridLayoutManager

import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentEventListBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import co.jp.selvanex.slash.ui.main.menu.event.EventListItemAdapter
import co.jp.selvanex.slash.ui.main.menu.event.EventWorkModel
import co.jp.selvanex.slash.ui.main.menu.event.detail.EventDetailFragment
import co.jp.selvanex.slash.widget.SpacesItemDecoration1

import org.koin.android.ext.android.inject

class EventListFragment : BaseFragment<FragmentEventListBinding, EventListViewModel>(),
    EventListNavigator {
    companion object {
        /**
         * Argument keys: the caller puts the category id as an Int and its display name as a
         * String under these.
         */
        const val BUNDLE_EVENT_ID = "bundle.event.id"
        const val BUNDLE_EVENT_NAME = "bundle.event.name"
    }

    /**
     * Injected through Koin, and setupViewModel returns this same instance.
     */
    val viewModel: EventListViewModel by inject()
    private lateinit var adapter: EventListItemAdapter
    private lateinit var adapterLoadMore: BaseLoadMoreAdapter
    /**
     * Stays null until getBundle reads the arguments, and getVideo sends nothing while it is null.
     */
    private var id: Int? = null
    private var nameCategory: String? = null

    override fun setupViewModel(): EventListViewModel = viewModel
    override fun getBindingVariable(): Int = 1
    override fun onLoadView(): Int = R.layout.fragment_event_list
    override fun onCacheView(): Boolean = true

    override fun onResumeView() {

    }

    /**
     * The order matters: the navigator is set first so that responses reach this fragment, and the
     * adapter must exist before getVideo reads its item count.
     */
    override fun onViewActive() {
        viewModel.setNavigator(this)
        getBundle()
        iniAdapter()
        getVideo(isShowDialog = true)
    }

    private fun getBundle() {
        arguments?.let {
            id = it.getInt(BUNDLE_EVENT_ID)
            nameCategory = it.getString(BUNDLE_EVENT_NAME, null)
        }

        // The title reaches the layout through the data-bound nameEvent field, and it is null when
        // there are no arguments.
        viewModel.nameEvent.set(nameCategory)
    }

    /**
     * The offset is the number of items already shown, so the first call starts at 0 and a later
     * call after 20 items starts at 20; load-more pages pass false and show no dialog.
     */
    private fun getVideo(isShowDialog: Boolean) {
        activity?.run {
            id?.let { id ->
                viewModel.getVideo(this as BaseActivity<*, *>, id, adapter.itemCount, LIMIT, isShowDialog)
            }
        }
    }

    private fun iniAdapter() {
        activity?.run {
            // The adapter starts empty and gets items only in getEventSuccess.
            adapter = EventListItemAdapter(arrayListOf<Any>()).apply {
                onClickItem = { view, item ->
                    if (!checkDoubleClick()) {
                        activity?.run {
                            // The tapped item reaches the detail screen through
                            // AppManager.eventWorkShop rather than through arguments, so it is set
                            // before pushFragment.
                            AppManager.eventWorkShop = item
                            (this as MainActivity).pushFragment(EventDetailFragment())
                        }

                    }
                }
            }

            adapterLoadMore = BaseLoadMoreAdapter(this, adapter, binding.recyclerEvents).apply {
                // The list starts as not full so that the load-more listener can fire.
                setFullData(false)
                setOnLoadMoreListener(object : BaseLoadMoreAdapter.OnLoadMoreListener {
                    override fun onLoadMore() {
                        getVideo(isShowDialog = false)
                    }

                })
            }

            // The grid has two columns, and the lookup below sets each row's span per view type.
            val manager = GridLayoutManager(context, 2)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // view type 0 spans the full row
                    return if (adapterLoadMore.getItemViewType(position) == 0) 2 else 1
                }
            }
            binding.recyclerEvents.layoutManager = manager
            binding.recyclerEvents.adapter = adapterLoadMore
            binding.recyclerEvents?.run {
                val marginItem = resources.getDimension(R.dimen.dimens_19).toInt() / 2
                val decoration = SpacesItemDecoration1(marginItem)
                addItemDecoration(decoration)
            }
        }

        // The back-button subscription is kept in compositeDisposable with the fragment's other
        // subscriptions.
        this.compositeDisposable.add(binding.btnBack.reactiveClick {
            activity?.onBackPressed()
        })
    }

    /**
     * The view model calls this with true before a first-page request and with false when any
     * response arrives.
     */
    override fun showDialog(isShow: Boolean) {
        activity?.run {
            if (isShow)
                (this as MainActivity).showDialogLoading()
            else (this as MainActivity).dissDialogLoading()
        }
    }

    override fun getEventSuccess(data: CategoryModel<EventWorkModel>) {
        adapterLoadMore.setFooter(false)
        adapter.addItem(list = data.items)
        // Once the item count reaches the server's total, no more pages are loaded; for example, a
        // total of 45 stops paging when 45 items are shown, and a total of 0 marks the empty list
        // full at once.
        adapterLoadMore.setFullData(adapter.itemCount >= data.totalCount)
    }

    override fun getEventError(error: Error, httpCode: Int) {
        activity?.run {
            // The items already loaded stay in place, and the error and code are passed unchanged
            // to the shared handler.
            handleErrorFromServer(this as BaseActivity<*, *>, error, httpCode)
        }
    }


}
