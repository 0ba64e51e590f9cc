package co.jp.selvanex.slash.ui.main.time_line.profile

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.bribemex.my.library.ui.widget.recyclerView.BaseViewHolder
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentCustomerProfileBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.CheckFollow
import co.jp.selvanex.slash.manager.SendBirdManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.MandalaChartCenter
import co.jp.selvanex.slash.model.MandalaChartViewModel
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.SchedulersGroupObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.conversion.chat.ChatFragment
import co.jp.selvanex.slash.ui.main.preview.PreviewActivity
import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteFragment
import co.jp.selvanex.slash.util.Utils
import co.jp.selvanex.slash.widget.dialog.BottomSheetDialog
import co.jp.selvanex.slash.widget.dialog.BottomSheetDialogModel
import co.jp.selvanex.slash.widget.dialog.RankInfoDialog
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import org.koin.android.ext.android.inject

class ProfileCustomerFragment : BaseFragment<FragmentCustomerProfileBinding, ProfileCustomerViewModel>(), ProfileCustomerNavigator {

    override fun onClickChat() {

    }

    override fun getProfileSuccess(profileObj: ProfileObj, isPrivate: Boolean, isMyProfile: Boolean) {
        // Rebuilds the list from scratch on each profile load. The user row always lands at index
        // 0, which the follow callbacks rely on in updateItem(this, 0).
        adapter.dataSet.clear()
        this.isMyProfile = isMyProfile
        itemUser = ProfileItemUserViewModel(
            profileObj.avatar?.url ?: "",
            profileObj.name,
            profileObj.nameKana.trim().let { if (!TextUtils.isEmpty(it)) "($it)" else "" },
            profileObj.rank,
            STATUS_UNFOLLOW
        )
        itemUser.also {
            it.isShowNameKana.set(false)
            it.customerId = profileObj.customerId
            it.isMyProfile.set(isMyProfile)
            // When there is no follow status, the row keeps the unfollow status set in the
            // constructor. Otherwise, no request from me means unfollow, a request not yet
            // accepted means requested, and an accepted request means following.
            profileObj.followSatus?.also { follow ->
                it.isCustomerFollowMe.set(follow.acceptedFromMe)
                if (!follow.requestFromMe) {
                    it.statusFollow.set(STATUS_UNFOLLOW)
                }
                if (follow.requestFromMe && !follow.acceptedFromThem) {
                    it.statusFollow.set(STATUS_REQUESTED)
                }
                if (follow.requestFromMe && follow.acceptedFromThem) {
                    it.statusFollow.set(STATUS_FOLLOWING)
                }
            }
        }

        adapter.addItem(itemUser)
        // On another user's private profile, only the user row is shown. The spinner is stopped
        // here because this path returns before the count row.
        if (isPrivate && !isMyProfile) {
            binding.swipeRefresh.isRefreshing = false
            viewModel.isPrivate.set(isPrivate)
            return
        }
        viewModel.isPrivate.set(false)
        val citem = ProfileItemUserCountViewModel(
            Utils.convertNumberToK(profileObj.countFollower),
            Utils.convertNumberToK(profileObj.countFollowing)
        )
        adapter.addItem(citem)
    }

