/*
 * Shows a paged list of notifications and opens a detail screen when one is tapped. onViewActive
 * registers the fragment as the view model's navigator, then builds a NotificationAdapter wrapped
 * in a BaseLoadMoreAdapter and requests the first page from offset 0. The results come back
 * through getNotificationsSuccess or getNotificationsError. These hide the footer, decide whether
 * more pages may load, and toggle the view model's no-data flag. Each later page is requested when
 * the load-more adapter fires, using the current item count as the offset.
 */
package co.jp.selvanex.slash.ui.main.notification

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentMainNotificationBinding
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.comment.CommentAdviceFragment
import co.jp.selvanex.slash.ui.main.comment.CommentEnglishLessonFragment
import co.jp.selvanex.slash.ui.main.my_page.follow.FollowFragment
import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteFragment
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import org.koin.android.ext.android.inject

class NotificationFragment :
    BaseFragment<FragmentMainNotificationBinding, NotificationViewModel>(), NotificationNavigator {

    val viewModel: NotificationViewModel by inject()
    private lateinit var adapter: NotificationAdapter
    /**
     * Assigned only inside the activity block of initRecyclerAndGetData, and the result callbacks
     * read it, so they depend on that block having run.
     */
    private lateinit var adapterLoadMore: BaseLoadMoreAdapter

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_main_notification
    }

    override fun setupViewModel(): NotificationViewModel {
        return viewModel
    }

    override fun onViewActive() {
        viewModel.setNavigator(this)
        initRecyclerAndGetData()
        compositeDisposable.add(binding.btnBack.reactiveClick {
            activity?.onBackPressed()
        })
    }

    private fun initRecyclerAndGetData() {
        adapter = NotificationAdapter(arrayListOf(),compositeDisposable)
        activity?.let {
            adapterLoadMore = BaseLoadMoreAdapter(it, adapter, binding.recyclerNotification)
            // Cleared before the listener is attached so the first scroll to the end can trigger
            // another page.
            adapterLoadMore.setFullData(false)
            adapterLoadMore.setOnLoadMoreListener {
                // The offset is the number of rows already shown. After a first page of LIMIT
                // rows, the next request starts at LIMIT.
                viewModel.getNotification(it as BaseActivity<*,*>, adapter.itemCount, LIMIT, false)
            }
            binding.recyclerNotification.layoutManager =
                LinearLayoutManager(context)
            binding.recyclerNotification.adapter = adapterLoadMore
            // The host activity is cast to MainActivity here, so taps work only inside that
            // activity.
            adapter.clickItem = { id, type ->
                handlerCLick(it as MainActivity, id, type)
            }
            // The first load starts at offset 0 and passes true as its last argument, while
            // load-more calls pass false.
            viewModel.getNotification(it as BaseActivity<*,*>,0, LIMIT, true)
        }
    }

    // Opens the screen that matches the notification type
    fun handlerCLick(activity: MainActivity, id: Int, type: String) {
        // A type that matches no branch, or an empty branch, does nothing. Note that ids go under
        // different bundle keys depending on the destination.
        when (type) {
            NOTIFICATION_LIKE_NOTE -> {
                activity.pushFragment(PreviewNoteFragment().apply {
                    arguments = Bundle().apply { putInt("preview.note.id", id) }
                })
            }
            NOTIFICATION_LIKE_ENGLISH_LESSON -> {

            }
            NOTIFICATION_LIKE_ADVICE -> {

            }
            NOTIFICATION_COMMENT_NOTE -> {
                activity.pushFragment(PreviewNoteFragment().apply {
                    arguments = Bundle().apply { putInt("preview.note.id", id) }
                })
            }
            NOTIFICATION_COMMENT_ENGLISH -> {
                activity.pushFragment(CommentEnglishLessonFragment().apply {
                    arguments = Bundle().apply { putInt("bundle.comment.id", id) }
                })
            }
            NOTIFICATION_COMMENT_ADVICE -> {
                activity.pushFragment(CommentAdviceFragment().apply {
                    arguments = Bundle().apply { putInt("bundle.comment.id", id) }
                })
            }
            NOTIFICATION_ADMIN -> {

            }
            // Follow requests and follow accepts both open the follow list without passing the id.
            NOTIFICATION_FOLLOW_REQUEST -> {
                activity.pushFragment(FollowFragment())
            }
            NOTIFICATION_FOLLOW_ACCEPT -> {
                activity.pushFragment(FollowFragment())
            }
            NOTIFICATION_FOLLOW_NORMAL -> {
                activity.pushFragment(ProfileCustomerFragment().apply {
                    arguments = Bundle().apply { putInt("bundle.customer.id", id) }
                })
            }
        }
    }

    /**
     * A page shorter than LIMIT marks the data as full and stops paging. For example, with a LIMIT
     * of 20, a page of 7 ends loading. A null or empty page also ends it.
     */
    override fun getNotificationsSuccess(items: ArrayList<NotificationModel>?) {
        adapterLoadMore.setFooter(false)
        if (items != null && items.isNotEmpty()) {
            viewModel.isShowLayoutNoData().set(false)
            adapter.addItem(items)
            adapterLoadMore.setFullData(items.size < LIMIT)
        } else adapterLoadMore.setFullData(true)
        // Checked after the merge, so an empty later page still leaves earlier rows visible and
        // hides the no-data layout.
        if (adapter.itemCount <= 0)
            viewModel.isShowLayoutNoData().set(true)
    }

    override fun getNotificationsError(error: Error, httpCode: Int) {
        adapterLoadMore.setFooter(false)
        // After an error no further pages are requested until the view is rebuilt.
        adapterLoadMore.setFullData(true)
        if (adapter.itemCount <= 0)
            viewModel.isShowLayoutNoData().set(true)
        (activity as? BaseActivity<*, *>)?.let { handleErrorFromServer(it, error, httpCode) }
    }

    override fun showDialog(isShow: Boolean) {
        // Skips the loading dialog once the fragment is detached, because the activity cast below
        // would have nothing to act on.
        if (!isAdded) return
        activity?.let {
            if (isShow) (it as MainActivity).showDialogLoading()
            else (it as MainActivity).dissDialogLoading()
        }
    }

    override fun onResumeView() {

    }

    override fun onCacheView(): Boolean {
        return true
    }
}
