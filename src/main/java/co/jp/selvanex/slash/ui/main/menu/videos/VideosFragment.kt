/*
 * Shows videos grouped by category as horizontal snapping rows, with a paged vertical list for
 * search results that replaces them while a search is active. onViewActive registers this fragment
 * as the view model's navigator, builds the search adapter, subscribes to search events from
 * Stream, and requests the category rows. The view model reports back through the VideosNavigator
 * callbacks: getVideoSuccess and getVideoError for category rows, and searchVideoSuccess and
 * searchVideoError for search pages. The keyword field and the search adapter's item count are
 * shared between the first load, pull-to-refresh and paging.
 */
package co.jp.selvanex.slash.ui.main.menu.videos

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.bribemex.my.library.event.EventModel
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.bribemex.my.library.utils.DialogUtils
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentTabVideosBinding
import co.jp.selvanex.slash.databinding.LayoutSnapBinding
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import co.jp.selvanex.slash.ui.main.menu.SnapViewModel
import co.jp.selvanex.slash.ui.main.menu.videos.category.CategoryFragment
import co.jp.selvanex.slash.ui.main.preview.video.PlayerVideoActivity
import co.jp.selvanex.slash.util.Utils
import co.jp.selvanex.slash.widget.SpacesItemDecoration
import co.jp.selvanex.slash.widget.StartSnapHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

class VideosFragment : BaseFragment<FragmentTabVideosBinding, VideosViewModel>(), VideosNavigator {
    /**
     * Holds the flat search results. adapterLoadMore2 wraps it to show the loading footer and to
     * trigger the next page.
     */
    private lateinit var adapter2: VideosAdapter2
    private lateinit var adapterLoadMore2: BaseLoadMoreAdapter
    private var disposable: Disposable? = null
    /**
     * Current search text, or null when no search is active. The first load, pull-to-refresh and
     * load-more all pass it to the view model.
     */
    private var keyword: String? = null
    /**
     * Total reported by the last search page. It is compared with the number of loaded items to
     * decide when paging stops.
     */
    private var totalCount: Int = 0

    val viewModel: VideosViewModel by inject()

    override fun setupViewModel(): VideosViewModel {
        return viewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_tab_videos
    }

    override fun onCacheView(): Boolean {
        return false
    }

    /**
     * The navigator is set before any view model call so that callbacks reach this fragment. The
     * adapter is built before the subscription because the search handler uses adapter2.
     */
    override fun onViewActive() {
        val view = viewRoot
        if (view != null) {
            setupUI(view)
        }
        viewModel.setNavigator(this)
        iniAdapter()

        // Only search events whose payload is itself an EventModel are handled
        val disposable = Stream.publish
            .filter {
                it is EventModel && it.key == EVENT_MENU_SEARCH && it.data != null && it.data is EventModel
            }
            .map { (it as EventModel).data as EventModel }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { model ->
                if (model.key.toInt() == 0) {
                    // Only inner events whose key converts to 0 carry search text. Any other key
                    // is ignored.
                    handlerActionSearch(model.data)
                }
            }
        // The subscription goes into the shared composite and is also kept in a field, so
        // onDestroyView can remove just this one.
        Stream.compositeDisposable.add(disposable)
        this.disposable = disposable

        activity?.let {
            viewModel.getVideo(it as BaseActivity<*, *>, keyword, 0, 10)
        }
        // Pull-to-refresh repeats the first category request. The spinner is stopped in initLayout
        // or getVideoError.
        binding.swipeRefresh.setOnRefreshListener {
            activity?.let {
                viewModel.getVideo(it as BaseActivity<*, *>, keyword, 0, 10, false)
            }
        }
    }

