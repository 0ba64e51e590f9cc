/*
 * Shows a paged, searchable list of advice posts in a recycler whose row 0 is a header, and loads
 * pages through AdviceViewModel, which answers through the AdviceNavigator callbacks below.
 * onViewActive builds the header, wires the adapter, swipe-to-refresh and a subscription to menu
 * search events, then requests the first page. Load-more, refresh and search all call getAdvice
 * with the current keyword and an offset, and getAdvicesSuccess appends what comes back. Like and
 * unlike store the tapped row in positionClick so their success callbacks can update it. On
 * resume, posts by users in AppManager's block list are removed when the refresh flag is set.
 */
package co.jp.selvanex.slash.ui.main.menu.advice

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import co.bribemex.my.library.event.EventModel
import co.bribemex.my.library.event.EventSource
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentAdviceBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.comment.CommentAdviceFragment
import co.jp.selvanex.slash.ui.main.menu.advice.create.AdviceCreateFragment
import co.jp.selvanex.slash.ui.main.menu.advice.preview.AdviceVideoActivity
import co.jp.selvanex.slash.ui.main.preview.PreviewActivity
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import co.jp.selvanex.slash.util.Utils
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import org.koin.android.ext.android.inject

class AdviceFragment : BaseFragment<FragmentAdviceBinding, AdviceViewModel>(), AdviceNavigator {

    override fun setupViewModel(): AdviceViewModel {
        return viewModel
    }

    /**
     * Only one position is kept, so a like or unlike success callback updates whichever row was
     * tapped most recently.
     */
    private var positionClick: Int = 0

    lateinit var adapter: AdviceAdapter

    /**
     * Holds the current user's avatar URL and is re-added after every clear, so post rows start at
     * index 1 and paging offsets subtract one for it.
     */
    private lateinit var headerItem: AdviceHeaderModel

    private lateinit var adapterLoadMore: BaseLoadMoreAdapter

    /**
     * Starts empty and is reused by load-more and refresh, so they keep paging the last searched
     * text.
     */
    var keyword = ""

    val viewModel: AdviceViewModel by inject()
    override fun onViewActive() {
        headerItem = AdviceHeaderModel().also {
            it.url = AppManager.profileObj?.avatar?.url
        }
        viewModel.setNavigator(this)
        activity?.let {
            viewModel.setSkipLogin((it as MainActivity).isSkipLogin)
        }
        // The adapters must exist before any request is sent, because the response callbacks use
        // adapter and adapterLoadMore.
        setUpAdapter()
        iniSwipeToRefresh()

        // listen for search events from the menu
        val source = EventSource.PUBLISH
        val subscribeOn: Scheduler = Schedulers.io()
        val observeOn: Scheduler = AndroidSchedulers.mainThread()
        val subject: Subject<Any> = when (source) {
            EventSource.PUBLISH -> Stream.publish
            EventSource.BEHAVIOR -> Stream.behavior
        }
        // Only an EventModel keyed EVENT_MENU_SEARCH that wraps another EventModel passes, and the
        // inner model is forwarded; it triggers a search only when its key converts to 1 and the
        // fragment is still added.
        val disposable = subject
            .filter { it is EventModel && it.key == EVENT_MENU_SEARCH && it.data != null && it.data is EventModel }
            .map { (it as EventModel).data as EventModel }
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe { model ->
                if (model.key.toInt() == 1 && isAdded) {
                    handlerActionSearch(model.data)
                }
            }
        // The subscription is registered in both containers, so clearing either one ends it.
        Stream.compositeDisposable.add(disposable)
        compositeDisposable.add(disposable)

        activity?.let {
            // The first page is requested at offset 0 with LIMIT items.
            viewModel.getAdvice(it as BaseActivity<*, *>, keyword, 0, LIMIT)
        }
    }

    private fun setUpAdapter() {
        adapter = AdviceAdapter(ArrayList())
        adapter.dataSet.add(headerItem)
        activity?.let {
            // Starting with setFullData(false) lets load-more fire before any page has arrived.
            adapterLoadMore = BaseLoadMoreAdapter(it, adapter, binding.recyclerAdvice).also { adapter ->
                adapter.setFullData(false)
                adapter.setOnLoadMoreListener {
                    // The lambda parameter named adapter hides the field, so this.adapter reaches
                    // the AdviceAdapter. Its count minus the header is the offset: a header plus
                    // 20 posts gives itemCount 21, so the next page starts at 20.
                    viewModel.getAdvice(it as BaseActivity<*, *>, keyword, this.adapter.itemCount - 1, LIMIT, false)
                }
            }
            initAdapterAction()

            binding.recyclerAdvice.layoutManager = LinearLayoutManager(context)
            binding.recyclerAdvice.adapter = adapterLoadMore
        }
    }

