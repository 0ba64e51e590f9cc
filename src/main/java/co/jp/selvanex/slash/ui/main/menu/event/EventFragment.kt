/*
 * Shows events in two modes: a default screen of category rows, each a horizontally snapping list,
 * and a two-column keyword search grid with load-more paging. onViewActive builds the search
 * adapters, subscribes to the shared Stream for menu search events, and requests the first
 * categories. The view model answers through the EventNavigator callbacks. Search state is split
 * between the keyword field and the view model's isSearch and isNoData flags, and adapter2's item
 * count is the offset for every keyword request. Tapping an event in either mode stores it in
 * AppManager.eventWorkShop and then pushes EventDetailFragment.
 */
package co.jp.selvanex.slash.ui.main.menu.event

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import co.bribemex.my.library.event.EventModel
import co.bribemex.my.library.event.EventSource
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentEventBinding
import co.jp.selvanex.slash.databinding.LayoutSnapBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import co.jp.selvanex.slash.ui.main.menu.SnapViewModel
import co.jp.selvanex.slash.ui.main.menu.event.detail.EventDetailFragment
import co.jp.selvanex.slash.ui.main.menu.event.list.EventListFragment
import co.jp.selvanex.slash.widget.SpacesItemDecoration
import co.jp.selvanex.slash.widget.SpacesItemDecoration1
import co.jp.selvanex.slash.widget.StartSnapHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import org.koin.android.ext.android.inject

class EventFragment : BaseFragment<FragmentEventBinding, EventViewModel>(), EventNavigator {

    override fun getBindingVariable(): Int = 1

    val viewModel: EventViewModel by inject()
    override fun setupViewModel(): EventViewModel = viewModel
    override fun onCacheView(): Boolean = true
    override fun onLoadView(): Int = R.layout.fragment_event

    /**
     * The current search subscription, kept so it can be removed from Stream when the view is
     * activated again or the fragment is destroyed.
     */
    private var disposable: Disposable? = null

    private lateinit var adapter2: EventListItemAdapter
    private lateinit var adapterLoadMore2: BaseLoadMoreAdapter
    /**
     * The last non-empty search term, or null when not searching; the load-more listener reads it
     * so later pages use the same term.
     */
    private var keyword: String? = null

    override fun onResumeView() {}

    override fun onDestroy() {
        disposable?.let { Stream.unSubscribe(it) }
        disposable = null
        super.onDestroy()
    }

    override fun onViewActive() {
        viewRoot?.let { setupUI(it) }
        viewModel.setNavigator(this)

        iniAdapterSearch()

        // Listen for search events published from the menu
        val eventSource = EventSource.PUBLISH
        // eventSource is fixed to PUBLISH, so only the publish subject is used; a publish subject
        // delivers only events emitted after subscribing, so a search sent before this point is
        // not replayed.
        val subject = when (eventSource) {
            EventSource.PUBLISH -> Stream.publish as Subject<Any>
            EventSource.BEHAVIOR -> Stream.behavior as Subject<Any>
        }
        // Dropping the previous subscription first keeps repeated activation from stacking several
        // search listeners.
        disposable?.let { Stream.unSubscribe(it) }
        // Only an outer EventModel with key EVENT_MENU_SEARCH whose data is itself an EventModel
        // passes; map then unwraps that inner model.
        val eventDisposable = subject
            .filter { it is EventModel && it.key == EVENT_MENU_SEARCH && it.data != null && it.data is EventModel }
            .map { (it as EventModel).data as EventModel }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The inner key is parsed as an int, and only 4 starts a search, with its data
                // cast to the keyword String; other keys are ignored.
                when (it.key.toInt()) {
                    4 -> {
                        handlerActionSearch(it.data as String)
                    }
                }
            }
        // The subscription is tracked both in the shared composite and in the local field.
        Stream.compositeDisposable.add(eventDisposable)
        disposable = eventDisposable