    private fun iniAdapter() {
        val activity = activity ?: return
        adapter2 = VideosAdapter2(ArrayList<Any>())
        adapterLoadMore2 =
            BaseLoadMoreAdapter(activity, adapter2, binding.recyclerMenuVideo2)
        // The adapter starts as not full so that the first scroll to the end can fire onLoadMore.
        adapterLoadMore2.setFullData(false)
        adapterLoadMore2.setOnLoadMoreListener(object : BaseLoadMoreAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // The offset is the number of loaded items. For example, after 20 results the next
                // page starts at 20 and fetches LIMIT items.
                viewModel.searchVideo(
                    activity as BaseActivity<*, *>, keyword,
                    adapter2.itemCount, LIMIT, false
                )
            }
        })
        adapter2.onClickItem = { item ->
            getActivity()?.let { ac ->
                startPreview(ac, item)
            }
        }
        binding.recyclerMenuVideo2.setLayoutManager(
            LinearLayoutManager(context)
        )
        binding.recyclerMenuVideo2.setAdapter(adapterLoadMore2)
    }

    private fun handlerActionSearch(data: Any?) {
        // Users who skipped login are sent to login instead of searching.
        if ((activity as MainActivity).isSkipLogin) {
            (activity as MainActivity).goToLogin()
            return
        }

        // The payload is expected to be a String.
        val text = data as String

        // Empty text leaves search mode and clears the keyword. Results already loaded stay in
        // adapter2.
        if (TextUtils.isEmpty(text)) {
            viewModel.isSearch.set(false)
            viewModel.isNoData.set(false)
            keyword = null
        } else {
            viewModel.isSearch.set(true)
            keyword = text
            // The list is cleared before the request, so itemCount is 0 and a new search always
            // starts at offset 0.
            adapter2.dataSet.clear()
            adapterLoadMore2.notifyDataSetChanged()
            activity?.let { activity ->
                viewModel.searchVideo(
                    activity as BaseActivity<*, *>, keyword,
                    adapter2.itemCount, LIMIT, true
                )
            }
        }
    }

    override fun getVideoSuccess(data: ArrayList<CategoryModel<VideoModel>>) {
        initLayout(data)
    }

    override fun getVideoError(error: Error, httpCode: Int) {
        binding.swipeRefresh.apply {
            if (isRefreshing) isRefreshing = false
        }
        activity?.let {
            (it as BaseActivity<*, *>).handleErrorFromServer(error, httpCode)
        }
    }

    /**
     * The category rows are rebuilt from scratch. Earlier rows are removed, then one
     * LayoutSnapBinding is inflated and added per category, in list order.
     */
    private fun initLayout(arrData: ArrayList<CategoryModel<VideoModel>>) {
        binding.swipeRefresh.apply {
            if (isRefreshing) isRefreshing = false
        }
        activity?.let { ac ->
            val margin = ac.resources.getDimension(R.dimen.dimens_10).toInt() / 2
            requireView().findViewById<LinearLayout>(R.id.layoutMenuVideo).removeAllViews()

            if (arrData.size == 0) {
                viewModel.isNoData.set(true)
            } else {
                viewModel.isNoData.set(false)
            }

            for (item in arrData) {
                val bindingItem = LayoutSnapBinding.inflate(LayoutInflater.from(ac))
                val model = SnapViewModel(
                    item.id,
                    item.name, ArrayList<Any>().apply {
                        addAll(item.items)
                    }
                )
                bindingItem.viewModel = model
                model.onCLickTitle = {
                    if (!checkDoubleClick() && !(ac as MainActivity).isSkipLogin) {
                        val fragment = CategoryFragment()
                        val bundle = Bundle().apply {
                            putInt("bundle.category.id", item.id)
                            putString("bundle.category.name", item.name)
                        }
                        fragment.arguments = bundle

                        (ac as MainActivity).pushFragment(fragment)
                    }
                }
                val adapter = VideosItemAdapter(model.data)
                adapter.clickItem = {
                    startPreview(ac, it)
                }
                bindingItem.recyclerItem?.apply {
                    layoutManager = LinearLayoutManager(ac, RecyclerView.HORIZONTAL, false)
                    this.adapter = adapter
                    // Any existing decoration is removed so that spacing does not stack. The
                    // decoration receives the last index, for example 4 for a row of 5 videos.
                    if (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(SpacesItemDecoration(margin, model.data.size - 1))
                    // The fling listener is cleared first, because SnapHelper.attachToRecyclerView
                    // throws if a fling listener is already set.
                    onFlingListener = null
                    StartSnapHelper().attachToRecyclerView(bindingItem.recyclerItem)
                }
                requireView().findViewById<LinearLayout>(R.id.layoutMenuVideo).addView(bindingItem.root)
            }
        }
    }

    /**
     * Guards run in order: a repeated tap returns silently, no network shows a dialog, and
     * skip-login users go to login. Only then does the player open, with the item fields as extras
     * and RESULT_CODE_GO_PREMIUM as the request code.
     */
    fun startPreview(ac: FragmentActivity, item: VideoModel) {
        if (checkDoubleClick()) {
            return
        }
        if (!Utils.checkNettwork(ac)) {
            DialogUtils.showDialog(
                ac, ac.getString(R.string.message_error_server_nettword),
                ac.getString(R.string.dialog_btn_ok)
            )
            return
        }

        if ((activity as MainActivity).isSkipLogin) {
            (activity as MainActivity).goToLogin()
            return
        }
        val intent = Intent(ac, PlayerVideoActivity::class.java)
        intent.putExtra("bundle.player.title", item.name)
        intent.putExtra("bundle.player.author", item.author?.username)
        intent.putExtra("bundle.player.description", item.description)
        intent.putExtra("bundle.player.url", item.path)
        intent.putExtra("bundle.player.url.thumb", item.pathVideoThumbnail)
        intent.putExtra("bundle.player.duration", item.duration)
        ac.startActivityForResult(intent, RESULT_CODE_GO_PREMIUM)
    }

    override fun searchVideoSuccess(model: ListObj<VideoModel>) {
        // Each page refreshes totalCount and hides the footer, then its items are appended. For
        // example, once 20 of 20 items are loaded, the data is marked full and load-more stops.
        totalCount = model.totalCount
        adapterLoadMore2.setFooter(false)
        model.items?.let {
            adapter2.addItem(it)
            checkNoData()
        }
        adapterLoadMore2.setFullData(adapter2.itemCount >= totalCount)
    }

    override fun searchVideoError(error: Error, httpCode: Int) {
        // The empty state is re-evaluated on failure. The last argument to handleErrorFromServer
        // is true only when nothing has been loaded yet.
        checkNoData()
        activity?.let {
            (it as BaseActivity<*, *>).handleErrorFromServer(error, httpCode, adapter2.itemCount == 0)
        }
    }

    /**
     * Shows the no-data state exactly when the search list is empty.
     */
    private fun checkNoData() {
        if (adapter2.itemCount == 0) {
            viewModel.isNoData.set(true)
        } else {
            viewModel.isNoData.set(false)
        }
    }

    /**
     * The loading dialog is owned by MainActivity. This method only toggles it.
     */
    override fun showDialog(isShow: Boolean) {
        activity?.let {
            if (isShow) {
                (it as MainActivity).showDialogLoading()
            } else {
                (it as MainActivity).dissDialogLoading()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only this fragment's search subscription is unsubscribed. Other subscriptions in the
        // shared composite are left alone.
        disposable?.let {
            Stream.Companion.unSubscribe(it)
        }
    }

    /**
     * Nothing is reloaded on resume. Data is fetched only in onViewActive, on refresh and on
     * paging.
     */
    override fun onResumeView() {
    }
}