    private fun initAdapterAction() {
        activity?.let {
            // handler click post consultation
            adapter.postConsultation = {
                if (!checkDoubleClick()) {
                    (it as MainActivity).pushFragment(AdviceCreateFragment())
                }
            }

            // handler click profile
            adapter.clickProfile = { id ->
                if (!checkDoubleClick()) {
                    goToProfile(id)
                }
            }

            // handler click media
            adapter.clickMedia = { url, boolean, adviceModel ->
                if (!checkDoubleClick()) {
                    goToPreview(it, url, boolean, adviceModel)
                }
            }

            // handler click like
            adapter.clickLike = { position, adviceModel ->
                if (!checkDoubleClick()) {
                    // The position is saved before the request so postLikeSuccess knows which row
                    // to change.
                    this.positionClick = position
                    viewModel.postLike(it as BaseActivity<*, *>, adviceModel.id)
                }
            }

            // handler click unlike
            adapter.clickUnLike = { position, adviceModel ->
                if (!checkDoubleClick()) {
                    this.positionClick = position
                    viewModel.postUnLike(it as BaseActivity<*, *>, adviceModel.id)
                }
            }

            // handler click goto comment
            adapter.clickComment = { position, adviceModel ->
                if (!checkDoubleClick()) {
                    gotoComment(position, adviceModel)
                }
            }
        }
    }

