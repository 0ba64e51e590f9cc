/*
 * Shows one tab of a user's follow lists (following, followers, follow requests or blocked users,
 * chosen by an integer mode from the fragment arguments) as a paged list whose first row is always
 * a search row. onViewActive reads the mode, builds the adapter and its load-more wrapper, and
 * wires search, per-row buttons, profile opening and pull-to-refresh. The view model loads pages
 * and reports back through the navigator callbacks below. Button results patch the tapped row
 * found through positionClick, and follow statuses are written into
 * AppManager.cacheUserFollowStatus, which onResume reads back. Tabs also tell each other to reload
 * through Stream events and AppManager flags.
 */
package co.jp.selvanex.slash.ui.main.my_page.follow.following

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import co.bribemex.my.library.event.EventModel
import co.bribemex.my.library.event.EventSource
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentFollowTabBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.CheckFollow
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.SearchItemViewModel
import co.jp.selvanex.slash.ui.api_service.block.BlockPostModel
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import com.sendbird.android.SendBird
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_follow_tab.*
import org.koin.android.ext.android.inject

class FollowTabFragment : BaseFragment<FragmentFollowTabBinding, FollowTabViewModel>(), FollowTabNavigator {

    /**
     * Injected by Koin and also returned from setupViewModel, so the base class and this fragment
     * share one instance.
     */
    val viewModel: FollowTabViewModel by inject()
    private lateinit var adapterLoadMore: BaseLoadMoreAdapter
    /**
     * Current search text, or null for no filter; load-more and refresh both reuse it, so later
     * pages keep the same filter.
     */
    private var keyWord: String? = null
    lateinit var adapter: FollowTabAdapter
    /**
     * Adapter position of the row whose button was last tapped, -1 before any tap; every success
     * callback reads it to find the row to patch or remove.
     */
    private var positionClick = -1
    /**
     * Marks a reload from offset 0. While it is set, getListUserSuccess drops every row but the
     * search row before adding the page. It is cleared after any success or error reply.
     */
    private var isRefresh = false
    /**
     * Non-null means the follower-tab event subscription already exists, which stops onResume from
     * subscribing twice; disposableFollowing plays the same role for the following tab.
     */
    private var disposable: Disposable? = null
    private var disposableFollowing: Disposable? = null
    /**
     * One of the TAB_* constants; a missing argument leaves 0, which is TAB_FOLLOWING.
     */
    private var modeScreen: Int = 0

    override fun getBindingVariable(): Int = 1

    override fun onLoadView(): Int = R.layout.fragment_follow_tab

    override fun onCacheView(): Boolean = false

    override fun setupViewModel(): FollowTabViewModel = viewModel

    override fun onResumeView() {
    }

    override fun onViewActive() {
        viewRoot?.let { setupUI(it) }

        viewModel.setNavigator(this)
        // Order matters: the mode must be read before iniRecyclerView uses it, and the adapter
        // must exist before iniAdapterAction assigns its callbacks.
        getBundle()
        iniRecyclerView()
        iniAdapterAction()
        iniSwipeRefresh()
    }

    private fun getBundle() {
        arguments?.let {
            modeScreen = it.getInt(BUNDLE_SCREEN_MODE, 0)
        }
    }

    private fun iniRecyclerView() {
        val activity = activity ?: return
        adapter = FollowTabAdapter(ArrayList(), modeScreen)
        // First page, requested while the adapter is still empty, so the offset is 0 and no
        // keyword is sent.
        viewModel.getList(activity as BaseActivity<*, *>, null, adapter.itemCount, LIMIT, modeScreen)
        // The search row holds position 0 from here on. Refresh keeps it, and the empty checks
        // compare itemCount with 1 because of it.
        adapter.addItem(SearchItemViewModel())

        adapterLoadMore = BaseLoadMoreAdapter(activity, adapter, recyclerFollow)
        // Tells the wrapper that more pages may exist, so it calls onLoadMore when the list is
        // scrolled to the end.
        adapterLoadMore.isFullData = false
        adapterLoadMore.setOnLoadMoreListener(
                object : BaseLoadMoreAdapter.OnLoadMoreListener {
                    override fun onLoadMore() {
                        // Subtracts 1 to leave out the search row; for example, the search row
                        // plus 20 users asks for users from offset 20.
                        viewModel.getList(activity as BaseActivity<*, *>, keyWord, adapter.itemCount - 1, LIMIT, modeScreen)
                    }
                }
        )

        recyclerFollow.layoutManager = LinearLayoutManager(activity)
        recyclerFollow.adapter = adapterLoadMore
    }

