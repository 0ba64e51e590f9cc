/*
 * Shows a paged feed of notes, with a search row at index 0, and turns row taps into likes,
 * comments, profile pages, media previews, mandala charts, reports, deletions and blocks.
 * onViewActive builds the adapter, swipe refresh and click handlers, then asks TimeLineViewModel
 * for the first page. The view model answers through the TimeLineNavigator callbacks further down.
 * refreshData and search set isRefreshData, so the next getListNoteSuccess drops every row except
 * the search row before appending. While resumed, the fragment also listens on the shared event
 * stream for hashtag strings and runs each one as a search.
 */
package co.jp.selvanex.slash.ui.main.time_line

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import co.bribemex.my.library.event.EventModel
import co.bribemex.my.library.event.EventSource
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentMainTimeLineBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.SchedulersGroupObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.SearchItemViewModel
import co.jp.selvanex.slash.ui.api_service.block.BlockPostModel
import co.jp.selvanex.slash.ui.api_service.report.ReportModel
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.comment.CommentFragment
import co.jp.selvanex.slash.ui.main.note.NoteTypeClick
import co.jp.selvanex.slash.ui.main.preview.PreviewActivity
import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteFragment
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import co.jp.selvanex.slash.util.Utils
import co.jp.selvanex.slash.widget.dialog.BottomSheetDialog
import co.jp.selvanex.slash.widget.dialog.BottomSheetDialogModel
import co.jp.selvanex.slash.widget.dialog.mandala.DialogMandalaChart

import com.sendbird.android.SendBird

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import kotlinx.android.synthetic.main.fragment_main_time_line.*

import org.koin.android.ext.android.inject

class TimeLineFragment : BaseFragment<FragmentMainTimeLineBinding, TimeLineViewModel>(), TimeLineNavigator {
    /**
     * Supplied by Koin injection; setupViewModel hands this same instance to the base class, so
     * the fragment and base share one view model.
     */
    val viewModel: TimeLineViewModel by inject()
    override fun setupViewModel(): TimeLineViewModel {
        return viewModel
    }