    private fun iniSwipeToRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            activity?.let {
                // Refresh asks again from offset 0. The old rows stay visible until
                // getAdvicesSuccess sees the spinner running and clears them.
                viewModel.getAdvice(it as BaseActivity<*, *>, keyword, 0, LIMIT, false)
            }
        }
    }


    // handler search keyword
    private fun handlerActionSearch(data: Any?) {
        val activity = activity as MainActivity
        // Users who skipped login are sent to the login screen instead of searching.
        if (!activity.isSkipLogin) {
            // The event payload must be a String here, or the cast throws.
            keyword = data as String
            activity?.let {
                // The list is cleared and the header restored before the request, so search
                // results start at index 1 rather than being appended to the old rows.
                adapter.deleteItems()
                adapter.addItem(headerItem)
                viewModel.getAdvice(it, keyword, 0, LIMIT, true)
            }
        } else {
            // go to login
            activity.goToLogin()
        }
    }

    private fun goToProfile(idCustomer: Int) {
        // Tapping one's own avatar does nothing.
        if (AppManager.profileObj != null && idCustomer == AppManager.profileObj?.customerId) {
            // own profile is not opened
            return
        }
        activity?.let { a ->
            (a as MainActivity).pushFragment(ProfileCustomerFragment().apply {
                val bundle = Bundle()
                bundle.putInt("bundle.customer.id", idCustomer)
                arguments = bundle
            })
        }
    }

    fun goToPreview(activity: FragmentActivity, url: String, isVideo: Boolean, item: AdviceModel) {
        // Without a network connection, only an error dialog is shown and nothing is opened.
        if (!Utils.checkNettwork(activity)) {
            DialogUtils.showDialog(
                activity,
                activity.getString(R.string.message_error_server_nettword),
                activity.getString(R.string.dialog_btn_ok)
            )
        } else {
            // A blank media URL is ignored.
            if (url.trim().isEmpty()) {
                return
            }
            if (!isVideo) {
                startActivity(Intent(activity, PreviewActivity::class.java).apply {
                    putExtra("bundle.preview.is.camera", false)
                    putExtra("bundle.preview.image.path", url.trim())
                })
            } else {
                var userName = item.creator?.profile?.name
                var avatar = item.creator?.profile?.avatar?.url
                // Private posts hide their author: the video screen receives the anonymous label
                // and an empty avatar.
                if (item.isPrivate == true) {
                    userName = getString(R.string.anonymous)
                    avatar = ""
                }

                startActivity(Intent(activity, AdviceVideoActivity::class.java).apply {
                    putExtra("bundle.player.author", userName)
                    putExtra("bundle.player.avatar", avatar)
                    putExtra("bundle.player.time", item.createAt)
                    putExtra("bundle.player.confusion", item.content)
                    putExtra("bundle.player.url", url.trim())
                })
            }
        }
    }

    private fun gotoComment(id: Int, item: AdviceModel) {
        var userName = item.creator?.profile?.name
        var avatar = item.creator?.profile?.avatar?.url
        // The comment screen gets the same anonymised author as the video preview, and the privacy
        // flag is passed on as well.
        if (item.isPrivate == true) {
            userName = getString(R.string.anonymous)
            avatar = ""
        }
        activity?.let { a ->
            if (!(a as MainActivity).isSkipLogin) {
                (a).pushFragment(CommentAdviceFragment().apply {
                    val bundle = Bundle()
                    bundle.putInt("bundle.comment.id", id)
                    bundle.putString("bundle.comment.english.avatar", avatar)
                    bundle.putString("bundle.comment.english.name", userName)
                    bundle.putString("bundle.comment.english.role", item.creator?.role)
                    bundle.putString("bundle.comment.english.date.time", item.createAt)
                    bundle.putString("bundle.comment.english.question", item.content)
                    bundle.putBoolean("bundle.is.private", item.isPrivate == true)
                    bundle.putInt("bundle.customer.id", item.idCustomer)
                    arguments = bundle
                })
            } else {
                // Users who skipped login are sent to the login screen instead of to the comments.
                a.goToLogin()
            }
        }
    }

    override fun onResumeView() {
        Logger.e(">>>>> ADVICE onResumeView")
        // Both resume hooks call this, but the flag is cleared once the removal runs, so a second
        // call does nothing.
        removeUserWasBlocked()
    }

    override fun onResume() {
        super.onResume()
        Logger.e(">>>>> ADVICE onResume")
        removeUserWasBlocked()
    }

    private fun removeUserWasBlocked() {
        if (!AppManager.isRefreshTabAdvice) return

        // The flag is reset only after these checks pass, so if the list or the block list is
        // still empty the removal is tried again on a later resume.
        if (adapter.dataSet.size == 0) return

        if (AppManager.listBlockUserId.size == 0) return

        AppManager.isRefreshTabAdvice = false

        // Every post whose creator's customerId is in the block list is dropped; the header is not
        // an AdviceModel, so it stays.
        AppManager.listBlockUserId.forEach { userId->
            adapter.dataSet.removeAll { it is AdviceModel && it.creator?.profile?.customerId == userId }
        }

        adapter.notifyDataSetChanged()
    }

    // handler response from server
    override fun getAdvicesSuccess(advice: AdviceListModel) {
        binding.swipeRefresh.let {
            // Only a pull-to-refresh clears the old rows here; a search has already cleared them
            // before its request.
            if (it.isRefreshing) {
                it.isRefreshing = false
                adapter.dataSet.clear()
                adapter.dataSet.add(headerItem)
            }
        }
        adapterLoadMore.setFooter(false)
        // A response with null items leaves the list as it was.
        advice.items?.let {
            handlerData(it)
        }
    }

    private fun handlerData(items: ArrayList<AdviceModel>) {
        adapter.addItem(items)
        val sizeData = items.size
        // A short page marks the end: with LIMIT 20 and 12 items returned, full data is set and
        // load-more stops.
        adapterLoadMore.setFullData(sizeData < LIMIT)
        // A count of 1 or less means only the header remains, so the empty-state layout is shown.
        viewModel.isShowLayoutNoData.set(adapter.itemCount <= 1)
    }

    override fun getAdviceError(error: Error, httpCode: Int) {
        // On error the spinner and footer are stopped and the empty state is rechecked, so the
        // screen does not stay in a loading state.
        binding.swipeRefresh.isRefreshing = false
        adapterLoadMore.setFooter(false)
        viewModel.isShowLayoutNoData.set(adapter.itemCount <= 1)
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode, true)
        }
    }

    override fun postLikeSuccess() {
        // The row at positionClick must be an AdviceModel; the flag is changed in place and the
        // row redrawn.
        adapter.getItem(positionClick).let {
            val item = it as AdviceModel
            item.isLike = true
            adapter.updateItem(item, positionClick)
        }
    }

    override fun postUnLikeSuccess() {
        adapter.getItem(positionClick).let {
            val item = it as AdviceModel
            item.isLike = false
            adapter.updateItem(item, positionClick)
        }
    }

    override fun postLikeError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode)
        }
    }

    override fun showDialog(isShow: Boolean) {
        activity?.let {
            // The loading dialog belongs to the host MainActivity, so showing and hiding only
            // happen while the fragment is attached.
            if (isShow) (it as MainActivity).showDialogLoading()
            else (it as MainActivity).dissDialogLoading()
        }
    }
    /**
     * @return layout resource id
     */
    override fun onLoadView(): Int = R.layout.fragment_advice

    /**
     * get bindingVariable ViewModel
     */
    override fun getBindingVariable(): Int = 1

    /**
     * @return true layout not change
     * @return false : set new layout
     */
    override fun onCacheView(): Boolean = true
}