    private fun iniAdapterAction() {
        // Both branches reload from offset 0 with the dialog, and an empty keyword is stored as
        // null so no filter is sent. The search row's fields are then set so its text and clear
        // button match the keyword.
        adapter.searchAction = { keyword ->
            if (keyword.isNullOrEmpty()) {
                keyWord = null
                refreshData(true)
            } else {
                keyWord = keyword
                refreshData(true)
            }
            val temp = adapter.getItem(0)
            if (temp is SearchItemViewModel) {
                temp.keyWord.set(keyword)
                temp.isShowBtnClear.set(if (keyword.isNullOrEmpty()) false else true)
            }
        }

        // Types: 0 follow, 1 unfollow, 2 reject, 3 accept, 4 cancel, 5 unblock
        adapter.clickAction = { type, item, position ->
            positionClick = position
            if (type == 0) {
                // positionClick has already been stored, so the matching success callback finds
                // this row. Reject and accept send the requestId, and the !! throws if it is null;
                // the other actions send the customerId.
                viewModel.postFollow(activity as BaseActivity<*, *>, item.customerId)
            } else if (type == 1) {
                viewModel.postUnFollow(activity as BaseActivity<*, *>, item.customerId)
            } else if (type == 2) {
                viewModel.postReject(activity as BaseActivity<*, *>, item.requestId!!)
            } else if (type == 3) {
                viewModel.postAccept(activity as BaseActivity<*, *>, item.requestId!!)
            } else if (type == 4) {
                viewModel.postCancel(activity as BaseActivity<*, *>, item.customerId)
            } else if (type == 5) {
                viewModel.postUnBlockUser(activity as BaseActivity<*, *>, BlockPostModel(item.customerId))
            }
        }

        // Taps for which checkDoubleClick returns true are ignored; the others push the user's
        // profile with the id under "bundle.customer.id".
        adapter.clickItem = { customerId ->
            if (!checkDoubleClick()) {
                val fragment = ProfileCustomerFragment()
                fragment.arguments = Bundle().apply {
                    putInt("bundle.customer.id", customerId)
                }

                activity?.let {
                    (it as MainActivity).pushFragment(fragment)
                }
            }
        }
    }

    private fun iniSwipeRefresh() {
        // Reloads with isShowDialog false; the spinner is stopped in getListUserSuccess or
        // getListUserError.
        swipeRefresh?.setOnRefreshListener {
            refreshData(false)
        }
    }

    private fun setRefreshData() {
        refreshData(true)
    }

    /**
     * Does nothing when the fragment is detached. Otherwise isRefresh is set before the request,
     * so the reply replaces the rows instead of appending.
     */
    private fun refreshData(isShowDialog: Boolean) {
        activity?.let {
            isRefresh = true
            viewModel.getList(it as BaseActivity<*, *>, keyWord, 0, LIMIT, modeScreen, isShowDialog)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.e("FOLLOW MANAGER onResume TAB: $modeScreen")
        // Runs before any reload, applying cached status changes to the rows already shown.
        updateFollowStatus()

        // Register Event
        if (modeScreen == TAB_FOLLOWER && disposable == null) {
            // On the follower tab, this listens for EVENT_FOLLOW_REFRESH_TAB_FOLLOWER with a
            // Boolean payload, which postAcceptSuccess pushes. Each match clears the stored
            // BEHAVIOR event and then reloads with the dialog. The subscription is also added to
            // Stream.compositeDisposable and is disposed in onDestroyView.
            disposable = Stream.behavior
                    .filter { it is EventModel && it.key == EVENT_FOLLOW_REFRESH_TAB_FOLLOWER && it.data != null && it.data is Boolean }
                    .map { (it as EventModel).data as Boolean }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Deregister Event
                        Stream.removeEvent(EventSource.BEHAVIOR)
                        refreshData(true)
                    }

            disposable?.let { Stream.compositeDisposable.add(it) }
        }

        //Tab following
        if (modeScreen == TAB_FOLLOWING && disposableFollowing == null) {
            // Same pattern for the following tab with EVENT_FOLLOW_REFRESH_TAB_FOLLOWING, which
            // postUnFollowSuccess pushes from the other tabs.
            disposableFollowing = Stream.behavior
                    .filter { it is EventModel && it.key == EVENT_FOLLOW_REFRESH_TAB_FOLLOWING && it.data != null && it.data is Boolean }
                    .map { (it as EventModel).data as Boolean }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Deregister Event
                        Stream.removeEvent(EventSource.BEHAVIOR)
                        refreshData(true)
                    }

            disposableFollowing?.let { Stream.compositeDisposable.add(it) }

        }