    override fun getProfileError(error: Error, httpCode: Int) {
        activity?.also { handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode) }
        binding.swipeRefresh.isRefreshing = false
    }

    override fun getMandalaChartSuccess(scheduler: SchedulersGroupObj) {
        // Requires a non-null schedulers list with at least eight entries. A null list or fewer
        // entries throws before anything is added.
        val item = MandalaChartViewModel(
            scheduler.schedulers!![0],
            scheduler.schedulers!![1],
            scheduler.schedulers!![2],
            scheduler.schedulers!![3],
            scheduler.schedulers!![4],
            scheduler.schedulers!![5],
            scheduler.schedulers!![6],
            scheduler.schedulers!![7]
        )

        item.targetCenter.get()?.add(MandalaChartCenter(scheduler.groupName, "0D0D0D"))
        item.mandalaOfUser.set(getString(R.string.user_profile_mandala))
        adapter.addItem(item)
    }

    override fun getMandalaChartError(error: Error, httpCode: Int) {
        activity?.also { handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode, false) }
        binding.swipeRefresh.isRefreshing = false
    }

    override fun getNotesSuccess(res: ListObj<NoteItemObj>) {
        totalCount = res.totalCount
        adapterLoadMore.setFooter(false)
        binding.swipeRefresh.isRefreshing = false
        if (res.items != null && res.items!!.size > 0) {
            // Three rows (user, counts, mandala) come before the notes, so a count of three or
            // fewer means no notes header has been added yet. Later pages skip this and only
            // append notes.
            if (adapter.itemCount <= 3) {
                val headerItem = ProfileItemHeaderViewModel(getString(R.string.user_profile_note_of_user))
                adapter.addItem(headerItem)
            }
            adapter.addItem(res.items!!)
            // A page shorter than the limit is taken as the last one, so load-more stops. For
            // example, with a limit of 20, a page of 12 items ends paging.
            adapterLoadMore.setFullData(res.items!!.size < LIMIT)
        } else {
            adapterLoadMore.setFullData(true)
            if (adapter.itemCount <= 3) {
                val headerItem = ProfileItemHeaderViewModel(getString(R.string.user_profile_note_of_user))
                adapter.addItem(headerItem)
                // The "empty" string is added as its own row to show the empty state. It only
                // appears when no notes were ever shown.
                adapter.addItem("empty")
            }
        }
    }

    override fun getNotesError(error: Error, httpCode: Int) {
        adapterLoadMore.setFooter(false)
        binding.swipeRefresh.isRefreshing = false
        // The empty state is shown only when the first page fails. A failure on a later page keeps
        // the rows already loaded and leaves paging enabled.
        if (adapter.itemCount <= 3) {
            val headerItem = ProfileItemHeaderViewModel(getString(R.string.user_profile_note_of_user))
            adapter.addItem(headerItem)
            adapter.addItem("empty")
            adapterLoadMore.setFullData(true)
        }
        activity?.also { handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode, true) }
    }

    override fun postFollowSuccess(status: String) {
        itemUser.apply {
            statusFollow.set(status)
            // Row 0 is the user row added first in getProfileSuccess.
            adapter.updateItem(this, 0)
            customerId?.also {
                // The new status is stored per customer id in the shared AppManager cache, so
                // other screens can pick it up.
                AppManager.cacheUserFollowStatus.put(
                    it, CheckFollow().apply {
                        this.status = status
                        isFollowMe = isCustomerFollowMe.get()
                    })
            }
        }
    }

    override fun postFollowError(error: Error, httpCode: Int) {
        activity?.also { handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode) }
    }

    override fun postCancelSuccess() {

    }

    override fun postCancelError(error: Error, httpCode: Int) {
        activity?.also { handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode) }
    }

    override fun postUnFollowSuccess() {
        itemUser.apply {
            statusFollow.set(STATUS_UNFOLLOW)
            adapter.updateItem(this, 0)
            customerId?.also {
                AppManager.cacheUserFollowStatus.put(
                    it, CheckFollow().apply {
                        this.status = STATUS_UNFOLLOW
                        isFollowMe = isCustomerFollowMe.get()
                    })
            }
        }
    }

    override fun postUnFollowError(error: Error, httpCode: Int) {
        activity?.also { handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode) }
    }

    override fun postRejectSuccess() {
        itemUser.apply {
            statusFollow.set(STATUS_UNFOLLOW)
            adapter.updateItem(this, 0)
            customerId?.also {
                AppManager.cacheUserFollowStatus.put(
                    it, CheckFollow().apply {
                        this.status = STATUS_UNFOLLOW
                        isFollowMe = isCustomerFollowMe.get()
                    })
            }
        }
    }

    override fun postRejectError(error: Error, httpCode: Int) {
        activity?.also { handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode) }
    }

    override fun postRemoveSuccess() {
        itemUser.apply {
            // Removing a follower only clears the follows-me flag. My own follow status toward
            // them is kept and cached unchanged.
            isCustomerFollowMe.set(false)
            adapter.updateItem(this, 0)
            customerId?.also {
                AppManager.cacheUserFollowStatus.put(
                    it, CheckFollow().apply {
                        this.status = statusFollow.get()
                        isFollowMe = false
                    })
            }
        }
    }

    override fun postRemoveError(error: Error, httpCode: Int) {
        activity?.also { handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode) }
    }

    private lateinit var adapterLoadMore: BaseLoadMoreAdapter
    var customerId: Int = -1
    private var isMyProfile = false
    private var totalCount: Int = 0
    val viewModel: ProfileCustomerViewModel by inject()
    lateinit var adapter: ProfileCustomerAdapter
    private lateinit var itemUser: ProfileItemUserViewModel
    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onCacheView(): Boolean {
        return true
    }

    override fun setupViewModel(): ProfileCustomerViewModel {
        return viewModel
    }

    override fun onLoadView() = R.layout.fragment_customer_profile

    override fun onViewActive() {
        getBundle()
        viewModel.setNavigator(this)
        // -1 is the default when the argument is missing. With no customer to show, the screen
        // goes straight back.
        if (customerId == -1) {
            activity?.also { (it as MainActivity).onBackPressed() }
        } else {
            iniRecycler()
            iniSwipeRefresh()
            activity?.also {
                viewModel.getProfile(it as BaseActivity<*, *>, customerId)
            }
            // The click subscription goes into compositeDisposable, so it is released together
            // with the fragment's other subscriptions.
            compositeDisposable.add(binding.ivChat.reactiveClick {
                createChannelSendBird()
            })
            refresh()
        }
    }

    private fun getBundle() {
        arguments?.also { bundle ->
            customerId = bundle.getInt(BUNDLE_CUSTOMER_ID, -1)
        }
    }

    private fun iniRecycler() {
        activity?.also { ac ->
            adapter = ProfileCustomerAdapter(ArrayList<Any>()).apply {
                onShowDialogRank = {
                    if (!checkDoubleClick()) {
                        // checkDoubleClick guards every row action here, so a quick second tap
                        // does not open a second dialog or screen.
                        RankInfoDialog().show(childFragmentManager, "Dialog")
                    }
                }
                onClickNote = { noteId ->
                    activity?.let {
                        if (!checkDoubleClick()) {
                            it as MainActivity
                            val fragment = PreviewNoteFragment()
                            val bundle = Bundle()
                            bundle.putInt("preview.note.id", noteId)
                            fragment.arguments = bundle
                            it.pushFragment(fragment)
                        }
                    }
                }

                onClickImage = onClickImage@{ isVideo, url ->
                    if (checkDoubleClick()) return@onClickImage
                    activity?.let {
                        // With no network, a dialog is shown and the preview is not opened.
                        if (!Utils.checkNettwork(it)) {
                            DialogUtils.showDialog(
                                it,
                                it.getString(R.string.message_error_server_nettword),
                                it.getString(R.string.dialog_btn_ok)
                            )
                            return@onClickImage
                        }
                        val intent = Intent(activity, PreviewActivity::class.java)
                        intent.putExtra("bundle.preview.is.camera", false)
                        if (isVideo) {
                            intent.putExtra("bundle.preview.video.path", url)
                        } else {
                            intent.putExtra("bundle.preview.image.path", url)
                        }
                        startActivity(intent)
                    }
                }
                // The target is cast to the user row, so this callback must only be wired to
                // ProfileItemUserViewModel rows.
                onClickFollow = { status, postion, target ->
                    if (!checkDoubleClick()) {
                        //Using function show dialog change follow status
                        showDialogChangeStatus(status, target as ProfileItemUserViewModel)
                    }
                }
            }

            adapterLoadMore = BaseLoadMoreAdapter(ac, adapter as RecyclerView.Adapter<BaseViewHolder>, requireView().findViewById<RecyclerView>(R.id.recyclerCustomerNote)).apply {
                setFullData(false)
                setOnLoadMoreListener {
                    // The offset is the inner adapter's row count minus the four leading rows (user,
                    // counts, mandala, notes header), so it grows with each appended page. The
                    // load-more footer is not counted because it belongs to the wrapper.
                    viewModel.getNotes(ac as BaseActivity<*, *>, customerId, (this@ProfileCustomerFragment.adapter.itemCount - 4), LIMIT)
                }
            }

            requireView().findViewById<RecyclerView>(R.id.recyclerCustomerNote).also {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = adapterLoadMore
            }

        }
    }

    private fun iniSwipeRefresh() {
        binding.swipeRefresh.apply {
            setOnRefreshListener {
                activity?.also {
                    // Re-enables load-more, since the previous list may have been marked complete.
                    adapterLoadMore.setFullData(false)
                    viewModel.getProfile(it as BaseActivity<*, *>, customerId, false)
                }
            }
        }
    }

    override fun showDialog(isShow: Boolean) {
        activity?.also {
            if (isShow) {
                (it as MainActivity).showDialogLoading()
            } else (it as MainActivity).dissDialogLoading()
        }
    }

    override fun onClickBack() {
        activity?.also {
            (it as MainActivity).onBackPressed()
        }
    }

    private fun showDialogChangeStatus(status: String, itemUser: ProfileItemUserViewModel) {
        activity?.also { c ->
            val bottomSheetData = ArrayList<BottomSheetDialogModel>()
            // The first option, index 0, is the single follow, unfollow or cancel action for the
            // current status. The block option is appended after it only when this user follows
            // me.
            if (status == STATUS_UNFOLLOW) {
                bottomSheetData.clear()
                bottomSheetData.add(BottomSheetDialogModel(0, c.getString(R.string.follow_this_user), c.getColor(R.color.colorTextWhite)))
            }

            if (status == STATUS_FOLLOWING) {
                bottomSheetData.clear()
                bottomSheetData.add(BottomSheetDialogModel(0, c.getString(R.string.follow_unfollow_user), c.getColor(R.color.colorTextWhite)))
            }

            if (status == STATUS_REQUESTED) {
                bottomSheetData.clear()
                bottomSheetData.add(BottomSheetDialogModel(0, c.getString(R.string.follow_cancel_request), c.getColor(R.color.colorTextWhite)))
            }

            if (itemUser.isCustomerFollowMe.get()) {
                bottomSheetData.add(BottomSheetDialogModel(0, c.getString(R.string.follow_bloc_user), c.getColor(R.color.colorRed)))
            }

            val dialog = BottomSheetDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("bundle.bottom.sheet.data", bottomSheetData)
            dialog.arguments = bundle
            // Index 0 runs the status action and any other index runs remove. A pending request is
            // cancelled through postUnFollow, the same call used for unfollowing.
            dialog.onClickItem = { _, i ->
                if (i == 0) {
                    if (status == STATUS_UNFOLLOW) {
                        //follow
                        itemUser.customerId?.also {
                            viewModel.postFollow(activity as BaseActivity<*, *>, it)
                        }

                    } else if (status == STATUS_FOLLOWING) {
                        //Un follow
                        itemUser.customerId?.also {
                            viewModel.postUnFollow(activity as BaseActivity<*, *>, it)
                        }
                    } else if (status == STATUS_REQUESTED) {
                        //Un follow
                        itemUser.customerId?.also {
                            viewModel.postUnFollow(activity as BaseActivity<*, *>, it)
                        }
                    }
                } else {
                    //Remove
                    itemUser.customerId?.also {
                        viewModel.postRemove(activity as BaseActivity<*, *>, it)
                    }
                }
                dialog.dialog?.dismiss()
            }
            dialog.show(childFragmentManager, BottomSheetDialog::class.java.simpleName)
        }
    }

    override fun onResumeView() {
        // The isInitialized check is needed because the adapter is only created when a valid
        // customer id was passed. Each resume re-reads the follow status through AppManager, so
        // changes made on other screens show up here.
        if (::adapter.isInitialized && adapter.dataSet.isNotEmpty()) {
            val size = adapter.dataSet.size
            for (i in 0 until size) {
                val item = adapter.dataSet[i]
                if (item is ProfileItemUserViewModel && item.customerId != null && item.statusFollow.get() != null) {
                    val checkFollow = AppManager.checkAndUpdateStatusFollow(item.customerId!!.toInt(), item.statusFollow.get()!!)
                    if (!checkFollow?.status.isNullOrEmpty()) {
                        item.statusFollow.set(checkFollow?.status)
                        checkFollow?.apply {
                            isFollowMe?.also {
                                item.isCustomerFollowMe.set(it)
                            }
                        }
                        adapter.updateItem(item, i)
                    }
                }
            }

            // If this user was blocked elsewhere while this screen was in the background, the
            // profile is left.
            if (AppManager.listBlockUserId.size != 0 && itemUser.customerId != null) {
                for (item in AppManager.listBlockUserId) {
                    if (item == itemUser.customerId) {
                        //going back
                        onClickBack()
                        break
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.e("Send Bird, ProfileCustomerFragment onResume()")
        // The handler is added in onResume and removed in onPause under the same id, so it only
        // updates the unread badge while this screen is visible.
        SendBird.addChannelHandler(CHANNEL_HANDLER_ID_PROFILE, object : SendBird.ChannelHandler() {
            override fun onMessageReceived(baseChannel: BaseChannel?, baseMessage: BaseMessage?) {
                Logger.e("Send Bird, ProfileCustomerFragment onMessageReceived")
            }

            override fun onChannelChanged(baseChannel: BaseChannel?) {
                Logger.e("Send Bird, ProfileCustomerFragment onChannelChanged")
                // Only the channel found by refresh() is tracked. Events from other channels are
                // ignored.
                if (baseChannel?.url == channelUrl) {
                    val groupChannel = baseChannel as GroupChannel
                    viewModel.isNewMessage.set(groupChannel.unreadMessageCount > 0)
                }
            }

            override fun onTypingStatusUpdated(groupChannel: GroupChannel?) {
                Logger.e("Send Bird, ProfileCustomerFragment onTypingStatusUpdated")
            }

        })
        // The channel is looked up again on every resume, so the unread badge reflects messages
        // read meanwhile.
        refresh()
    }

    companion object {
        const val BUNDLE_CUSTOMER_ID = "bundle.customer.id"
        const val CHANNEL_HANDLER_ID_PROFILE = "CHANNEL_HANDLER_GROUP_CHANNEL_LIST_PROFILE"
    }

    var channelUrl: String? = null
    private fun refresh() {
        // Looks for group channels with both the current user and the target as members (AND
        // filter). Only the first result is used.
        val query = GroupChannel.createMyGroupChannelListQuery()
        query.limit = LIMIT
        val userIdCurrent = AppManager.profileObj?.customerId.toString()
        var userIdTarget = customerId.toString()
        val userIds: MutableList<String> = ArrayList<String>()
        userIds.add(userIdCurrent.trim())
        userIds.add(userIdTarget.trim())

        query.setUserIdsIncludeFilter(userIds, GroupChannelListQuery.QueryType.AND)
        query.next { mutableList, e ->
            if (e != null) {
                Logger.e("Send Bird: ProfileCustomerFragment, refresh, error: ${e.message}")
                return@next
            }
            // When the two users have no shared channel yet, channelUrl stays unchanged and no
            // badge is set.
            if (mutableList.size == 0) {
                Logger.e("Send Bird: ProfileCustomerFragment, refresh, mutableList: ${mutableList.size}")
            } else {
                val groupChannel = mutableList[0]
                channelUrl = groupChannel.url
                Logger.e("Send Bird: ProfileCustomerFragment, refresh, channelUrl: ${channelUrl}")
                // The unread badge is only set when the profile is not the signed-in user's own.
                if (AppManager.profileObj == null || AppManager.profileObj!!.customerId != customerId) {
                    viewModel.isNewMessage.set(groupChannel.unreadMessageCount > 0)
                }
            }
        }
    }

    private fun createChannelSendBird() {
        // The loading dialog is hidden in the callback on both the error and success paths.
        showDialog(true)

        val userIdTarget = customerId.toString()
        Logger.e("Send Bird: ProfileCustomerFragment, create channel with id $customerId")
        SendBirdManager.createChannel(userIdTarget.trim(), object : GroupChannel.GroupChannelCreateHandler {
            override fun onResult(groupChannel: GroupChannel?, e: SendBirdException?) {
                showDialog(false)
                if (e != null) {
                    Logger.e("Send Bird: ProfileCustomerFragment, create channel error")
                    return
                }

                // With no exception, the channel is assumed non-null.
                Logger.e("Send Bird: ProfileCustomerFragment, create channel success \n channel Url: ${groupChannel!!.members}")
                pushToChat(groupChannel.url)
            }
        })
    }

    private fun pushToChat(channelUrl: String) {
        activity?.also {
            it as MainActivity
            val fragment = ChatFragment()
            val bundle = Bundle()
            bundle.putString("STATE_CHANNEL_URL", channelUrl)
            fragment.arguments = bundle
            it.pushFragment(fragment)
        }
    }

    override fun onPause() {
        Logger.e("Send Bird, ProfileCustomerFragment onPause()")
        // Removing the handler before super.onPause stops callbacks from reaching the fragment
        // while it is not visible.
        SendBird.removeChannelHandler(CHANNEL_HANDLER_ID_PROFILE)
        super.onPause()
    }
}