        if (activity != null) {
            // The first category load asks for offset 0 and limit 10; pull-to-refresh repeats it
            // with an extra false argument.
            viewModel.getEvents(activity as BaseActivity<*, *>, 0, 10)
        }
        binding.swipeRefresh.setOnRefreshListener {
            if (activity != null) {
                viewModel.getEvents(activity as BaseActivity<*, *>, 0, 10, false)
            }
        }
    }

    /**
     * An empty keyword leaves search mode and clears the keyword without touching adapter2, so
     * earlier results stay there until the next search clears them.
     */
    private fun handlerActionSearch(keyword: String) {
        if (TextUtils.isEmpty(keyword)) {
            viewModel.isSearch.set(false)
            viewModel.isNoData.set(false)
            this.keyword = null
            return
        }
        viewModel.isSearch.set(true)
        this.keyword = keyword
        // Clearing first makes adapter2.itemCount 0, so a new search always requests from offset 0
        // with the true flag.
        adapter2.dataSet.clear()
        adapterLoadMore2.notifyDataSetChanged()

        if (activity != null) {
            viewModel.getEventKeyWord(
                activity as BaseActivity<*, *>,
                this.keyword,
                adapter2.itemCount,
                LIMIT,
                true
            )
        }
    }

    /**
     * Everything here runs only when an activity is attached. adapter2 and adapterLoadMore2 are
     * lateinit, so they must be set here before a search or keyword callback touches them.
     */
    private fun iniAdapterSearch() {
        activity?.let {
            val list: ArrayList<EventWorkModel> = ArrayList()
            adapter2 = EventListItemAdapter(list)
            adapterLoadMore2 =
                BaseLoadMoreAdapter(it as Context, adapter2, binding.recyclerMenuEvent2)
            // Starting as not full lets load-more fire until getEventKeywordSuccess reports that
            // every result is loaded.
            adapterLoadMore2.setFullData(false)
            // Each further page uses the current item count as offset. For example, after 20 items
            // the next request starts at 20, and it passes false where a new search passes true.
            adapterLoadMore2.setOnLoadMoreListener {
                viewModel.getEventKeyWord(
                    it as BaseActivity<*, *>,
                    keyword,
                    adapter2.itemCount,
                    LIMIT,
                    false
                )
            }
            adapter2.onClickItem = { _, eventWorkModel ->
                if (activity != null && !checkDoubleClick()) {
                    AppManager.eventWorkShop = eventWorkModel
                    (activity as MainActivity).pushFragment(EventDetailFragment())
                }
            }

            var gridLayoutManager = GridLayoutManager(context, 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 0 spans both columns of the 2-span grid and every other type takes
                    // one, so regular cells sit two per row.
                    return if (adapterLoadMore2.getItemViewType(position) != 0) {
                        1
                    } else {
                        2
                    }
                }
            }

            binding.recyclerMenuEvent2.layoutManager = gridLayoutManager
            binding.recyclerMenuEvent2.adapter = adapterLoadMore2
            binding.recyclerMenuEvent2.addItemDecoration(
                SpacesItemDecoration1(
                    (resources.getDimension(R.dimen.dimens_19).toInt() / 2)
                )
            )
        }
    }

    override fun showDialog(isShow: Boolean) {
        if (activity != null) {
            if (isShow) {
                (activity as MainActivity).showDialogLoading()
            } else {
                (activity as MainActivity).dissDialogLoading()
            }
        }
    }

    override fun getEventSuccess(data: ArrayList<CategoryModel<EventWorkModel>>) {
        iniLayoutEvent(data)
    }

    /**
     * Rebuilds the category rows from scratch on every result: it stops the refresh spinner,
     * removes all old rows, then inflates one snap row per category.
     */
    private fun iniLayoutEvent(data: ArrayList<CategoryModel<EventWorkModel>>) {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }

        binding.layoutContainer.removeAllViews()

        // An empty category list sets isNoData so the empty state can show.
        if (data.size == 0) {
            viewModel.isNoData.set(true)
        } else {
            viewModel.isNoData.set(false)
        }

        data.forEach {
            val snapViewModel = SnapViewModel(
                it.id,
                it.name,
                arrayListOf<Any>().apply {
                    // Items are copied into a new ArrayList<Any> to fit SnapViewModel's data type.
                    addAll(it.items)
                }
            )
            val snapBinding = LayoutSnapBinding.inflate(LayoutInflater.from(activity as Context))
            snapBinding?.viewModel = snapViewModel
            // Tapping a row title opens EventListFragment with the category id and name under the
            // bundle.event.* keys.
            snapViewModel.onCLickTitle = {
                if (!checkDoubleClick()) {
                    if (activity != null) {
                        val fragment = EventListFragment()
                        val bundle = Bundle()
                        bundle.putInt("bundle.event.id", it.id)
                        bundle.putString("bundle.event.name", it.name)
                        fragment.arguments = bundle
                        (activity as MainActivity).pushFragment(fragment)
                    }
                }
            }

            val adapter = EventItemAdapter(snapViewModel.data)
            adapter.onClickItem = { _, eventWorkModel ->
                if (!checkDoubleClick()) {
                    if (activity != null) {
                        AppManager.eventWorkShop = eventWorkModel
                        (activity as MainActivity).pushFragment(EventDetailFragment())
                    }
                }
            }
            snapBinding?.recyclerItem?.layoutManager =
                LinearLayoutManager(activity as Context, LinearLayoutManager.HORIZONTAL, false)
            snapBinding?.recyclerItem?.adapter = adapter
            snapBinding?.recyclerItem?.addItemDecoration(
                SpacesItemDecoration(
                    (resources.getDimension(R.dimen.dimens_10).toInt() / 2),
                    snapViewModel.data.size - 1
                )
            )
            // Attaching StartSnapHelper makes each horizontal row snap as it scrolls.
            StartSnapHelper().attachToRecyclerView(snapBinding?.recyclerItem)
            binding.layoutContainer.addView(snapBinding.root)
        }
    }

    /**
     * Stops the refresh spinner so a failed refresh does not spin forever, then hands the error to
     * the shared handler.
     */
    override fun getEventError(error: Error, httpCode: Int) {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
        if (activity != null) {
            handleErrorFromServer(activity as BaseActivity<*, *>, error, httpCode)
        }
    }

    override fun getEventKeywordSuccess(data: ListObj<EventWorkModel>) {
        // Hides the load-more footer before the new page is appended.
        adapterLoadMore2.setFooter(false)
        // When items is null nothing is added and isNoData is left as it was, but the full-data
        // check below still runs.
        data.items?.let {
            adapter2.addItem(it)
            checkNoData()
        }
        // Paging stops once loaded items reach totalCount. For example, 20 of 25 keeps load-more
        // on, and 25 of 25 turns it off.
        adapterLoadMore2.setFullData(adapter2.itemCount >= data.totalCount)
    }

    override fun getEventKeywordError(error: Error, httpCode: Int) {
        checkNoData()
        if (activity != null) {
            handleErrorFromServer(
                activity as BaseActivity<*, *>,
                error,
                httpCode,
                (adapter2.itemCount == 0)
            )
        }
    }

    /**
     * Ties the empty state to adapter2's item count rather than to the last response.
     */
    private fun checkNoData() {
        if (adapter2.itemCount == 0) {
            viewModel.isNoData.set(true)
        } else {
            viewModel.isNoData.set(false)
        }
    }
}