    /**
     * Index 0 holds the search row, added at creation and carried over on refresh; note rows
     * follow it, so paging offsets and "no data" checks discount one row.
     */
    lateinit var adapter: TimeLineAdapter
    /**
     * This wrapper, not adapter, is attached to the recycler; setFullData(true) tells it that no
     * further page exists, and setFooter(false) hides its loading footer.
     */
    private lateinit var adapterLoadMore: BaseLoadMoreAdapter
    private var disposableSearchHashTag: Disposable? = null
    /**
     * True from a refresh request until its reply or error, so getListNoteSuccess knows to replace
     * rows instead of appending.
     */
    private var isRefreshData: Boolean = false
    /**
     * Null means an unfiltered feed; the value is sent with every first-page, refresh and
     * load-more request.
     */
    var keyWord: String? = null
    private var customerName = ""
    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_main_time_line
    }

    override fun onCacheView(): Boolean {
        return true
    }

    /**
     * handlerClickAdapter must run after iniAdapterAndRecycler, because it assigns callbacks on
     * the lateinit adapter. The first request asks for offset 0 with a loading dialog, and its
     * last argument is true only when the user is logged in.
     */
    override fun onViewActive() {
        viewRoot?.let { setupUI(it) }
        viewModel.setNavigator(this)
        activity?.let { viewModel.requestApiGetList(it as BaseActivity<*, *>, 0, LIMIT, true, keyWord, !(it as MainActivity).isSkipLogin) }
        // Keeps the bottom navigation on the time line tab whenever this view becomes active.
        activity?.let { (it as MainActivity).bottomNavigationView.selectedItemId = R.id.navigation_time_line }
        iniAdapterAndRecycler()
        iniSwipeRefresh()
        handlerClickAdapter()
        // The button pushes the user's own profile, and does nothing when profileObj or its
        // customerId is null.
        compositeDisposable.add(
                binding.ivMyProfile.reactiveClick {
            activity?.let {
                AppManager.profileObj?.customerId?.let { it1 -> gotoProfile(it1) }
            }
        })
    }

    /**
     * Returns early when the fragment is detached or the user skipped login; otherwise it binds
     * the avatar URL before making the button visible.
     */
    fun showButtonGotoMyProfile() {
        if(!isAdded){
            return
        }
        if ((activity as MainActivity).isSkipLogin) {
            return
        }
        viewModel.profileUrl.set(AppManager.profileObj?.avatar?.url)
        binding.ivMyProfile.visibility = View.VISIBLE
    }

    private fun iniAdapterAndRecycler() {
        activity?.let {
            // The second argument is the logged-in flag, the inverse of isSkipLogin; the search
            // row is added before any note arrives.
            adapter = TimeLineAdapter(arrayListOf(), !(it as MainActivity).isSkipLogin, compositeDisposable)
            adapter.addItem(SearchItemViewModel())
            adapterLoadMore = BaseLoadMoreAdapter(it, adapter, recyclerTimeLine)
            adapterLoadMore.setFullData(false)
            adapterLoadMore.setOnLoadMoreListener {
                // The offset counts notes already loaded by leaving out the search row: with the
                // search row and 20 notes, itemCount is 21 and the next page starts at 20. Load
                // more shows no loading dialog.
                viewModel.requestApiGetList(it as BaseActivity<*, *>,
                        adapter.itemCount - 1,
                        LIMIT,
                        false,
                        keyWord,
                        !(it as MainActivity).isSkipLogin)
            }
            recyclerTimeLine.layoutManager = LinearLayoutManager(context)
            recyclerTimeLine.adapter = adapterLoadMore
        }
    }


    /**
     * Every row action first passes checkDoubleClick; a guest is sent to login whatever the tapped
     * type, and only logged-in users reach the when below.
     */
    private fun handlerClickAdapter() {
        adapter.actionClickItem = { type, position, item ->
            if(!checkDoubleClick()){
                if ((activity as MainActivity).isSkipLogin){
                    activity?.let { (it as MainActivity).goToLogin() }
                }else{
                    when (type) {
                        NoteTypeClick.CLICK_LIKE -> {
                            handlerLike(item, position)
                        }
                        NoteTypeClick.CLICK_COMMENT -> {
                            gotoComment(item)
                        }
                        NoteTypeClick.CLICK_MANDALA -> {
                            // Caches the creator's name, then asks for that creator's chart; a
                            // null customer id stops here with no request. The chart arrives in
                            // getMandalaChartSuccess.
                            var customerId: Int? = null
                            activity?.let { ac ->
                                item.creator?.profile?.let {
                                    this@TimeLineFragment.customerName = it.name
                                }
                                item.creator?.profile?.customerId.let {
                                    customerId = it

                                }
                                if (customerId == null) return@let
                                viewModel.getMandalaChart(ac as BaseActivity<*, *>, customerId!!)
                            }

                        }
                        NoteTypeClick.CLICK_ITEM -> {
                            activity?.let{
                                item.creator?.profile?.customerId?.let { it1 -> gotoProfile(it1) }
                            }
                        }
                        NoteTypeClick.CLICK_PREVIEW -> {
                            gotoPreview(item)
                        }

                    }
                }
            }

        }
        // Opens the note preview screen, passing the tapped target's id under "preview.note.id".
        adapter.actionClickTarget = {
            activity?.let { ac ->
                (ac as MainActivity).pushFragment(PreviewNoteFragment().apply {
                    arguments = Bundle().apply {
                        putInt("preview.note.id", it.id)
                    }
                })
            }
        }
        // positionClick is recorded before any dialog opens, because the report, delete and block
        // success callbacks later remove rows by it. The user's own note gets the delete sheet;
        // anyone else's gets report and block.
        adapter.actionClickSubMenu = { item, pos ->
            activity?.let {
                positionClick = pos
                val myId = AppManager.profileObj?.customerId
                if (myId != null && myId == item.creatorId) {
                    showDialogDelete(it, item)
                } else {
                    showDialogSelectOption(it, item)
                }
            }
        }

        adapter.searchAction = { keyWord ->
            search(keyWord)
        }
    }

    /**
     * Both branches refresh from offset 0 with the loading dialog. An empty or null word becomes
     * null, so "" clears the filter and hides the clear button; "cat" filters and shows it. The
     * search row's text is then synced to the word.
     */
    private fun search(keyWord: String?) {
        Logger.d("Timeline search init { keyWord: $keyWord }")
        if (TextUtils.isEmpty(keyWord)) {
            this.keyWord = null
            refreshData(true)
        } else {
            this.keyWord = keyWord
            refreshData(true)
        }
        if (adapter.getItem(0) is SearchItemViewModel) {
            (adapter.getItem(0) as SearchItemViewModel).keyWord.set(keyWord)
            (adapter.getItem(0) as SearchItemViewModel).isShowBtnClear.set(!TextUtils.isEmpty(keyWord))
        }
    }

    /**
     * The profile screen reads the id from "bundle.customer.id".
     */
    private fun gotoProfile(idCustomer: Int) {
        val fragment = ProfileCustomerFragment()
        fragment.arguments = Bundle().apply {
            putInt("bundle.customer.id", idCustomer)
        }
        (activity as MainActivity).pushFragment(fragment)
    }

    /**
     * Likes or unlikes depending on the note's current isLike, and only when the creator has a
     * profile. The row is not changed here; postLikeSuccess or postUnLikeSuccess flips it once the
     * server replies.
     */
    private fun handlerLike(item: NoteItemObj, position: Int) {
        positionClick = position
        item.creator?.profile?.let {
            if (item.isLike) {
                viewModel.postUnLike(activity as BaseActivity<*, *>, item.id, position)
            } else {
                viewModel.postLike(activity as BaseActivity<*, *>, item.id, position)
            }
        }
    }

    /**
     * Opens comments only for notes whose creator has a profile, passing the note id and TYPE_NOTE
     * as the comment type.
     */
    private fun gotoComment(item: NoteItemObj) {
        item.creator?.profile?.let {
            activity?.let { ac ->
                (ac as MainActivity).pushFragment(CommentFragment().apply {
                    arguments = Bundle().apply {
                        putInt("bundle.comment.id", item.id)
                        putString("bundle.comment.type", TYPE_NOTE)
                    }
                })
            }
        }
    }

    /**
     * Without network, an error dialog is shown and nothing opens. With no attachment URL, nothing
     * happens. Otherwise the URL goes under the video key when the attachment type equals
     * TYPE_VIDEOS and under the image key for any other type.
     */
    private fun gotoPreview(item: NoteItemObj) {

        val isVideo = item.attachment?.type == TYPE_VIDEOS
        val path = item.attachment?.url
        activity?.let {
            if (!Utils.checkNettwork(it)) {
                DialogUtils.showDialog(it, it.getString(R.string.message_error_server_nettword), it.getString(R.string.dialog_btn_ok))
                return@let
            }
            path?.let {
                val intent = Intent(activity, PreviewActivity::class.java)
                intent.putExtra("bundle.preview.is.camera", false)
                if (isVideo) {
                    intent.putExtra("bundle.preview.video.path", it)
                } else
                    intent.putExtra("bundle.preview.image.path", it)
                startActivity(intent)
            }
        }
    }

    /**
     * Pull to refresh skips the loading dialog because the swipe spinner already shows progress.
     */
    private fun iniSwipeRefresh() {
        swipeRefresh.setOnRefreshListener {
            refreshData(false)
        }
    }

    /**
     * Resets full-data so load more works again after a short page, and requests offset 0 with the
     * current keyWord.
     */
    private fun refreshData(isShowDialog: Boolean) {
        activity?.let {
            isRefreshData = true
            adapterLoadMore.setFullData(false)
            viewModel.requestApiGetList(it as BaseActivity<*, *>, 0, LIMIT, isShowDialog, keyWord, !(it as MainActivity).isSkipLogin)
        }
    }

    /**
     * This is shared by the report, delete and block callbacks. It is set when a row's action
     * starts, and those success callbacks read it; like and unlike use the position passed back.
     */
    private var positionClick = -1


    fun goToTop() {
        // The synthetic view reference can be null when the fragment's view is not created, so the
        // scroll is skipped then.
        if (recyclerTimeLine != null) {
            recyclerTimeLine.smoothScrollToPosition(0)
        }
    }

    /**
     * Two triggers refresh the feed: a tutorial that has just finished and is no longer showing,
     * or the app-wide isRefreshTimeline flag. Each branch clears its flags first so the refresh
     * happens once, and it starts the spinner by hand so getListNoteSuccess can stop it.
     */
    override fun onResumeView() {
        Logger.d("TimeLine====> onResumeView")
        if (!MandalaDataManager.isShowMandalaTutorial && MandalaDataManager.isJustDoneTutorial) {
            MandalaDataManager.isJustDoneTutorial = false
            binding.swipeRefresh.isRefreshing = true
            refreshData(false)
        } else if (AppManager.isRefreshTimeline && !MandalaDataManager.isShowMandalaTutorial) {
            AppManager.isRefreshTimeline = false
            MandalaDataManager.isJustDoneTutorial = false
            binding.swipeRefresh.isRefreshing = true
            refreshData(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the avatar URL, since the profile may have changed while the fragment was
        // paused.
        viewModel.profileUrl.set(AppManager.profileObj?.avatar?.url)
        // Listen for hashtag search events carrying a String payload
        val source = EventSource.PUBLISH
        // With source fixed to PUBLISH, this when always picks Stream.publish.
        val subject: Subject<Any> = when (source) {
            EventSource.PUBLISH -> Stream.publish
            EventSource.BEHAVIOR -> Stream.behavior
        }
        // Only EventModel objects with key EVENT_SEARCH_HASH_TAG and non-null String data pass, so
        // the cast in map cannot fail. Results are observed on the main thread because search
        // touches the adapter and views.
        val disposable = subject
                .filter { it is EventModel && it.key == EVENT_SEARCH_HASH_TAG && it.data != null && it.data is String }
                .map { (it as EventModel).data as String }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dat ->
                    Logger.d("TimeLine====> Search hashTag $dat")
                    // An empty hashtag is ignored here, whereas an empty word typed in the search
                    // row clears the filter.
                    if (!TextUtils.isEmpty(dat))
                        search(dat)
                }
        // The subscription is added on every onResume. onPause removes it from
        // compositeDisposable and Stream.compositeDisposable, which also disposes it, so only one
        // listener is active while the fragment is visible.
        Stream.compositeDisposable.add(disposable)
        disposableSearchHashTag = disposable
        compositeDisposable.add(disposableSearchHashTag!!)
    }


    /**
     * Show dialog select option with a action
     * 0: Action report
     * 1: Action block
     */
    private fun showDialogSelectOption(c: Context, note: NoteItemObj) {
        // Option ids 0 and 1 are the values matched in onClickItem below.
        val listOption = ArrayList<BottomSheetDialogModel>()
        listOption.add(BottomSheetDialogModel(0, getString(R.string.report), c.getColor(R.color.colorTextWhite)))
        listOption.add(BottomSheetDialogModel(1, getString(R.string.block), c.getColor(R.color.colorTextWhite)))

        val dialog = BottomSheetDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("bundle.bottom.sheet.data", listOption)
            }
        }

        // Id 0 opens the report reason list; any other id blocks the note's creator, skipped when
        // creatorId is null. The sheet is dismissed in both cases.
        dialog.onClickItem = { it, _ ->
            if (it.id == 0) {
                showDialogReport(c, note)
            } else {
                note.creatorId?.let { it1 ->
                    viewModel.blockUser(c as BaseActivity<*, *>, BlockPostModel(it1))
                }
            }
            dialog.dialog?.dismiss()
        }
        // The sheet is shown on childFragmentManager, so it is tied to this fragment's lifecycle.
        dialog.show(childFragmentManager, BottomSheetDialog::class.java.simpleName)
    }

    private fun showDialogReport(c: Context, note: NoteItemObj) {
        val listOption = ArrayList<BottomSheetDialogModel>()
        // Report reasons come from AppManager.reportData, with each reason's id used as the option
        // id.
        AppManager.reportData.forEach {
            listOption.add(BottomSheetDialogModel(it.id, it.value, c.getColor(R.color.colorTextWhite)))
        }
        // distinct keeps the first of any options that BottomSheetDialogModel's equals treats as
        // equal, preserving order; the list is then refilled in place before it is bundled.
        val uniqueOptions = listOption.distinct()
        listOption.clear()
        listOption.addAll(uniqueOptions)
        val dialog = BottomSheetDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("bundle.bottom.sheet.data", listOption)
            }
        }

        // The tapped option's id is sent as the report reason, together with the note id and
        // creator id.
        dialog.onClickItem = { it, _ ->
            val noteId = note.id
            val reportModel = ReportModel(noteId, it.id, note.creatorId!!)
            viewModel.postReportNote(c as BaseActivity<*, *>, reportModel)
            dialog.dialog?.dismiss()
        }
        dialog.show(childFragmentManager, BottomSheetDialog::class.java.simpleName)
    }

    /**
     * The sheet has a single option, so any tap deletes the note; the row is removed only in
     * deleteNoteSuccess.
     */
    private fun showDialogDelete(c: Context, note: NoteItemObj) {
        val listOption = ArrayList<BottomSheetDialogModel>()
        listOption.add(BottomSheetDialogModel(0, getString(R.string.note_list_dialog_delete), c.getColor(R.color.colorRed)))
        val dialog = BottomSheetDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("bundle.bottom.sheet.data", listOption)
            }
        }

        dialog.onClickItem = { _, _ ->
            viewModel.deleteNote(c as BaseActivity<*, *>, note)
            dialog.dialog?.dismiss()
        }
        dialog.show(childFragmentManager, BottomSheetDialog::class.java.simpleName)
    }

    /**
     * Navigator
     */
    override fun showDialog(isShow: Boolean) {
        // Called by the view model around requests; nothing happens once the fragment is detached
        // from its activity.
        activity?.let {
            if (isShow) {
                (it as MainActivity).showDialogLoading()
            } else (it as MainActivity).dissDialogLoading()
        }
    }

    /**
     * Replies that arrive after the fragment is detached are dropped, before any view is touched.
     */
    override fun getListNoteSuccess(itemList: ListObj<NoteItemObj>) {
        if(!isAdded){
            return
        }
        // On refresh, the search row at index 0 is saved and re-added after clearing, so it
        // survives the reset.
        if (isRefreshData) {
            val search = adapter.dataSet[0]
            adapter.dataSet.clear()
            adapter.addItem(search!!)
        }
        if (swipeRefresh.isRefreshing) {
            swipeRefresh.isRefreshing = false
        }
        adapterLoadMore.setFooter(false)

        val items = itemList.items
        if (items != null && items.isNotEmpty()) {
            adapter.addItem(items)
            // A short page marks the end of the feed: with LIMIT 20, a reply of 12 items sets full
            // data, and no further load is attempted.
            adapterLoadMore.setFullData(items.size < LIMIT)
            viewModel.checkVisibleNoData(false)
        } else {
            // An empty page also ends paging; the no-data layout appears only when the search row
            // is the only row left.
            adapterLoadMore.setFullData(true)
            viewModel.checkVisibleNoData(adapter.itemCount == 1)
        }
        // Scrolls to the top only after a refresh, not after load more; the flag is then cleared
        // for the next request.
        if (isRefreshData) {
            recyclerTimeLine.smoothScrollToPosition(0)
        }
        isRefreshData = false
    }

    /**
     * Undoes the same loading state as the success path, and shows no-data when at most the search
     * row remains. The final true is passed to handleErrorFromServer only from this list error.
     */
    override fun getListNoteError(error: Error, httpCode: Int) {
        isRefreshData = false
        if (swipeRefresh.isRefreshing) {
            swipeRefresh.isRefreshing = false
        }
        adapterLoadMore.setFooter(false)
        viewModel.checkVisibleNoData(adapter.itemCount <= 1)
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode, true)
        }
    }

    /**
     * Leaves the list unchanged when the row at that position is not a NoteItemObj.
     */
    override fun postLikeSuccess(position: Int) {

           // The row is found through the position passed back with the response.
           val item = adapter.getItem(position) as? NoteItemObj ?: return
            item.isLike = true
            adapter.updateItem(item, position)
    }

    override fun postUnLikeSuccess(position: Int) {
            val item = adapter.getItem(position) as? NoteItemObj ?: return
            item.isLike = false
            adapter.updateItem(item, position)
    }

    override fun postLikeError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode)
        }
    }

    /**
     * The chart dialog opens only when schedulers is non-null and non-empty; a missing group name
     * is shown as an empty string.
     */
    override fun getMandalaChartSuccess(data: SchedulersGroupObj) {
        data.schedulers?.let {
            if (it.isNotEmpty()) {
                val titleGroup = getString(R.string.user_profile_mandala)
                val groupName = data.groupName ?: ""
                DialogMandalaChart(it, groupName, titleGroup).show(childFragmentManager, "DIALOG")
            }

        }
    }

    override fun getMandalaChartError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode)
        }
    }

    override fun reportSuccess() {
        // Removes the reported row, located by the position recorded when its sub-menu was opened,
        // then confirms with a dialog.
        adapter.deleteItem(positionClick)
        activity?.let {
            DialogUtils.showDialog(
                it,
                getString(R.string.report_message),
                getString(R.string.dialog_btn_ok)
            )
        }
    }

    override fun reportFailure() {
    }

    override fun deleteNoteSuccess() {
        // Removes the deleted row at the position recorded from the sub-menu tap.
        adapter.deleteItem(positionClick)
    }

    override fun deleteNoteError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode)
        }
    }

    /**
     * Reads the creator from the row at positionClick, then removes every note by that creator,
     * not just the tapped one, and redraws the whole list.
     */
    override fun blockSuccess() {
        var idCustomer: Int? = null
        val item = adapter.dataSet[positionClick] ?: return
        if (item !is NoteItemObj) return
        idCustomer = item.creatorId
        adapter.dataSet.removeAll { it is NoteItemObj && it.creatorId == idCustomer }
        adapter.notifyDataSetChanged()

        // Only the search row left means the no-data layout is shown.
        if (adapter.dataSet.size <= 1) viewModel.isShowLayoutNoData().set(true)
        else viewModel.isShowLayoutNoData().set(false)

        // The SendBird block runs asynchronously, and a failure is only logged. The local block
        // list and refresh flags below are updated without waiting for it.
        SendBird.blockUserWithUserId(idCustomer.toString().trim()) { _, e ->
            if (e != null) {
                // Error.
                Logger.e("blockUserWithUserId ====> ERROR: $e")
            }
        }
        // Each flag makes the matching tab reload when it is next shown, so the blocked user
        // disappears there as well.
        idCustomer?.let { AppManager.listBlockUserId.add(it) }
        AppManager.isRefreshTabBlock = true
        AppManager.isRefreshTabFollower = true
        AppManager.isRefreshTabFollowing = true
        AppManager.isRefreshTabRequest = true
        AppManager.isRefreshTabAdvice = true
        AppManager.isRefreshTabEnglish = true
    }

    override fun blockError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the subscription made in onResume, so each resume starts from no hashtag
        // listener.
        disposableSearchHashTag?.let {
            compositeDisposable.remove(it)
            Stream.unSubscribe(it)
        }
    }

}