        // Refresh
        when (modeScreen) {
            TAB_FOLLOWING -> {
                if (AppManager.isRefreshTabFollowing) {
                    AppManager.isRefreshTabFollowing = false
                    setRefreshData()
                }
            }
            TAB_FOLLOWER -> {
                if (AppManager.isRefreshTabFollower) {
                    AppManager.isRefreshTabFollower = false
                    setRefreshData()
                }
            }
            TAB_REQUEST -> {
                if (AppManager.isRefreshTabRequest) {
                    AppManager.isRefreshTabRequest = false
                    setRefreshData()
                }
            }
            TAB_BLOCK -> {
                if (AppManager.isRefreshTabBlock) {
                    AppManager.isRefreshTabBlock = false
                    setRefreshData()
                }
            }
        }
    }

    @Synchronized
    private fun updateFollowStatus() {
        // Also covers an onResume that comes before iniRecyclerView has built the adapter.
        if (!this::adapter.isInitialized || adapter.dataSet.isEmpty()) {
            return
        }
        val removeList = arrayListOf<ProfileObj>()
        for (i in 0 until adapter.dataSet.size) {
            val obj = adapter.dataSet[i]
            if (obj is ProfileObj) {
                obj.status?.let {
                    // A result with a non-empty status replaces the row's status. On the following
                    // tab, any status other than STATUS_FOLLOWING instead marks the row for
                    // removal.
                    val status = AppManager.checkAndUpdateStatusFollow(obj.customerId, it)
                    status?.let { temp ->
                        if (!temp.status.isNullOrEmpty()) {
                            // Tab Following -> remove
                            if (modeScreen == TAB_FOLLOWING && temp.status != STATUS_FOLLOWING) {
                                removeList.add(obj)
                            } else {
                                obj.status = temp.status
                                adapter.updateItem(obj, i)
                            }
                        }
                    }
                }

            }
        }
        // Deletions wait until after the index loop so that removing rows does not shift positions
        // still to be visited.
        if (removeList.isNotEmpty()) {
            removeList.forEach {
                adapter.deleteItem(it)
            }
        }
    }


    override fun showDialog(isShow: Boolean) {
        // Calls that arrive after the fragment is detached are ignored; otherwise the loading
        // dialog of the host MainActivity is shown or hidden.
        if (!isAdded) {
            return
        }

        val activity = activity ?: return
        if (isShow) {
            (activity as MainActivity).showDialogLoading()
        } else {
            (activity as MainActivity).dissDialogLoading()
        }
    }

    override fun getListUserSuccess(itemList: ListObj<ProfileObj>?, screenMode: Int) {
        if (!isAdded) {
            return
        }

        // A null itemList leaves the list, spinner and footer unchanged.
        itemList?.let {
            if (swipeRefresh.isRefreshing) {
                swipeRefresh.isRefreshing = false
            }
            if (isRefresh) {
                // Keeps row 0, the search row, and clears the rest before the new page is added.
                val item = adapter.dataSet[0]
                adapter.dataSet.clear()
                adapter.addItem(item)
            }

            // Counts the search row, so 1 means no users were shown before this page.
            val total = adapter.itemCount

            adapterLoadMore.setFooter(false)
            val data = it.items
            if (data != null && data.isNotEmpty()) {

                data.forEach { temp ->
                    AppManager.cacheUserFollowStatus[temp.customerId] = CheckFollow().apply { status = temp.status }
                }

                // On the following tab, every loaded user is marked STATUS_FOLLOWING whatever
                // status the server sent.
                if (modeScreen == TAB_FOLLOWING) {
                    val tempList = arrayListOf<ProfileObj>()
                    data.forEach { temp ->
                        temp.status = STATUS_FOLLOWING
                        tempList.add(temp)
                    }
                    adapter.addItem(tempList)
                } else {
                    adapter.addItem(data)
                }

                // A page shorter than LIMIT is taken as the last one; with a LIMIT of 20, a page
                // of 13 stops further load-more calls, while 20 allows another.
                adapterLoadMore.isFullData = data.size < LIMIT
                viewModel.isNoData.set(false)
            } else {
                adapterLoadMore.isFullData = true
                // An empty page shows the no-data state only when just the search row is left; an
                // empty later page only ends paging.
                if (total == 1) {
                    viewModel.isNoData.set(true)
                }
            }
            isRefresh = false
        }

    }

    /**
     * Stops the spinner and footer and shows no-data when only the search row remains. It clears
     * isRefresh so the next success appends.
     */
    override fun getListUserError(error: Error, httpCode: Int) {
        if (swipeRefresh?.isRefreshing == true) {
            swipeRefresh?.isRefreshing = false
        }
        adapterLoadMore.setFooter(false)
        if (adapter.itemCount <= 1) {
            viewModel.isNoData.set(true)
        }
        activity?.let { handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode, false) }
        isRefresh = false
    }

    /**
     * Applies the status returned by the server to the tapped row and to the cache; updateItem
     * runs even if the row is not a ProfileObj.
     */
    override fun postFollowSuccess(status: String) {
        val item = adapter.getItem(positionClick)
        if (item is ProfileObj) {
            item.status = status
            AppManager.cacheUserFollowStatus[item.customerId] = CheckFollow().apply { this.status = status }
        }
        adapter.updateItem(item, positionClick)
    }

    override fun postFollowError(error: Error, httpCode: Int) {
        activity?.run {
            handleErrorFromServer(this as BaseActivity<*, *>, error, httpCode)
        }
    }

    /**
     * On the following tab the unfollowed row is removed. Elsewhere it is updated in place and the
     * following tab is told to reload.
     */
    override fun postUnFollowSuccess() {
        val item = adapter.getItem(positionClick)
        if (item is ProfileObj) {
            item.status = STATUS_UNFOLLOW
            AppManager.cacheUserFollowStatus[item.customerId] = CheckFollow().apply { status = STATUS_UNFOLLOW }
        }
        if (modeScreen == TAB_FOLLOWING) {
            adapter.deleteItem(positionClick)
            if (adapter.itemCount <= 1) {
                viewModel.isNoData.set(true)
            }
        } else {
            adapter.updateItem(item, positionClick)
            Stream.pushEvent(EVENT_FOLLOW_REFRESH_TAB_FOLLOWING, true, EventSource.BEHAVIOR)

        }

    }

    override fun postUnFollowError(error: Error, httpCode: Int) {
        activity?.run {
            handleErrorFromServer(this as BaseActivity<*, *>, error, httpCode)
        }
    }

    override fun postRejectSuccess() {
        // The answered request row is removed; itemCount of 1 or less means only the search row is
        // left.
        adapter.deleteItem(positionClick)
        if (adapter.itemCount <= 1) {
            viewModel.isNoData.set(true)
        }
    }

    override fun postRejectError(error: Error, httpCode: Int) {
        activity?.run {
            handleErrorFromServer(this as BaseActivity<*, *>, error, httpCode)
        }
    }

    override fun postAcceptSuccess() {
        adapter.deleteItem(positionClick)
        if (adapter.itemCount <= 1) {
            viewModel.isNoData.set(true)
        }
        // Update event
        Stream.pushEvent(EVENT_FOLLOW_REFRESH_TAB_FOLLOWER, true, EventSource.BEHAVIOR)


    }

    override fun postAcceptError(error: Error, httpCode: Int) {
        activity?.run {
            handleErrorFromServer(this as BaseActivity<*, *>, error, httpCode)
        }
    }

    /**
     * Sets the same STATUS_UNFOLLOW as unfollow but keeps the row and pushes no event.
     */
    override fun postCancelSuccess() {
        val item = adapter.getItem(positionClick)
        if (item is ProfileObj) {
            item.status = STATUS_UNFOLLOW
            AppManager.cacheUserFollowStatus[item.customerId] = CheckFollow().apply { status = STATUS_UNFOLLOW }
        }
        adapter.updateItem(item, positionClick)
    }

    override fun postCancelError(error: Error, httpCode: Int) {
        activity?.run {
            handleErrorFromServer(this as BaseActivity<*, *>, error, httpCode)
        }
    }

    override fun postUnblockSuccess() {
        // The row is read before deletion, so obj still holds the customerId used for the SendBird
        // unblock and the AppManager list.
        val obj = adapter.dataSet[positionClick]
        if (obj is ProfileObj) {
            adapter.deleteItem(positionClick)
            if (adapter.itemCount <= 1) {
                viewModel.isNoData.set(true)
            }
            // Unblocks the user on SendBird by the customerId as a string; the completion callback
            // only logs what it receives.
            SendBird.unblockUserWithUserId(obj.customerId.toString().trim()) { e ->
                Logger.e("unblockUserWithUserId ====> ERROR: $e")
            }
            // A null or empty block list has nothing to remove.
            if (AppManager.listBlockUserId.isNullOrEmpty()) {
                return
            }
            AppManager.listBlockUserId.removeIf { it == obj.customerId }
        }
    }

    override fun postUnblockFailure(error: Error, httpCode: Int) {
        activity?.run {
            handleErrorFromServer(this as BaseActivity<*, *>, error, httpCode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        disposable?.dispose()
        disposableFollowing?.dispose()
        // Nulling the fields lets the next onResume on a new view subscribe again, because it
        // subscribes only when they are null.
        disposable = null
        disposableFollowing = null
    }

    companion object {
        /**
         * Values read from BUNDLE_SCREEN_MODE; they select the request, the refresh flag and which
         * actions apply.
         */
        const val TAB_FOLLOWING = 0
        const val TAB_FOLLOWER = 1
        const val TAB_REQUEST = 2
        const val TAB_BLOCK = 3
        const val BUNDLE_SCREEN_MODE = "bundle.screen.mode"
    }
}
