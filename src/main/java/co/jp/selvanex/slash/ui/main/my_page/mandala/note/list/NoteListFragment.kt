/*
 * Shows the paged list of notes for one mandala step and leads from it to note preview, editing,
 * creation, media preview and hashtag search. onViewActive reads the step from the arguments, asks
 * the view model for the first rows and wires a load-more adapter whose scroll callback asks for
 * the rows after those already shown; replies come back through the NoteListNavigator callbacks.
 * Shared flags in AppManager and MandalaDataManager are checked in onResumeView to reload the
 * list. isRefreshMandala records a deletion or reload so that onPopFragment can publish a refresh
 * event when the screen closes.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.list

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import co.bribemex.my.library.Action1
import co.bribemex.my.library.Action2
import co.bribemex.my.library.event.EventSource
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.widget.recyclerView.BaseLoadMoreAdapter
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentNoteListBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.NotePatternFragment
import co.jp.selvanex.slash.ui.main.preview.PreviewActivity
import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteFragment
import co.jp.selvanex.slash.util.DateTimeUtil
import co.jp.selvanex.slash.util.Utils
import kotlinx.android.synthetic.main.fragment_note_list.*
import org.koin.android.ext.android.inject

class NoteListFragment : BaseFragment<FragmentNoteListBinding, NoteListViewModel>(),
    NoteListNavigator {

    /**
     * Argument keys read by getBundle.
     */
    companion object {
        const val BUNDLE_ID_STEP = "bundle.id.step"
        const val BUNDLE_NAME_TARGET = "bundle.name.target"
        const val BUNDLE_NAME_STEP = "bundle.name.step"
        const val BUNDLE_EXPIRE_DATE = "bundle.expire.date"
    }

    private lateinit var adapter: NoteListAdapter
    private lateinit var adapterLoadMore: BaseLoadMoreAdapter

    private var scheduleColor: String? = null
    /**
     * When true, the next successful list reply clears the shown rows before adding new ones, so a
     * reload from position 1 replaces the list instead of appending to it.
     */
    private var isRefreshList: Boolean = false
    /**
     * Set after a deletion or a reload caused by note creation and never reset here; only
     * onPopFragment reads it.
     */
    private var isRefreshMandala: Boolean = false
    /**
     * -1 is the sentinel onViewActive checks before loading anything.
     */
    private var idStep: Int = -1
    /**
     * Total reported by the last reply, compared with the adapter's row count to decide whether
     * more rows remain.
     */
    private var totalCount = 0
    private var stepName = ""
    private var nameTarget = ""
    /**
     * Calendar date of the first row's createdAt, passed with expireDate to
     * checkVisibleBtnCreateNote.
     */
    private var lastDateCreateNote = ""
    private lateinit var expireDate: String
    private lateinit var listDataSet: ArrayList<NoteItemObj>

    private val viewModel: NoteListViewModel by inject()

    override fun setupViewModel(): NoteListViewModel {
        return viewModel
    }

    /**
     * Clears AppManager.isCreateNote first, so only a flag set after this point makes
     * iniCallBackRefresh reload.
     */
    override fun onViewActive() {
        getBundle()
        AppManager.isCreateNote = false
        if (this.idStep != -1) {
            viewModel.setNavigator(this)
            // The first request asks from position 1.
            activity?.let { viewModel.requestApiGetList(it as BaseActivity<*, *>, this.idStep, 1) }
            iniAdapterAndRecycler()
            handlerClickAdapter()
        } else {
            // No step was passed in, so there is nothing to list
            activity?.let { (it as MainActivity).onBackPressed() }
        }
    }

    private fun getBundle() {
        arguments?.let {
            // getInt returns 0 for a missing key, so idStep keeps -1 only when arguments is null.
            this.idStep = it.getInt(BUNDLE_ID_STEP)
            this.nameTarget = it.getString(BUNDLE_NAME_TARGET, "")
            this.stepName = it.getString(BUNDLE_NAME_STEP, "")
            this.expireDate = it.getString(BUNDLE_EXPIRE_DATE, null)
        }
    }

    private fun iniAdapterAndRecycler() {
        activity?.let { activity ->

            listDataSet = arrayListOf()
            adapter = NoteListAdapter(listDataSet)
            adapterLoadMore = BaseLoadMoreAdapter(activity, adapter, recyclerNoteList)
            // Starts as not full so reaching the end of the list can trigger a request.
            adapterLoadMore.isFullData = false
            adapterLoadMore.setOnLoadMoreListener(object : BaseLoadMoreAdapter.OnLoadMoreListener {
                override fun onLoadMore() {
                    activity.let {
                        // Asks from one past the rows already shown: with 20 rows loaded it passes
                        // 21.
                        viewModel.requestApiGetList(it as BaseActivity<*, *>, idStep, adapter.itemCount + 1)
                    }
                }
            })

            recyclerNoteList.layoutManager = LinearLayoutManager(context)
            recyclerNoteList.adapter = adapterLoadMore
        }
    }

    private fun handlerClickAdapter() {
        adapter.actionClickMenu = object : Action1<NoteItemObj> {
            override fun invoke(item: NoteItemObj) {
                showBottomSheet(item)
            }
        }

        adapter.actionClickItem = object : Action2<Int, NoteItemObj> {
            override fun invoke(pos: Int, item: NoteItemObj) {
                // A rapid second tap is ignored.
                if (checkDoubleClick()) return
                val list = arrayListOf<MandalaDataManager.StepObj>()
                list.add(MandalaDataManager.StepObj(item.stepId, item.stepName ?: ""))
                // Replaces the shared target/step data with a single target holding this note's
                // step; a null stepName becomes an empty string.
                MandalaDataManager.dataTargetStep.clear()
                MandalaDataManager.dataTargetStep.add(MandalaDataManager.Target(nameTarget, list))

                startPreViewOrEdit(item.id, false)
            }
        }

        adapter.actionClickThumbnail = { path, isVideo ->
            activity?.let { activity ->
                if (!Utils.checkNettwork(activity)) {
                    val msg = activity.getString(R.string.message_error_server_nettword)
                    val strOk = activity.getString(R.string.dialog_btn_ok)
                    DialogUtils.showDialog(activity, msg, strOk)
                } else {
                    // A null path opens nothing.
                    path?.let {
                        val intent = Intent(activity, PreviewActivity::class.java)
                        intent.putExtra("bundle.preview.is.camera", false)
                        if (isVideo) intent.putExtra("bundle.preview.video.path", it) else intent.putExtra("bundle.preview.image.path", it)
                        startActivity(intent)
                    }
                }
            }
        }

        // Switches MainActivity to the timeline tab first, then pushes the search event with a 500
        // delay.
        adapter.actionClickHashTag = { hashTag ->
            activity?.let { (it as MainActivity).bottomNavigationView.selectedItemId = R.id.navigation_time_line
                (it as MainActivity).gotoTimelineTop()
            }
            Stream.pushEvent(EVENT_SEARCH_HASH_TAG, hashTag, delay = 500)
        }
    }

    /**
     * isEdit true opens NoteCreateFragment in mode 2 for the note id; false opens
     * PreviewNoteFragment for it.
     */
    private fun startPreViewOrEdit(id: Int, isEdit: Boolean) {
        activity?.let {
            if (isEdit) {
                val fragment = NoteCreateFragment()
                val bundle = Bundle()
                bundle.putInt("bundle.id.input", id)
                bundle.putInt("bundle.set.mode", 2)
                fragment.arguments = bundle
                (it as MainActivity).pushFragment(fragment)
            } else {
                val fragment = PreviewNoteFragment()
                val bundle = Bundle()
                bundle.putInt("preview.note.id", id)
                fragment.arguments = bundle
                (it as MainActivity).pushFragment(fragment)
            }
        }
    }

    /**
     * Seeds the shared target/step data with this screen's target and step, then opens
     * NotePatternFragment in mode 1, unlike the mode 2 used for editing.
     */
    override fun clickCreateNote() {
        activity?.let {
            val nameTarget = nameTarget
            val stepName = stepName
            val idStep = idStep

            val list = arrayListOf<MandalaDataManager.StepObj>()
            list.add(MandalaDataManager.StepObj(idStep, stepName))
            MandalaDataManager.dataTargetStep.clear()
            MandalaDataManager.dataTargetStep.add(MandalaDataManager.Target(nameTarget, list))

            val fragment = NotePatternFragment()
            val bundle = Bundle()
            bundle.putInt("bundle.set.mode", 1)
            fragment.arguments = bundle
            (it as MainActivity).pushFragment(fragment)
        }
    }

    /**
     * The creation check runs before the update check.
     */
    override fun onResumeView() {
        iniCallBackRefresh()
        iniCallBackUpdateIteam()
    }

    private fun iniCallBackRefresh() {
        if (AppManager.isCreateNote) {
            AppManager.isCreateNote = false

            // Rows are dropped at once, so after the clear listDataSet.size + 1 is 1 and the
            // reload starts from the first position.
            listDataSet.clear()
            adapterLoadMore.notifyDataSetChanged()

            viewModel.requestApiGetList(activity as BaseActivity<*, *>, this.idStep, listDataSet.size + 1)

            // Marks that the caller should refresh once this screen is popped.
            isRefreshMandala = true
        }
    }

    private fun iniCallBackUpdateIteam() {
        if (isAdded) {
            if (MandalaDataManager.isUpdateNoteSuccess) {
                MandalaDataManager.isUpdateNoteSuccess = false
                isRefreshList = true
                // Rows are not cleared here; isRefreshList makes getListNoteSuccess clear them
                // when the reply arrives, so the old list stays visible meanwhile.
                viewModel.requestApiGetList(activity as BaseActivity<*,*>, this.idStep, 1)
            }
        }
    }

    override fun showDialog(isShow: Boolean) {
        activity?.let {
            Logger.d("DIALOG, $isShow")
            if (isShow) {
                (it as MainActivity).showDialogLoading()
            } else {
                (it as MainActivity).dissDialogLoading()
            }
        }
    }

    override fun clickBack() {
        activity?.let { (it as MainActivity).onBackPressed() }
    }

    override fun getListNoteSuccess(itemList: ListObj<NoteItemObj>) {
        // Hides the loading footer on every reply, empty or not.
        adapterLoadMore.setFooter(false)
        this.totalCount = itemList.totalCount
        if (isRefreshList) {
            adapter.dataSet.clear()
            isRefreshList = false
        }

        val items = itemList.items
        if (items != null && items.isNotEmpty()) {
            // Taken from the first row of the first non-empty reply only.
            if (scheduleColor == null) scheduleColor = items[0].scheduleColor
            adapter.addItem(items)
            // With a total of 45, 40 rows leave paging open and 45 rows close it.
            adapterLoadMore.isFullData = adapter.itemCount >= this.totalCount
            adapter.notifyDataSetChanged()
            viewModel.isShowLayoutNoData.set(false)
        } else {
            // An empty reply shows the no-data layout only when no rows were shown before.
            if (adapter.itemCount <= 0) viewModel.isShowLayoutNoData.set(true)
            else viewModel.isShowLayoutNoData.set(false)
        }

        // Recomputed after every reply from whatever row is now first.
        if (adapter.itemCount > 0) {
            val note = adapter.getItem(0) as NoteItemObj
            // A null createdAt is parsed as an empty string.
            val calendar = DateTimeUtil.getCalendar(note.createdAt ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            lastDateCreateNote = DateTimeUtil.getDateFromCalendar(calendar)
            viewModel.checkVisibleBtnCreateNote(lastDateCreateNote, expireDate)
        }
    }

    override fun getListNoteError(error: Error, httpCode: Int) {
        adapterLoadMore.setFooter(false)
        // Same no-data rule as for an empty reply, so earlier rows stay on screen after a failed
        // page.
        if (adapter.itemCount <= 0) viewModel.isShowLayoutNoData.set(true)
        else viewModel.isShowLayoutNoData.set(false)
        activity?.let { handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode) }
    }

    private fun showBottomSheet(item: NoteItemObj) {
        val bottomSheetDialogFragment = NoteListDialogMenuFragment()
        fragmentManager?.let {
            // The sheet is shown before itemNote and actionClick are assigned.
            bottomSheetDialogFragment.show(it, bottomSheetDialogFragment.javaClass.simpleName)
            bottomSheetDialogFragment.itemNote = item
            bottomSheetDialogFragment.actionClick = object : Action2<String, NoteItemObj?> {
                override fun invoke(out1: String, out2: NoteItemObj?) {
                    // Delete dismisses the sheet even when the item is null; edit dismisses only
                    // when an item is present; unknown actions do nothing.
                    when (out1) {
                        "click.delete" -> {
                            out2?.let { showDialogDelete(it) }
                            bottomSheetDialogFragment.dismiss()
                        }

                        "click.edit" -> {
                            out2?.let {
                                startPreViewOrEdit(it.id, true)
                                bottomSheetDialogFragment.dismiss()
                            }
                        }

                        "click.cancel" -> {
                            bottomSheetDialogFragment.dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun showDialogDelete(item: NoteItemObj) {
        activity?.let { activity ->
            val msg = getString(R.string.note_list_dialog_message)
            val strOk = activity.getString(R.string.dialog_btn_ok)
            val strCancel = activity.getString(R.string.dialog_btn_cancel)

            // Only the confirm button is guarded against double taps; cancel just dismisses.
            DialogUtils.showDialog(activity, msg, strOk, strCancel, DialogInterface.OnClickListener { _, _ ->
                if (checkDoubleClick()) return@OnClickListener
                viewModel.deleteNote(activity as BaseActivity<*, *>, item)

            }, DialogInterface.OnClickListener { d, _ -> d.dismiss() })
        }
    }

    /**
     * Marks the step as changed so closing the screen triggers a refresh.
     */
    override fun deleteNoteSuccess(note: NoteItemObj) {
        isRefreshMandala = true
        adapter.deleteItem(note)
        // Removing the last note leaves the screen; otherwise the create-button check reruns from
        // the new first row.
        if (adapter.itemCount <= 0) activity?.onBackPressed()
        else {
            val firstNote = adapter.getItem(0) as NoteItemObj
            val calendar = DateTimeUtil.getCalendar(firstNote.createdAt ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            lastDateCreateNote = DateTimeUtil.getDateFromCalendar(calendar)
            viewModel.checkVisibleBtnCreateNote(lastDateCreateNote, expireDate)
        }
    }

    override fun deleteNoteError(error: Error, httpCode: Int) {
        activity?.let { handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode) }
    }

    override fun onPopFragment() {
        super.onPopFragment()
        // Pending BEHAVIOR events are removed first, then a refresh event is pushed with a 100
        // delay only when isRefreshMandala is set.
        Stream.removeEvent(EventSource.BEHAVIOR)
        if (isRefreshMandala) {
            Stream.pushEvent(EVENT_NOTE_REFRESH_INFO, true, EventSource.BEHAVIOR, 100)
        }
    }

    override fun getBindingVariable(): Int = 1
    override fun onCacheView(): Boolean = true
    override fun onLoadView(): Int = R.layout.fragment_note_list
}
