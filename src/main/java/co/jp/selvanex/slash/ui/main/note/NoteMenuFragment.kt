/*
 * Shows a searchable, paged list of notes with a search row fixed at the top, and lets the user
 * like, comment on, open or preview each note. Requests go through the injected view model, which
 * reports back through the navigator callbacks in this class. A success either appends a page or
 * replaces the list, depending on whether a refresh was pending. The fields isRefreshData, keyWord
 * and positionClick carry context from each request or click to the callback that answers it.
 */
package co.jp.selvanex.slash.ui.main.note

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.bribemex.my.library.Action3
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.bribemex.my.library.utils.DialogUtils
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentMainNoteBinding
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.SchedulerObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.SearchItemViewModel
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.comment.CommentFragment
import co.jp.selvanex.slash.ui.main.preview.PreviewActivity
import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteFragment
import co.jp.selvanex.slash.util.Utils
import co.jp.selvanex.slash.widget.dialog.mandala.DialogMandalaTarget
import org.koin.android.ext.android.inject

class NoteMenuFragment : BaseFragment<FragmentMainNoteBinding, NoteMenuViewModel>(), NoteMenuNavigator {

    private val viewModel: NoteMenuViewModel by inject()
    override fun setupViewModel() = viewModel
    private lateinit var adapterLoadMore: BaseLoadMoreAdapter
    private lateinit var adapter: NoteTabAdapter
    /**
     * Set by refreshData before a request; the next success then clears the list, keeping only the
     * search row, and scrolls to the top. Both the success and error callbacks reset it to false.
     */
    private var isRefreshData = false
    /**
     * Null means no filter. It is passed to every list request, including load-more, so later
     * pages keep the same filter.
     */
    var keyWord :String? = null

    override fun onCacheView() = true
    override fun getBindingVariable() = 1
    override fun onLoadView() = R.layout.fragment_main_note

    /**
     * Adapter index of the last clicked row, counting the search row at index 0. The like and
     * unlike callbacks read it, so they act on whichever row was clicked most recently.
     */
    private var positionClick = 0

    override fun onViewActive() {
        viewRoot?.let { setupUI(it) }
        viewModel.setNavigator(this)
        // The first page starts at offset 0. isRefreshData is still false here, so its notes are
        // appended after the search row instead of replacing the list.
        activity?.let { viewModel.requestApiGetList(it as BaseActivity<*, *>, 0, LIMIT, keyWord = keyWord) }
        iniAdapterAndRecycler()
        iniSwipeRefresh()
        handlerClickAdapter()
    }

    private fun iniAdapterAndRecycler() {
        activity?.let {
            adapter = NoteTabAdapter(ArrayList(), it)
            // The search row always sits at index 0, and other code depends on it: the load-more
            // offset subtracts 1, the search action reads getItem(0), and itemCount <= 1 means no
            // notes are shown.
            adapter.addItem(SearchItemViewModel())
            adapterLoadMore = BaseLoadMoreAdapter(
                it,
                adapter,
                requireView().findViewById<RecyclerView>(R.id.recyclerNoteMenu)
            )
            // Keeps load-more enabled until a response marks the data as full.
            adapterLoadMore.setFullData(false)
            adapterLoadMore.setOnLoadMoreListener(object : BaseLoadMoreAdapter.OnLoadMoreListener {
                override fun onLoadMore() {
                    // The offset is the number of notes held: the adapter's count less the search
                    // header row.
                    viewModel.requestApiGetList(
                        it as BaseActivity<*, *>,
                        adapter.itemCount - 1,
                        LIMIT,
                        keyWord = keyWord
                    )
                }
            })
            requireView().findViewById<RecyclerView>(R.id.recyclerNoteMenu).layoutManager =
                LinearLayoutManager(it)
            requireView().findViewById<RecyclerView>(R.id.recyclerNoteMenu).adapter =
                adapterLoadMore
        }
    }


