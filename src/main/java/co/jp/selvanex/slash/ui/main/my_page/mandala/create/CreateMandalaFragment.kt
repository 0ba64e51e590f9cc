/*
 * Shows one child of a mandala group as eight step cells around a center cell that holds the
 * target name. The child is picked by an index from the arguments and read from the shared
 * `MandalaDataManager.obj`. Tapping an empty step opens a bottom sheet to fill it in, and tapping
 * a named step opens its note list. Saves go through the view model, which reports back through
 * the navigator callbacks; those callbacks update the cells, the shared hashtag list and
 * `isEdited`. Event-stream subscriptions refresh the selected step, and `onPopFragment` drops them
 * and pushes a refresh event if anything was edited.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.bribemex.my.library.Action1
import co.bribemex.my.library.Action2
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.event.EventSource
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentMandalaCreateBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.SchedulerObj
import co.jp.selvanex.slash.model.SchedulersGroupObj
import co.jp.selvanex.slash.model.SchedulersStepObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.mandala.TutorialStep
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag.HashTagModel
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteListFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.NotePatternFragment
import co.jp.selvanex.slash.util.DateTimeUtil
import co.jp.selvanex.slash.util.Utils
import co.jp.selvanex.slash.widget.FrameTutorialMandalaLayout
import co.jp.selvanex.slash.widget.dialog.CustomDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import org.koin.android.ext.android.inject

class CreateMandalaFragment : BaseFragment<FragmentMandalaCreateBinding, CreateMandalaViewModel>(), CreateMandalaNavigator {
    companion object {
        /**
         * Argument key for the index into the group's `schedulers` list; a missing value reads as
         * -1, and `getBundle` then leaves the screen.
         */
        const val BUNDLE_POSITION_MANDALA_SELECT = "bundle.create.position.mandala.select"

        /**
         * Child indexes inside each cell's ConstraintLayout: child 0 has its background tinted,
         * child 1 is a LinearLayout whose first child is the title TextView, and child 2 is the
         * selection marker shown or hidden by `setLayoutWhenSelectItem`.
         */
        const val POSITION_BG = 0
        const val POSITION_GROUP_CONTENT = 1
        const val POSITION_NAME = 0
        const val POSITION_SELECT = 2
    }

    private val sharedPreferencesUtil by inject<SharedPreferencesUtil>()
    /**
     * Kept so the tutorial skip path and `setDataWhenCreateStepSuccess` can dismiss the sheet that
     * is currently open.
     */
    private var bottomSheetDialog: CreateMandalaBottomSheetFragment? = null

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_mandala_create
    }

    val viewModel: CreateMandalaViewModel by inject()
    override fun setupViewModel(): CreateMandalaViewModel {
        return viewModel
    }

    override fun onCacheView(): Boolean {
        return true
    }

    /**
     * Assigned only in `getBundle`; `onViewActive` returns early when it is still unset, so every
     * later method can assume it holds the selected child.
     */
    internal lateinit var mandalaChildObj: SchedulerObj
    /**
     * Snapshot of the shared group taken at construction; `updateData` reads it again from
     * `MandalaDataManager` before use.
     */
    private var mandalaGroupObj: SchedulersGroupObj? = MandalaDataManager.obj

    /**
     * Holds the eight cells in order, so index i pairs cell view i+1 with `steps[i]`;
     * `positionStepSelect` indexes into this list.
     */
    private val listDataItem = ArrayList<ItemMandala>()

    override fun onViewActive() {
        viewRoot?.let { setupUI(it) }
        viewModel.setNavigator(this)
        getBundle()
        // `getBundle` may have backed out without assigning the child, so nothing below may run in
        // that case.
        if (!::mandalaChildObj.isInitialized) return
        // Order matters: `iniView` builds `listDataItem`, and `iniData` and `iniClickMandala` both
        // index into it.
        iniView()
        iniData()
        iniClickMandala()
        val activity = activity ?: return
        requireView()
            .findViewById<TextView>(R.id.btnBack).setOnClickListener { activity.onBackPressed() }

        // Listens for the mandala refresh-done event on the main thread; the selected cell is
        // refreshed only while attached and only once a cell has been chosen. The subscription is
        // released in `onPopFragment`.
        disposableRefreshNoteDone = Stream.listen<Boolean>(
            EVENT_MANDALA_REFRESH_DONE,
            EventSource.PUBLISH,
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        ) {
            if (isAdded && it && positionStepSelect > -1) {
                updateData()
            }
        }
    }

    /**
     * Reachable from two stream listeners and from `onResumeView`. It reloads the child from the
     * shared group, rebinds the selected cell to its step, and recomputes the Create Note and
     * Preview Note buttons for that step.
     */
    @Synchronized
    private fun updateData() {
        mandalaGroupObj = MandalaDataManager.obj
        // Throws if `schedulers` is null or the index is out of range; the same index was valid
        // when `getBundle` ran.
        mandalaChildObj = mandalaGroupObj?.schedulers!![indexMandalaChild]
        val mandala = listDataItem[positionStepSelect]
        mandala.obj = mandalaChildObj.steps!![positionStepSelect]
        requireView().findViewById<TextView>(R.id.btnMandalaChildCreateNote).isEnabled =
            checkEnableCreateNote(listDataItem[positionStepSelect])
        // Preview Note stays enabled only while the step has notes; for example, a `countNote` of
        // 0 disables it.
        requireView().findViewById<TextView>(R.id.btnMandalaChildPreviewNote).isEnabled =
            listDataItem[positionStepSelect].obj.countNote > 0
    }

    /**
     * Holds -1 until `getBundle` reads the argument.
     */
    private var indexMandalaChild: Int = -1

    /**
     * -1 means no cell is selected, so listeners and `onResumeView` skip `updateData` until a tap
     * or `showTutorial` sets it.
     */
    private var positionStepSelect = -1

    private fun getBundle() {
        val bundle: Bundle = arguments ?: return
        indexMandalaChild = bundle.getInt(BUNDLE_POSITION_MANDALA_SELECT, -1)

        // With no index or no shared group there is nothing to show, so the screen backs out and
        // leaves `mandalaChildObj` unassigned.
        if (indexMandalaChild == -1 || mandalaGroupObj == null) {
            (activity as MainActivity).onBackPressed()
            return
        }

        mandalaChildObj = mandalaGroupObj?.schedulers!![indexMandalaChild]

        // In tutorial mode the name comes from the tutorial data at the same index, and it is
        // written into the shared child object itself.
        if (MandalaDataManager.isShowMandalaTutorial) {
            mandalaChildObj.schedulerName =
                MandalaDataManager.tutorialData.dataElement[indexMandalaChild].name //override tutorial
        }
    }


    /**
     * Runs on every resume, so the previous note-refresh subscription is released before a new one
     * is made; otherwise listeners would pile up.
     */
    override fun onResumeView() {
        if (!isAdded) {
            Thread.sleep(500)
        }
        val activity = activity
        if (activity != null) {
            disposableRefreshNote?.let { Stream.unSubscribe(it) }
            disposableRefreshNote = Stream.listen<Boolean>(
                EVENT_NOTE_REFRESH_INFO,
                EventSource.BEHAVIOR,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
            ) {
                if (isAdded && it && positionStepSelect > -1) {
                    updateData()
                }
            }
        }

        // A note made through quick note triggers one refresh, and clearing the flag keeps later
        // resumes from refreshing again.
        if (positionStepSelect > -1 && !MandalaDataManager.isShowMandalaTutorial && AppManager.isCreateNoteByQuickNote) {
            updateData()
            AppManager.isCreateNoteByQuickNote = false
        }
    }

    /**
     * The three action buttons stay disabled until a cell is selected; the cells are then built
     * and tinted with the child's color, and the center cell with the background color.
     */
    private fun iniView() {
        binding.btnMandalaChildViewItem.isEnabled = false
        binding.btnMandalaChildCreateNote.isEnabled = false
        binding.btnMandalaChildPreviewNote.isEnabled = false
        setDataToListItem()
        // The stored color has no '#', so it is trimmed and prefixed; a null color throws, and
        // `parseColor` throws on a malformed string.
        setFilterColors(listDataItem, Color.parseColor("#" + mandalaChildObj.color!!.trim()))
        setFilterColor(
            requireView().findViewById(R.id.btnShcOverviewCenter),
            resources.getColor(R.color.colorBackGround, null)
        )
    }

    /**
     * Needs at least eight steps, since each of `steps[0]` to `steps[7]` is read directly and
     * fewer would throw.
     */
    private fun setDataToListItem() {
        listDataItem.clear()
        listDataItem.add(
            ItemMandala(
                false,
                requireView().findViewById(R.id.btnShcOverview1), mandalaChildObj.steps!![0]
            )
        )
        listDataItem.add(
            ItemMandala(
                false,
                requireView().findViewById(R.id.btnShcOverview2), mandalaChildObj.steps!![1]
            )
        )
        listDataItem.add(
            ItemMandala(
                false,
                requireView().findViewById(R.id.btnShcOverview3), mandalaChildObj.steps!![2]
            )
        )
        listDataItem.add(
            ItemMandala(
                false,
                requireView().findViewById(R.id.btnShcOverview4), mandalaChildObj.steps!![3]
            )
        )
        listDataItem.add(
            ItemMandala(
                false,
                requireView().findViewById(R.id.btnShcOverview5), mandalaChildObj.steps!![4]
            )
        )
        listDataItem.add(
            ItemMandala(
                false,
                requireView().findViewById(R.id.btnShcOverview6), mandalaChildObj.steps!![5]
            )
        )
        listDataItem.add(
            ItemMandala(
                false,
                requireView().findViewById(R.id.btnShcOverview7), mandalaChildObj.steps!![6]
            )
        )
        listDataItem.add(
            ItemMandala(
                false,
                requireView().findViewById(R.id.btnShcOverview8), mandalaChildObj.steps!![7]
            )
        )
    }

    /**
     * Tints only the first child, and only when it has a background.
     */
    private fun setFilterColor(view: ConstraintLayout, color: Int) {
        val background = view.getChildAt(0).background
        if (background != null) {
            view.getChildAt(0).background =
                Utils.setFilterColorTint(background, color)
        }
    }

    /**
     * Tints child 0 of each cell; a null background stays null.
     */
    private fun setFilterColors(items: ArrayList<ItemMandala>, color: Int) {
        for (mandala in items) {
            val background = mandala.view.getChildAt(0).background
            mandala.view.getChildAt(0).background =
                if (background != null) Utils.setFilterColorTint(background, color) else null
        }
    }

    /**
     * Fills the center and back-button labels with the target name and each cell title with its
     * trimmed step name, or with empty text when the name is missing.
     */
    private fun iniData() {
        /*parent*/
        val schedulerName = mandalaChildObj.schedulerName ?: ""
        requireView().findViewById<TextView>(R.id.btnBack).text = schedulerName
        (requireView().findViewById<ConstraintLayout>(R.id.btnShcOverviewCenter)
            .getChildAt(0) as TextView).text =
            schedulerName
        /*child*/
        for (i in 0 until mandalaChildObj.steps!!.size) {
            val obj = mandalaChildObj.steps!![i]
            val mandala = listDataItem[i]
            val stepName = obj.stepName
            // Title path: the cell's LinearLayout at child 1, then its first TextView.
            val titleView = (mandala.view.getChildAt(1) as LinearLayout).getChildAt(0) as TextView
            if (stepName.isNullOrEmpty()) {
                titleView.text = ""
            } else {
                titleView.text = stepName.trim()
            }
        }
        requireView().findViewById<FrameTutorialMandalaLayout>(R.id.layoutMandala).visibility = View.VISIBLE
        val view = requireView().findViewById<ConstraintLayout>(R.id.btnShcOverviewCenter)
        // Tapping the center opens the target dialog with `isTouchOutSize` set to true.
        view.setOnClickListener {
            createDialogTarget(true)
        }

        // Outside the tutorial, an empty target name opens the dialog at once with
        // `isTouchOutSize` false, so the user is asked for a target on arrival.
        if (!MandalaDataManager.isShowMandalaTutorial && schedulerName.isNullOrEmpty()) {
            createDialogTarget(false)
        }
        viewModel.isShowTutorial.set(false)

        if (MandalaDataManager.isShowMandalaTutorial) {
            showTutorial()
        }
    }

    /**
     * The dialog is shown with the current target name as its left content; its result is handled
     * by `DialogResultAction`, built from this fragment, the dialog and the same flag.
     */
    fun createDialogTarget(isTouchOutSize: Boolean) {
        val bundle = Bundle()
        val dialog = CustomDialog()
        bundle.putString("bundle.message", getString(R.string.mandala_child_message_dialog))
        bundle.putString("bundle.name", getString(R.string.mandala_child_title_dialog))
        bundle.putString("bundle.left.text", getString(R.string.dialog_btn_cancel))
        bundle.putString("bundle.left.content", mandalaChildObj.schedulerName)
        bundle.putBoolean("bundle.is.touch.outsize", isTouchOutSize)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "dialog")
        dialog.actionClick = DialogResultAction(this, dialog, isTouchOutSize)
    }

    /**
     * New target name read by `postTargetSuccess` to update the model and both labels.
     */
    internal var targetNew: String = ""
    /**
     * When true, `onPopFragment` pushes `EVENT_MANDALA_REFRESH`.
     */
    private var isEdited = false

    override fun postTargetSuccess() {
        isEdited = true
        mandalaChildObj.schedulerName = targetNew
        requireView().findViewById<TextView>(R.id.btnBack).text = targetNew
        (requireView().findViewById<ConstraintLayout>(R.id.btnShcOverviewCenter)
            .getChildAt(0) as TextView).text =
            targetNew
    }

    override fun postTargetError(error: Error, httpCode: Int) {
        activity?.let { (it as BaseActivity<*, *>).handleErrorFromServer(error, httpCode) }
    }

    /**
     * Taps inside the double-click window are ignored. `positionStepSelect` is set only after
     * `handlerOnClick` returns, so code reached from it finds the selected item through `isSelect`
     * instead.
     */
    private fun iniClickMandala() {
        for (i in listDataItem.indices) {
            val item = listDataItem[i]
            item.view.setOnClickListener {
                if (checkDoubleClick()) {
                    return@setOnClickListener
                }
                handlerOnClick(item)
                positionStepSelect = i
            }
        }
    }

    /**
     * Expects exactly one selected cell; `filter { }[0]` throws when none is selected.
     */
    override fun clickPreMandalaInfo() {
        showDialog(listDataItem.filter { it.isSelect }[0])
    }

    /**
     * Replaces `dataTargetStep` with a single target-and-step pair for the selected cell, then
     * opens the note pattern screen with `bundle.set.mode` 1. Step name and id must be non-null.
     */
    override fun clickCreateNote() {
        val activity = activity ?: return
        val mandalaSelect = listDataItem.filter { it.isSelect }[0]
        val target = mandalaChildObj.schedulerName!!
        val step = mandalaSelect.obj.stepName!!
        val idStep = mandalaSelect.obj.id!!
        MandalaDataManager.dataTargetStep.clear()
        val listStep = ArrayList<MandalaDataManager.StepObj>()
        listStep.add(MandalaDataManager.StepObj(idStep, step))
        MandalaDataManager.dataTargetStep.add(MandalaDataManager.Target(target, listStep))
        val notePatternFragment = NotePatternFragment()
        val bundle = Bundle()
        bundle.putInt("bundle.set.mode", 1)
        notePatternFragment.arguments = bundle
        (activity as MainActivity).pushFragment(notePatternFragment)
    }

    /**
     * Opens the note list for the selected step, passing its id, name, target name and expiry
     * date.
     */
    override fun clickPreNote() {
        val activity = activity ?: return
        val mandalaSelect = listDataItem.filter { it.isSelect }[0]
        val noteListFragment = NoteListFragment()
        val bundle = Bundle()
        bundle.putInt("bundle.id.step", mandalaSelect.obj.id!!)
        bundle.putString("bundle.name.step", mandalaSelect.obj.stepName)
        bundle.putString("bundle.name.target", mandalaChildObj.schedulerName)
        bundle.putString("bundle.expire.date", mandalaSelect.obj.expriryDate)
        noteListFragment.arguments = bundle
        (activity as MainActivity).pushFragment(noteListFragment)
    }

    /**
     * Selects only this cell and shows its marker. An unnamed step opens the bottom sheet to
     * define it, with Create Note and Preview Note disabled. A named step enables the buttons and
     * goes straight to its note list.
     */
    private fun handlerOnClick(item: ItemMandala) {
        val stepContent = item.obj.stepName
        setUnSelectAll()
        item.isSelect = true
        setLayoutWhenSelectItem()
        if (stepContent.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.btnMandalaChildViewItem).isEnabled = true
            requireView().findViewById<TextView>(R.id.btnMandalaChildCreateNote).isEnabled =
                false
            requireView().findViewById<TextView>(R.id.btnMandalaChildPreviewNote).isEnabled =
                false
            showDialog(item)
        } else {
            requireView().findViewById<TextView>(R.id.btnMandalaChildViewItem).isEnabled = true
            requireView().findViewById<TextView>(R.id.btnMandalaChildCreateNote).isEnabled =
                true
            requireView().findViewById<TextView>(R.id.btnMandalaChildPreviewNote).isEnabled =
                true
            requireView().findViewById<TextView>(R.id.btnMandalaChildCreateNote).isEnabled =
                    checkEnableCreateNote(item)
            clickPreNote()
        }
    }

    private fun checkEnableCreateNote(item: ItemMandala): Boolean {
        val lastCreateNote = item.obj.lastCreateNote
        if (item.obj.expriryDate.isNullOrEmpty()) {
            Logger.e("ERROR, expiry is null ")
            return true
        }
        if (lastCreateNote.isNullOrEmpty()) {
        }
        return true
    }

    /**
     * Builds the bottom sheet data from the step: a null name or last-note date becomes "", and a
     * missing expiry defaults to today's date from `DateTimeUtil`. The data is kept in
     * `objDataBottomSheet` for `setDataWhenCreateStepSuccess`.
     */
    private fun showDialog(item: ItemMandala) {
        var titleMessage = item.obj.stepName
        if (titleMessage.isNullOrEmpty()) {
            titleMessage = ""
        }
        var dateCreateMessage = item.obj.lastCreateNote
        if (dateCreateMessage.isNullOrEmpty()) {
            dateCreateMessage = ""
        }
        var dateExpriryMessage = item.obj.expriryDate

        if (dateExpriryMessage.isNullOrEmpty()) {
            val cl = Calendar.getInstance()
            dateExpriryMessage = DateTimeUtil.getDateFromCalendar(cl)
        }
        objDataBottomSheet = CreateMandalaBottomObj(
            item.obj.id!!,
            titleMessage ?: "",
            item.obj.countNote,
            dateCreateMessage ?: "",
            dateExpriryMessage ?: ""
        )

        showBottomSheet(objDataBottomSheet!!)
    }

    /**
     * Clears every selection flag so only the cell marked next is selected.
     */
    private fun setUnSelectAll() {
        for (mandala in listDataItem) {
            mandala.isSelect = false
        }
    }

    /**
     * Shows the marker at `POSITION_SELECT` on selected cells and hides it on all others.
     */
    private fun setLayoutWhenSelectItem() {
        for (mandala in listDataItem) {
            if (mandala.isSelect) {
                mandala.view.getChildAt(POSITION_SELECT).visibility = View.VISIBLE
            } else {
                mandala.view.getChildAt(POSITION_SELECT).visibility = View.GONE
            }
        }
    }

    /**
     * The data last given to the bottom sheet; `setDataWhenCreateStepSuccess` takes the saved
     * title and expiry from it.
     */
    private var objDataBottomSheet: CreateMandalaBottomObj? = null

    /**
     * In tutorial mode, sheet callback index 2 resets the mandala scale and index 4 skips the
     * whole tutorial.
     */
    private fun showBottomSheet(obj: CreateMandalaBottomObj) {
        bottomSheetDialog = CreateMandalaBottomSheetFragment()
        bottomSheetDialog?.title = mandalaChildObj.schedulerName
        if (MandalaDataManager.isShowMandalaTutorial) {
            bottomSheetDialog?.callBackTutorial = { index ->
                Logger.e("CLICK SKIP, onSkipTutorial" + index)
                if (index == 2){
                    binding.layoutMandala.setScale(1f, 0, false, false)
                }
                if (index == 4) {
                    onSkipTutorial()
                }
            }
        }

        // With no fragment manager the sheet is neither shown nor given a save action.
        fragmentManager?.let {
            val bundle = Bundle()
            bundle.putParcelable("bundle.data.bottom.sheet", obj)
            bottomSheetDialog?.arguments = bundle
            bottomSheetDialog?.show(
                it, CreateMandalaBottomSheetFragment::class.java.simpleName
            )
            // On save, tutorial mode records the saved step as the single tutorial step and posts
            // tutorial completion; otherwise the step goes to `requestApi`. Results return through
            // `createSuccess`/`createError` or `postTutorialDoneSuccess`/`postTutorialDoneError`.
            bottomSheetDialog?.actionSave = object : Action1<CreateMandalaBottomObj> {
                override fun invoke(out: CreateMandalaBottomObj) {
                    val activity = activity ?: return
                    if (MandalaDataManager.isShowMandalaTutorial) {
                        val step = TutorialStep()
                        step.id = out.id
                        step.name = out.title
                        step.expiredData = out.expireTarget
                        MandalaDataManager.tutorialData.dataStep.clear()
                        MandalaDataManager.tutorialData.dataStep.add(step)
                    }
                    if (MandalaDataManager.isShowMandalaTutorial) {
                        viewModel.postTutorialDone(activity as BaseActivity<*, *>)
                    } else {
                        viewModel.requestApi(activity as BaseActivity<*, *>, out)
                    }

                }
            }
        }
    }

    /**
     * Called by the view model to show or hide the activity's loading dialog around requests.
     */
    override fun showDialog(isShow: Boolean) {
        if (isShow) {
            (activity as MainActivity).showDialogLoading()
        } else {
            (activity as MainActivity).dissDialogLoading()
        }
    }

    /**
     * Marks the screen edited only while attached, then applies the saved step locally.
     */
    override fun createSuccess() {
        if (activity != null) {
            isEdited = true
        }
        setDataWhenCreateStepSuccess()
    }

    /**
     * Writes the trimmed title and expiry into the selected step, updates its label and buttons,
     * and syncs the shared hashtag list. Every entry with the step's id is renamed; if none
     * exists, one is added. For example, step id 12 with no tag 12 appends a new tag with id 12
     * and flag false.
     */
    private fun setDataWhenCreateStepSuccess() {
        if (objDataBottomSheet != null) {
            val mandala = listDataItem.filter { it.isSelect }[0]
            mandala.obj.stepName = objDataBottomSheet!!.title!!.trim()
            mandala.obj.expriryDate = objDataBottomSheet!!.expireTarget!!.trim()
            ((mandala.view.getChildAt(POSITION_GROUP_CONTENT) as LinearLayout).getChildAt(0) as TextView).text =
                objDataBottomSheet!!.title!!.trim()
            requireView().findViewById<TextView>(R.id.btnMandalaChildViewItem).isEnabled = true
            requireView().findViewById<TextView>(R.id.btnMandalaChildPreviewNote).isEnabled = true
            requireView().findViewById<TextView>(R.id.btnMandalaChildCreateNote).isEnabled =
                    checkEnableCreateNote(mandala)
            var isNewHashTag = true
            for (model in MandalaDataManager.hashTag) {
                if (model.id == mandala.obj.id) {
                    model.name = objDataBottomSheet!!.title!!.trim()
                    isNewHashTag = false
                }
            }
            if (isNewHashTag) {
                MandalaDataManager.hashTag.add(
                    HashTagModel(
                        objDataBottomSheet!!.title!!.trim(),
                        false
                    ).apply {
                        this.id = mandala.obj.id
                    }
                )
            }
        }
        // Dismisses the sheet only when it exists and its dialog is showing.
        if (bottomSheetDialog != null && bottomSheetDialog!!.dialog != null && bottomSheetDialog!!.dialog!!.isShowing) {
            bottomSheetDialog!!.dialog!!.dismiss()
        }
    }

    override fun createError(error: Error, httpCode: Int) {
        activity?.let { (it as BaseActivity<*, *>).handleErrorFromServer(error, httpCode) }
    }

    private var disposableRefreshNote: Disposable? = null
    private var disposableRefreshNoteDone: Disposable? = null

    /**
     * Releases both stream subscriptions and, if anything changed, asks the mandala screens to
     * refresh after 100 ms.
     */
    override fun onPopFragment() {
        disposableRefreshNote?.let { Stream.unSubscribe(it) }
        disposableRefreshNoteDone?.let { Stream.unSubscribe(it) }

        if (isEdited) {
            Stream.pushEvent(EVENT_MANDALA_REFRESH, true, delay = 100L)
        }
    }

    /**
     * One cell: its selection flag, its layout, and the step it shows.
     */
    data class ItemMandala(
        var isSelect: Boolean = false,
        var view: ConstraintLayout,
        var obj: SchedulersStepObj
    )

    /**
     * Starts the tutorial on the first cell as if it were tapped; `positionStepSelect` is set to
     * 0, just as the tap listener would set it.
     */
    private fun showTutorial() {
        viewModel.isShowTutorialDone.set(false)
        binding.layoutMandala.setScale(1f, 0, false, true)
        viewModel.isShowTutorial.set(true)
        val item = listDataItem[0]
        handlerOnClick(item)
        positionStepSelect = 0
    }

    /**
     * Shows the completion message with the user's name, or "" without a profile, and swaps the
     * tutorial overlay for the done state.
     */
    private fun showTutorialDone() {
        viewModel.msgTutorialDone.set(
            getString(
                R.string.tutorial_f5_msg_done,
                AppManager.profileObj?.userName ?: ""
            )
        )
        viewModel.isShowTutorial.set(false)
        viewModel.isShowTutorialDone.set(true)
        binding.layoutMandala.setScale(-1f)
    }

    /**
     * Clears the new-install preference and the tutorial flags before the activity check, so they
     * are reset even when detached, then hides the main masks and leaves.
     */
    override fun clickTutorialDone() {
        sharedPreferencesUtil.put(PRE_APP_NEW_INSTALL, false)
        MandalaDataManager.isJustDoneTutorial = true
        MandalaDataManager.isShowMandalaTutorial = false
        val activity = activity ?: return
        val mainActivity = activity as MainActivity
        mainActivity.viewModel.isShowMask.set(false)
        mainActivity.viewModel.isShowMaskBottomBar.set(false)
        activity.onBackPressed()
    }

    /**
     * Marks the tutorial skipped, clears its data, closes the sheet, and finishes as if done.
     */
    fun onSkipTutorial() {
        MandalaDataManager.isSkipTutorial = true
        MandalaDataManager.tutorialData.clearData()
        bottomSheetDialog?.dismiss()
        clickTutorialDone()
    }

    /**
     * Applies the saved tutorial step like a normal save, then shows the completion state.
     */
    override fun postTutorialDoneSuccess() {
        if (activity != null) {
            isEdited = true
        }
        setDataWhenCreateStepSuccess()
        showTutorialDone()
    }

    override fun postTutorialDoneError(error: Error, httpCode: Int) {
        activity?.let { (it as BaseActivity<*, *>).handleErrorFromServer(error, httpCode) }
    }
}