    private fun iniSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            refreshData(false)
        }
    }

    /**
     * The swipe gesture passes false because the swipe spinner already shows progress. A search
     * passes true so the activity's loading dialog appears.
     */
    private fun refreshData(isShowDialog: Boolean) {
        activity?.let {
            isRefreshData = true
            viewModel.requestApiGetList(
                it as BaseActivity<*, *>,
                0,
                LIMIT,
                isShowDialog,
                 keyWord
            )
        }
    }

    private fun handlerClickAdapter() {
        adapter.actionClickItem = Action3 { typeClick, position, item ->
            if (checkDoubleClick()) return@Action3
            positionClick = position
            when (typeClick) {
                NoteTypeClick.CLICK_LIKE -> { // for like && cancel
                    // The request is chosen from the item's current isLike value. The local flag
                    // flips only in postLikeSuccess or postUnLikeSuccess, so a failed request
                    // leaves the row as it was.
                    if (item.isLike) {
                        //unlike call api
                        viewModel.postUnLike(activity as BaseActivity<*, *>, item.id)
                    } else {
                        //like call api
                        viewModel.postLike(activity as BaseActivity<*, *>, item.id)
                    }
                }
                NoteTypeClick.CLICK_COMMENT -> { // open comment
                    activity?.let {

                        val f = CommentFragment()
                        val bundle = Bundle()
                        // The note id and the comment fragment's note type are passed as arguments
                        // before the fragment is pushed.
                        bundle.putInt("bundle.comment.id", item.id)
                        bundle.putString("bundle.comment.type", f.TYPE_NOTE)
                        f.arguments = bundle
                        (it as MainActivity).pushFragment(f)
                    }
                }
                NoteTypeClick.CLICK_MANDALA -> { // get mandala
                    // A null scheduleId falls back to 1. The answer arrives in
                    // getScheudlerSuccess, which opens the mandala dialog.
                    activity?.let { viewModel.getScheduler(it as BaseActivity<*, *>, item.scheduleId ?: 1) }
                }
                NoteTypeClick.CLICK_ITEM -> {
                    /**
                     * view detail note
                     * */
                    val steps = ArrayList<MandalaDataManager.StepObj>()
                    steps.add(MandalaDataManager.StepObj(item.id, item.stepName ?: ""))
                    // The shared list in MandalaDataManager is cleared and replaced with one
                    // target holding a single step for this note, before the note preview opens.
                    MandalaDataManager.dataTargetStep.clear()
                    MandalaDataManager.dataTargetStep.add(MandalaDataManager.Target("HASH_CODE", steps))
                    activity?.let {
                        val f = PreviewNoteFragment()
                        f.arguments = Bundle().apply {
                            putInt("preview.note.id", item.id)
                        }
                        (it as MainActivity).pushFragment(f)
                    }

                }

                NoteTypeClick.CLICK_PREVIEW -> {
                    // An attachment whose type equals TYPE_VIDEOS goes in as a video path;
                    // anything else goes in as an image path. With no attachment URL, nothing
                    // opens.
                    val isVideo = item.attachment?.type == TYPE_VIDEOS
                    val path = item.attachment?.url
                    activity?.let {
                        // Without a network connection, an error dialog is shown and the click
                        // ends before the preview activity starts.
                        if (!Utils.checkNettwork(it)) {
                            DialogUtils.showDialog(
                                it,
                                it.getString(R.string.message_error_server_nettword),
                                it.getString(R.string.dialog_btn_ok)
                            )
                            return@Action3
                        }
                        if (path != null) {
                            startActivity(
                                Intent(it, PreviewActivity::class.java).apply {
                                    putExtra(
                                        "bundle.preview.is.camera",
                                        false
                                    )
                                    if (isVideo) {
                                        putExtra(
                                            "bundle.preview.video.path",
                                            path
                                        )
                                    } else {
                                        putExtra(
                                            "bundle.preview.image.path",
                                            path
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
      // An empty query is stored as a null keyWord, so the list reloads without a filter. Either
      // way the list refreshes with the loading dialog. The search row then shows the text and
      // shows its clear button only when the text is not empty.
      adapter.searchAction = {
          if(TextUtils.isEmpty(it)){
              keyWord = null
              refreshData(true)
          }else{
              keyWord = it
              refreshData(true)
          }
          val searchViewModel=adapter.getItem(0)
          if(searchViewModel is SearchItemViewModel){
              searchViewModel.keyWord.set(it)
              searchViewModel.isShowBtnClear.set(!TextUtils.isEmpty(it))
          }
      }
    }

    override fun onResumeView() {
        if (!isAdded) return
    }

    fun goToTop() {
        requireView().findViewById<RecyclerView>(R.id.recyclerNoteMenu).smoothScrollToPosition(0)
    }

    override fun showDialog(isShow: Boolean) {
        activity?.let {
            if (isShow) (it as MainActivity).showDialogLoading()
            else (it as MainActivity).dissDialogLoading()
        }
    }

    override fun getListNoteSuccess(itemList: ListObj<NoteItemObj>) {
        if (!isAdded) return
        if (isRefreshData) {
            // The search row is saved before the clear and put back first, so it stays at index 0
            // and offsets stay correct.
            val searchModel=adapter.dataSet.get(0)
            adapter.dataSet.clear()
            adapter.addItem(searchModel)
        }
        // The swipe spinner is stopped whether the request came from a swipe, a search or
        // load-more.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) != null &&
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing
        ) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                false
        }
        adapterLoadMore.setFooter(false)
        itemList.items?.let {
            if (it.size > 0) {
                adapter.addItem(it)
                // A page with fewer than LIMIT notes is taken as the last one, so load-more stops;
                // a full page keeps it enabled.
                adapterLoadMore.setFullData(it.size < LIMIT)
                viewModel.isNoData().set(false)
            } else {
                adapterLoadMore.setFullData(true)
                // When a page is empty, the no-data state shows only if the search row is the only
                // item left.
                viewModel.isNoData().set(adapter.itemCount <= 1)
            }
        } ?: kotlin.run {
            adapterLoadMore.setFullData(true)
            viewModel.isNoData().set(adapter.itemCount <= 1)
        }
        if (isRefreshData) {
            requireView().findViewById<RecyclerView>(R.id.recyclerNoteMenu).smoothScrollToPosition(
                0
            )
        }
        isRefreshData = false
    }

    override fun getListNoteError(error: Error, httpCode: Int) {
        // The flag is reset before the isAdded check. Otherwise a failed refresh would leave it
        // set, and the next successful page, even a load-more page, would wipe the list.
        isRefreshData = false
        if (!isAdded || view == null) return
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                false
        }
        adapterLoadMore.setFooter(false)
        // After an error, the no-data state follows whatever is already listed. Existing notes
        // stay visible.
        viewModel.isNoData().set(adapter.itemCount <= 1)
        activity?.let {
            handleErrorFromServer(
                it as BaseActivity<*, *>,
                error,
                httpCode,
                true
            )
        }
    }

    override fun getScheudlerSuccess(data: SchedulerObj) {

        // The dialog is shown through the child fragment manager, so it belongs to this fragment.
        DialogMandalaTarget(data).show(childFragmentManager, "DIALOG")

    }

    override fun getScheudlerError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(
                it as BaseActivity<*, *>,
                error,
                httpCode
            )
        }
    }

    override fun postLikeSuccess() {
        (adapter.getItem(positionClick) as NoteItemObj).let {
            it.isLike = true
            adapter.updateItem(it, positionClick)
        }
    }

    override fun postUnLikeSuccess() {
        (adapter.getItem(positionClick) as NoteItemObj).let {
            it.isLike = false
            adapter.updateItem(it, positionClick)
        }
    }

    /**
     * A failed like or unlike only reports the error. The row's isLike was never changed, so there
     * is nothing to revert.
     */
    override fun postLikeError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(
                it as BaseActivity<*, *>,
                error,
                httpCode
            )
        }
    }

}
