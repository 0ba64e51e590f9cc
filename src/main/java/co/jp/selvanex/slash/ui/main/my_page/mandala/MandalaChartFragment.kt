/*
 * Draws and edits a nine-by-nine mandala chart: a center block and eight outer blocks, nine
 * buttons each. onViewActive calls addView, which fills the view lists and routes every cell click
 * to onClickMandalaChild with its block index. Chart data is a SchedulersGroupObj, taken from
 * MandalaDataManager or fetched through the view model, and iniDataMandala paints its names,
 * steps, colors and background onto the buttons. Name edits go through a CustomDialog and a
 * view-model post, and the success callbacks update the buttons, the object and the shared cache.
 * A tutorial mode zooms the chart, collects a goal and eight element names one dialog at a time,
 * then restores the scale.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import co.bribemex.my.library.Action2
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentMandalaBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.SchedulersGroupObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingFragment
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumFragment
import co.jp.selvanex.slash.util.Utils
import co.jp.selvanex.slash.widget.dialog.CustomDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import org.koin.android.ext.android.inject

import java.util.ArrayList

/**
 * The view model reports results back through the MandalaChartNavigator methods this class
 * overrides, such as getMandalaGroupSuccess and the post success and error callbacks.
 */
@Suppress("UNCHECKED_CAST")
class MandalaChartFragment : BaseFragment<FragmentMandalaBinding, MandalaChartViewModel>(), MandalaChartNavigator {
    /**
     * Injected lazily by Koin; setupViewModel returns this same instance, so the base class and
     * this fragment share one view model.
     */
    val viewModel: MandalaChartViewModel by inject()
    /**
     * Set when a refresh event arrives while the fragment is not added, so onResumeView fetches
     * later; iniDataMandala clears it once data is drawn.
     */
    private var isRefresh = false

    /**
     * Each outer list holds the nine children of one outer block in child order: indices 0..7 are
     * step buttons addressed by stepNo, and the last one shows the scheduler name.
     */
    private val listSchedule1 = ArrayList<View>()
    private val listSchedule2 = ArrayList<View>()
    private val listSchedule3 = ArrayList<View>()
    private val listSchedule4 = ArrayList<View>()
    private val listSchedule5 = ArrayList<View>()
    private val listSchedule6 = ArrayList<View>()
    private val listSchedule7 = ArrayList<View>()
    private val listSchedule8 = ArrayList<View>()
    /**
     * The eight outer lists in block order, so a scheduler's seqNo or positionClick from 0 to 7
     * selects its block directly.
     */
    private val listSchedulersAll = ArrayList<ArrayList<View>>()
    /**
     * The center block's nine views: indices 0..7 mirror each scheduler's name and color, and the
     * last one shows the group name.
     */
    val listScheduleCenter = ArrayList<View>()

    /**
     * Read from MandalaDataManager once when the fragment is built; getMandalaGroupSuccess
     * replaces it later.
     */
    var mandalaGroupObj: SchedulersGroupObj? = MandalaDataManager.obj
    override fun getBindingVariable(): Int = 1
    override fun onLoadView(): Int = R.layout.fragment_mandala
    override fun setupViewModel(): MandalaChartViewModel = viewModel
    private var dialogEditText: EditText? = null
    /**
     * The trimmed name from the last confirmed dialog, or the loaded group name; the post success
     * callbacks write this value into the buttons.
     */
    private var target = ""
    /**
     * 0..7 selects an outer block and 8 the center; requestApiUpdateTarget and
     * postMandalaChildInfoSuccess both branch on it.
     */
    private var positionClick = 8 // CENTER
    override fun onCacheView(): Boolean {
        return true
    }

    /**
     * addView must run before iniDataMandala, because drawing indexes the view lists that addView
     * fills.
     */
    override fun onViewActive() {
        this.viewRoot?.let { setupUI(it) }
        viewModel.setNavigator(this)
        activity?.apply {
            this@MandalaChartFragment.addView(this as BaseActivity<*, *>)
            requireView().findViewById<TextView>(R.id.btnBack).reactiveClick {
                onBackPressed()
            }.apply {
                // Kept in the fragment's disposable container so the back-button subscription can
                // be disposed with its other streams.
                compositeDisposable.add(this)
            }
        }
        // A cached group is drawn at once; otherwise the chart stays blank until
        // getMandalaGroupSuccess arrives.
        if (mandalaGroupObj != null) {
            iniDataMandala()
        }
        binding.clMandala.visibility = View.VISIBLE
        /* Show slogan */
        AppManager.profileObj?.let { slogan ->
            requireView().findViewById<TextView>(R.id.tvMySchedulerSlogan)
                ?.apply {
                    // A null or empty slogan clears the text; otherwise it is shown trimmed.
                    if (!TextUtils.isEmpty(slogan.slogan)) {
                        text = slogan.slogan!!.trim()
                    } else {
                        text = ""
                    }
                }
        }
        /* End slogan */

        val disposable = Stream.listen<Boolean>(EVENT_MANDALA_REFRESH) {
                // Only true events act: an added fragment fetches now, while a detached one
                // records the request for onResumeView.
                if (it) {
                    Logger.d("EVENT, EVENT_MANDALA_REFRESH")
                    if (isAdded) {
                        isRefresh = false
                        viewModel.requestSchedulers(activity as BaseActivity<*, *>)
                    } else {
                        isRefresh = it
                    }
                }
            }
        // The same disposable goes into both Stream's shared container and this fragment's, so
        // disposing either one ends the listener.
        Stream.compositeDisposable.add(disposable)
        this.compositeDisposable.add(disposable)

        binding.imgSchedulerSetting.visibility = View.VISIBLE

        /* Tutorial Mandala Chart */
        if (MandalaDataManager.isShowMandalaTutorial) {
            // In tutorial mode the settings icon is hidden and the tutorial overlay is switched
            // on.
            binding.imgSchedulerSetting.visibility = View.INVISIBLE

            viewModel.isShowTutorial.set(true)
            if (activity != null) {
                (activity as MainActivity).apply {
                    // During the tutorial the main mask is off and only the bottom bar is masked.
                    viewModel.isShowMask.set(false)
                    viewModel.isShowMaskBottomBar.set(true)
                }
            }
            binding.layoutDetail.setScale(-1f)
        }
    }

    /**
     * For blocks 0..7 both paths push CreateMandalaFragment with the clicked position; the
     * named-scheduler path only returns early. Index 8 opens the group-name dialog, except during
     * the tutorial.
     */
    override fun onClickMandalaChild(index: Int, isCheckDoubleClick: Boolean) {
        Logger.d("CLICK $index")
        if (index in 0..7) {
            positionClick = index
            val listSchedulerObj = mandalaGroupObj?.schedulers
            if (listSchedulerObj != null && listSchedulerObj.size > index) {
                // The entry is read only when the list holds at least index + 1 entries.
                val scheduleId = listSchedulerObj[index].schedulerName
                if (!TextUtils.isEmpty(scheduleId)) {
                    /* Push to create schedule mandala */
                    activity?.apply {
                        pushToFragmentCreate(this, positionClick)
                    }
                    return
                }
            }
            /* Push to create schedule mandala */
            activity?.apply {
                pushToFragmentCreate(this, positionClick)
            }
        } else if (index == 8) {
            /* Không show Dialog khi đang Tutorial */
            if (MandalaDataManager.isShowMandalaTutorial) return

            /* Click 8 background in center */
            positionClick = 8
            // Cancel only dismisses. Confirm trims the input into target: blank input shows an
            // alert, and any other input is posted.
            showDialogInputTarget(
                title = getString(R.string.mandala_chart_title_dialog),
                message = getString(R.string.mandala_chart_message_dialog),
                isAnim = false, isSingleBtn = false,
                leftAction = { dialogFrg, _ ->
                    dialogFrg.dismiss()
                },
                rightAction = { dialogFrg, mandalaName ->
                    target = mandalaName.trim()
                    dialogFrg.dismiss()
                    if (TextUtils.isEmpty(target)) {
                        activity?.apply {
                            DialogUtils.showDialog(
                                this as Activity, getString(R.string.mandala_chart_msg_enter_target),
                                getString(R.string.dialog_btn_ok)
                            )
                        }
                    } else {
                        requestApiUpdateTarget()
                    }
                }
            )
        }
    }

    /**
     * Post target
     */
    private fun requestApiUpdateTarget() {
        // The center case needs a group with non-null schedulers and a non-blank target; id!!
        // throws if the group has no id.
        if (positionClick == 8) {
            val mandalaName = mandalaGroupObj ?: return
            if (mandalaName.schedulers == null || TextUtils.isEmpty(target)) return

            activity?.apply {
                /* Target id */
                val id = mandalaName.id!!
                viewModel.postSchedulersInfo(this as BaseActivity<*, *>, id, target)
            }
        } else if (positionClick in 0..7) {
            // For an outer block, a position past the list's end becomes -1 and aborts; for
            // example, positionClick 5 with three schedulers posts nothing.
            val listSchedulerObj = mandalaGroupObj?.schedulers
            if (listSchedulerObj.isNullOrEmpty() || TextUtils.isEmpty(target)) return
            activity?.apply {
                val mandalaChildId = if (positionClick < listSchedulerObj.size) {
                    listSchedulerObj[positionClick].id
                } else {
                    -1
                }
                if (mandalaChildId == -1) return
                viewModel.postMandalaChildInfo(this as BaseActivity<*, *>, mandalaChildId!!, target)
            }
        }
    }

    /**
     * Passes the position under the bundle key as the new fragment's arguments; the cast throws
     * ClassCastException unless the host is a MainActivity.
     */
    private fun pushToFragmentCreate(activity: FragmentActivity, position: Int) {
        val bundle = Bundle()
        bundle.putInt("bundle.create.position.mandala.select", position)
        val fragment = CreateMandalaFragment()
        fragment.arguments = bundle
        (activity as MainActivity).pushFragment(fragment)
    }

    /**
     * Catches up on a refresh deferred while the fragment was detached.
     */
    override fun onResumeView() {
        if (isRefresh) viewModel.requestSchedulers(activity as BaseActivity<*, *>)

        /* Show slogan */
        AppManager.profileObj?.let { slogan ->
            requireView().findViewById<TextView>(R.id.tvMySchedulerSlogan)
                ?.apply {
                    if (slogan.slogan?.isNotEmpty() == true) {
                        text = slogan.slogan!!.trim()
                    } else {
                        text = ""
                    }
                }
        }
        /* End slogan */
        if (!MandalaDataManager.isShowMandalaTutorial) {
            // The skip flag is consumed once: the tutorial's entries are blanked by
            // refreshDataFake, then the flag is reset so later resumes leave the chart alone.
            if (MandalaDataManager.isSkipTutorial) {
                refreshDataFake()
                MandalaDataManager.isSkipTutorial = false
            }
            viewModel.isShowTutorial.set(false)

            binding.imgSchedulerSetting.visibility = View.VISIBLE

            activity?.apply {
                (this as MainActivity).apply {
                    viewModel.isShowMask.set(false)
                    viewModel.isShowMaskBottomBar.set(false)
                }
            }
        }
    }

    /**
     * Runs on every resume and sets the settings icon from AppManager.userIsPremium alone,
     * whatever the tutorial state.
     */
    override fun onResume() {
        super.onResume()
        /* Show slogan */
        AppManager.profileObj?.let { slogan ->
            requireView().findViewById<TextView>(R.id.tvMySchedulerSlogan)
                ?.apply {
                    if (slogan.slogan?.isNotEmpty() == true) {
                        text = slogan.slogan!!.trim()
                    } else {
                        text = ""
                    }
                }
        }
        if (AppManager.userIsPremium) {
            binding.imgSchedulerSetting.visibility = View.VISIBLE
        } else {
            binding.imgSchedulerSetting.visibility = View.INVISIBLE
        }
    }

    /**
     * The loader appears at once but is hidden 500 ms later through a Handler on the calling
     * thread's looper.
     */
    override fun showDialog(isShow: Boolean) {
        activity?.apply {
            if (isShow) {
                (this as MainActivity).showDialogLoading()
            } else {
                Handler().postDelayed({
                    (this as MainActivity).dissDialogLoading()
                }, 500)
            }
        }
    }

    /**
     * Non-premium users are sent to PremiumFragment and premium users to MandalaSettingFragment.
     */
    override fun onClickSchedulerSetting() {
        if (!AppManager.userIsPremium) {
            activity?.apply {
                (activity as MainActivity).pushFragment(PremiumFragment())
            }
            return
        }
        activity?.apply {
            (activity as MainActivity).pushFragment(MandalaSettingFragment())
        }
    }

    /**
     * The field and the shared MandalaDataManager copy are updated before drawing, so later edits
     * and new fragment instances see the fetched group.
     */
    override fun getMandalaGroupSuccess(schedulerListObjs: SchedulersGroupObj) {
        mandalaGroupObj = schedulerListObjs
        MandalaDataManager.setDataMandalaGroup(schedulerListObjs)
        iniDataMandala()
    }

    /**
     * Throws NullPointerException without a group. For each scheduler with steps, the color
     * "FF8800" becomes "#FF8800" and tints all nine views of block seqNo and center button seqNo.
     * A step with stepNo 4 then labels listView[4]. seqNo must lie in 0..7 and stepNo in 0..8, and
     * a null or malformed color throws.
     */
    private fun iniDataMandala() {
        isRefresh = false
        val obj = mandalaGroupObj ?: throw NullPointerException()
        // target takes the loaded group name only when the center views exist.
        if (!TextUtils.isEmpty(obj.groupName) && listScheduleCenter.size > 0) {
            target = obj.groupName.toString()
            (listScheduleCenter.last() as Button).text = obj.groupName
        }
        if (obj.profile != null) {
            /* Show slogan */
            requireView().findViewById<TextView>(R.id.tvMySchedulerSlogan)
                ?.apply {
                    if (obj.profile?.slogan?.isNotEmpty() == true) {
                        text = obj.profile?.slogan ?: ""
                    } else {
                        text = ""
                    }
                }
            /* End slogan */
        }
        (listScheduleCenter.last() as Button).text = obj.groupName
        /* Get list schedulers + steps */

        if (obj.schedulers == null || obj.schedulers?.size == 0) return
        obj.schedulers?.apply {
            for (index in 0 until size) {
                get(index).apply {

                    // return@apply skips only this scheduler, leaving its name and color undrawn;
                    // the loop goes on with the next one.
                    if (steps == null || steps?.size == 0) return@apply
                    val listView = listSchedulersAll[this.seqNo]
                    (listView.last() as Button).text = schedulerName ?: ""
                    /* 8 gói lớn có màu riêng biệt */
                    val schColor = "#${color!!.trim()}"
                    setFilterColors(listView, Color.parseColor(schColor))
                    (listScheduleCenter[this.seqNo] as Button).apply {
                        setFilterColor(this, Color.parseColor(schColor))

                    }
                    /* End color 8 block */
                    /* Set steps */
                    this.steps?.forEach {
                        (listView[it.stepNo] as Button).text =
                            it.stepName ?: ""
                    }
                    /* End steps */
                    /* Center */
                    (listScheduleCenter[this.seqNo] as Button).text = schedulerName ?: ""
                }
            }
            /* Hình tròn ở giữa Mandala */
            setFilterColor(listScheduleCenter.last() as Button, resources.getColor(R.color.colorBackGround, null))
        }
        /* End Get list schedulers + steps */
        /* Get background */
        if (obj.avatar != null && !TextUtils.isEmpty(obj.avatar?.url)) {
            // The avatar URL becomes the background path, and any group without one passes an
            // empty path.
            val path = obj.avatar!!.url!!
            viewModel.setPathBackGround(path)
        } else {
            viewModel.setPathBackGround("")
        }
    }

    /**
     * Each view's background is replaced by the tinted drawable from Utils, and views without a
     * background stay without one.
     */
    private fun setFilterColors(listView: ArrayList<View>, color: Int) {
        listView.forEach { view ->
            val drawLayer: Drawable? = view.background
            view.background = if (drawLayer != null) {
                Utils.setFilterColorTint(drawLayer, color)
            } else {
                null
            }
        }
    }

    /**
     * Errors reach handleErrorFromServer only when the host is a BaseActivity; otherwise the safe
     * cast yields null and nothing happens.
     */
    override fun getMandalaGroupError(error: Error, httpCode: Int) {
        (activity as? BaseActivity<*, *>)?.let { handleErrorFromServer(it, error, httpCode) }
    }

    /**
     * Writes the posted name into the center button and the group object, then republishes the
     * group to MandalaDataManager.obj for later fragment instances.
     */
    override fun postMandalaInfoSuccess() {
        (listScheduleCenter.last() as Button).apply {
            text = target
        }
        mandalaGroupObj?.groupName = target
        dialogEditText?.setText("")
        MandalaDataManager.obj = mandalaGroupObj
    }

    override fun postMandalaInfoError(error: Error, httpCode: Int) {
        (activity as? BaseActivity<*, *>)?.let { handleErrorFromServer(it, error, httpCode) }
    }

    /**
     * positionClick selects both the outer block's name button and the matching center button. The
     * elvis throws NullPointerException when the group or its schedulers are null.
     */
    override fun postMandalaChildInfoSuccess() {
        (listSchedulersAll[positionClick].last() as Button).text = target
        (listScheduleCenter[positionClick] as Button).text = target

        mandalaGroupObj?.schedulers?.get(positionClick)?.apply {
            schedulerName = target
        } ?: throw NullPointerException()
        MandalaDataManager.obj = mandalaGroupObj
        dialogEditText?.setText("")
    }

    override fun postMandalaChildInfoError(error: Error, httpCode: Int) {
        (activity as? BaseActivity<*, *>)?.let { handleErrorFromServer(it, error, httpCode) }
    }

    /**
     * Set filter color for Mandala 8 background
     */
    private fun setFilterColor(view: View, color: Int) {
        // Views without a background are left untouched.
        view.background?.apply {
            view.background = Utils.setFilterColorTint(this, color)
        }
    }

    /**
     * Takes children 0..max inclusive, so the default of 8 collects nine views. Every cell's click
     * passes the block index, not the cell index, so all cells in a block act alike; clSchedule!!
     * throws if the layout is missing.
     */
    private fun addViewToList(
        listView: ArrayList<View>,
        clSchedule: ConstraintLayout?,
        max: Int = 8,
        mandala8Child: Int = 0
    ) {
        for (index in 0..max) {
            clSchedule!!.getChildAt(index).reactiveClick {
                onClickMandalaChild(mandala8Child)
            }.apply {
                compositeDisposable.add(this)
            }
            listView.add(clSchedule.getChildAt(index))
        }
    }

    /**
     * The outer lists are added to listSchedulersAll in MANDALA_CHILD_1..8 order, which makes the
     * list index equal the block index used everywhere else.
     */
    private fun addView(activity: BaseActivity<*, *>) {
        val clSchedule1 = requireView().findViewById<ConstraintLayout>(R.id.layoutShc1)
        val clSchedule2 = requireView().findViewById<ConstraintLayout>(R.id.layoutShc2)
        val clSchedule3 = requireView().findViewById<ConstraintLayout>(R.id.layoutShc3)
        val clSchedule4 = requireView().findViewById<ConstraintLayout>(R.id.layoutShc4)
        val clSchedule5 = requireView().findViewById<ConstraintLayout>(R.id.layoutShc5)
        val clSchedule6 = requireView().findViewById<ConstraintLayout>(R.id.layoutShc6)
        val clSchedule7 = requireView().findViewById<ConstraintLayout>(R.id.layoutShc7)
        val clSchedule8 = requireView().findViewById<ConstraintLayout>(R.id.layoutShc8)
        val clScheduleCenter = requireView().findViewById<ConstraintLayout?>(R.id.layoutShcCenter)

        addViewToList(listSchedule1, clSchedule1, mandala8Child = MANDALA_CHILD_1)
        addViewToList(listSchedule2, clSchedule2, mandala8Child = MANDALA_CHILD_2)
        addViewToList(listSchedule3, clSchedule3, mandala8Child = MANDALA_CHILD_3)
        addViewToList(listSchedule4, clSchedule4, mandala8Child = MANDALA_CHILD_4)
        addViewToList(listSchedule5, clSchedule5, mandala8Child = MANDALA_CHILD_5)
        addViewToList(listSchedule6, clSchedule6, mandala8Child = MANDALA_CHILD_6)
        addViewToList(listSchedule7, clSchedule7, mandala8Child = MANDALA_CHILD_7)
        addViewToList(listSchedule8, clSchedule8, mandala8Child = MANDALA_CHILD_8)
        addViewToList(listScheduleCenter, clScheduleCenter, mandala8Child = MANDALA_CHILD_CENTER)

        // Each center view gets its own drawable, which iniDataMandala later tints per scheduler.
        listScheduleCenter.forEach { view ->
            view.background = activity.getDrawable(R.drawable.radius_all_radius5)
        }
        listSchedulersAll.add(listSchedule1)
        listSchedulersAll.add(listSchedule2)
        listSchedulersAll.add(listSchedule3)
        listSchedulersAll.add(listSchedule4)
        listSchedulersAll.add(listSchedule5)
        listSchedulersAll.add(listSchedule6)
        listSchedulersAll.add(listSchedule7)
        listSchedulersAll.add(listSchedule8)
    }

    /**
     * ======================== * TUTORIAL * =========================
     */
    var fragmentInput: CustomDialog? = null
    /**
     * Only non-null options go into the arguments, and the cancel label is always set. Outside the
     * tutorial the current group name is passed under "bundle.left.content". The dialog is
     * returned so callers can keep it in fragmentInput.
     */
    private fun showDialogInputTarget(
        title: String? = null, titleColor: Int? = null,
        message: String? = null, messageColor: Int? = null, messageStyle: Int? = null,
        isTouchOutSize: Boolean = true,
        isAnim: Boolean = false,
        isSingleBtn: Boolean = false,
        rightText: String? = null,
        leftAction: ((DialogFragment, String) -> Unit)? = null,
        rightAction: ((DialogFragment, String) -> Unit)? = null
    ): CustomDialog {
        val bundleSchedulerRoot = Bundle()
        val fragment = CustomDialog()
        if (title != null) bundleSchedulerRoot.putString("bundle.name", title)
        if (titleColor != null) bundleSchedulerRoot.putInt("bundle.name.color", titleColor)
        if (message != null) bundleSchedulerRoot.putString("bundle.message", message)
        if (messageColor != null) bundleSchedulerRoot.putInt("bundle.message.color", messageColor)
        if (messageStyle != null) bundleSchedulerRoot.putInt("bundle.message.style", messageStyle)
        bundleSchedulerRoot.putString("bundle.left.text", getString(R.string.dialog_btn_cancel))

        bundleSchedulerRoot.putBoolean("bundle.is.touch.outsize", isTouchOutSize)
        bundleSchedulerRoot.putBoolean("bundle.is.anim", isAnim)
        bundleSchedulerRoot.putBoolean("bundle.is.single.button", isSingleBtn)

        bundleSchedulerRoot.putString("bundle.right.btn.txt", rightText)
        if (!MandalaDataManager.isShowMandalaTutorial) {
            if (mandalaGroupObj?.groupName != null)
                bundleSchedulerRoot.putString("bundle.left.content", mandalaGroupObj?.groupName)
        }

        fragment.arguments = bundleSchedulerRoot
        fragment.show(childFragmentManager, "dialog")

        // "click.OK" passes the dialog and its text to rightAction, "click.cancel" passes an empty
        // string to leftAction, and any other event is ignored.
        fragment.actionClick = object : Action2<String, String> {
            override fun invoke(out1: String, out2: String) {
                when (out1) {
                    "click.OK" -> {
                        rightAction?.invoke(fragment, out2)
                    }
                    "click.cancel" -> {
                        leftAction?.invoke(fragment, "")
                    }
                }
            }
        }
        return fragment
    }

    /**
     * The subject goes to Utils.scaleAnimation, and a true value from it opens the goal dialog on
     * the main thread. Blank input leaves the dialog open, while non-blank input fills the
     * tutorial data, center button and group name, then shows the eight-element message.
     */
    override fun onClickStartTutorial() {
        val subject = PublishSubject.create<Boolean>()
        val disposable = subject.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    fragmentInput = showDialogInputTarget(
                        message = getString(R.string.tutorial_f1_dialog_msg),
                        messageColor = resources.getColor(R.color.colorBackGround, null),
                        messageStyle = R.style.BaleFontBoldLager,
                        isTouchOutSize = false, isAnim = true, isSingleBtn = true,
                        rightText = getString(R.string.dialog_add_new_step),
                        rightAction = { fragment, input ->
                            fragmentInput?.dataSubject?.onNext("")
                            if (!TextUtils.isEmpty(input.trim())) {
                                MandalaDataManager.tutorialData.dataGroup.name = input.trim()
                                (listScheduleCenter[listScheduleCenter.size - 1] as Button).text = input
                                mandalaGroupObj?.groupName = input.trim()
                                fragment.dismiss()
                                // Show and bind text
                                viewModel.isShowTutorial.set(true)
                                viewModel.isShowMsg8Element.set(true)
                            }
                        })
                    fragmentInput?.dataSubject?.onNext("")
                }
            }
        this.compositeDisposable.add(disposable)

        // Zooms the chart from 1 to MAX_SCALE while layoutDetail is set to the same scale.
        Utils.scaleAnimation(binding.clMandala, 1f, MAX_SCALE, subject)
        binding.layoutDetail.setScale(MAX_SCALE)
        viewModel.isShowTutorial.set(false)
        viewModel.isShowDialogStart.set(false)
    }

    override fun onClickStartElement() {
        showDialogInputElement()
    }

    override fun onClickStartElementStepByStep() {
        viewModel.isShowMsgStartElement.set(false)
        showDialogInputElement()
    }

    /**
     * Counts the tutorial elements entered so far, from 0 to 8; the next dialog asks for element
     * indexElement + 1.
     */
    private var indexElement = 0
    /**
     * After element 1 the dialog closes and a message waits for onClickStartElementStepByStep.
     * Elements 2 to 7 reopen the dialog after 1000 ms, and element 8 ends with
     * restoreMandalaChartAndNext. Each entry stores the id of schedulers[indexElement - 1], so at
     * least eight schedulers must exist.
     */
    fun showDialogInputElement() {
        binding.layoutDetail.setScale(MAX_SCALE, indexElement + 1)
        viewModel.isShowMsg8Element.set(false)
        fragmentInput = showDialogInputTarget(
            title = getString(R.string.tutorial_f1_element_no) + (indexElement + 1),
            titleColor = resources.getColor(R.color.colorPink, null),
            message = getString(R.string.tutorial_f1_element_msg),
            messageColor = resources.getColor(R.color.colorBackGround, null),
            messageStyle = R.style.BaleFontBoldLager,
            isTouchOutSize = false, isAnim = true, isSingleBtn = true,
            rightText = getString(R.string.dialog_add_new_step),
            rightAction = { fragment, input ->
                fragmentInput?.dataSubject?.onNext("")
                if (!TextUtils.isEmpty(input.trim())) {
                    // Uses the index before the increment, so the first name fills block 0.
                    setElementAndSetName(indexElement, input.trim())
                    indexElement++
                    when (indexElement) {
                        1 -> {
                            fragment.dismiss()
                            viewModel.isShowMsgStartElement.set(true)
                            val dataElement = MandalaDataManager.tutorialData.dataElement
                            val data = TutorialElementModel().apply {
                                // schedulers!! throws NullPointerException when the group or its
                                // scheduler list is null.
                                id = mandalaGroupObj?.schedulers!![0].id
                                this.name = input.trim()
                            }
                            dataElement.add(data)
                        }
                        in 2..7 -> {
                            val data = TutorialElementModel().apply {
                                id = mandalaGroupObj?.schedulers!![indexElement - 1].id
                                this.name = input.trim()
                            }
                            MandalaDataManager.tutorialData.dataElement.add(data)
                            fragment.dismiss()
                            Handler().postDelayed({ showDialogInputElement() }, 1000)
                        }
                        else -> {
                            val data = TutorialElementModel().apply {
                                id = mandalaGroupObj?.schedulers!![indexElement - 1].id
                                this.name = input.trim()
                            }
                            MandalaDataManager.tutorialData.dataElement.add(data)
                            fragment.dismiss()
                            // In this branch indexElement is already 8 or more, so the chart is
                            // always restored here.
                            if (indexElement >= 8) {
                                restoreMandalaChartAndNext()
                            } else {
                                Handler().postDelayed({ showDialogInputElement() }, 1000)
                            }
                        }
                    }
                }
            })
        fragmentInput?.dataSubject?.onNext("")
    }

    /**
     * position must be 0..7: it labels center button position and the name button of outer block
     * position.
     */
    fun setElementAndSetName(position: Int, name: String) {
        val listScheduleChild = listSchedulersAll[position]
        val btnCenter = listScheduleCenter[position] as Button
        btnCenter.text = name
        val btnName = (listScheduleChild.last()) as Button
        btnName.text = name
    }

    /**
     * Returns the chart and detail layer to scale 1 and shows the next tutorial step.
     */
    fun restoreMandalaChartAndNext() {
        Utils.scaleAnimation(binding.clMandala, 1f, 1f, null)
        binding.layoutDetail.setScale(1f)
        viewModel.isShowNextTutorial.set(true)
    }

    override fun onClickStartNextTutorial() {
        viewModel.isShowNextTutorial.set(false)
        viewModel.isShowMsgDoneTutorialMandalaChart.set(true)
    }

    /**
     * Hides the tutorial overlays, then acts as a click on block 0, which opens its create screen.
     */
    override fun onClickStartNewTutorial() {
        viewModel.isShowMsgDoneTutorialMandalaChart.set(false)
        viewModel.isShowTutorial.set(false)
        onClickMandalaChild(0, false)
    }

    /**
     * The reset only happens when the tutorial flag is already off, since onResumeView checks that
     * flag first.
     */
    fun onSkipTutorial() {
        MandalaDataManager.isSkipTutorial = true
        onResumeView()
    }

    /**
     * Restores scale 1 and blanks the group name, the first scheduler's name and all eight block
     * labels; colors and steps are kept. schedulers!! and [0] throw on a null or empty list.
     */
    private fun refreshDataFake() {
        val view = binding.clMandala
        Utils.scaleAnimation(view, 1f, 1f, null)
        binding.layoutDetail.setScale(1f)

        (listScheduleCenter.last() as Button).setText("")
        mandalaGroupObj?.schedulers!![0].schedulerName = ""

        mandalaGroupObj?.groupName = ""

        setElementAndSetName(0, "")
        setElementAndSetName(1, "")
        setElementAndSetName(2, "")
        setElementAndSetName(3, "")
        setElementAndSetName(4, "")
        setElementAndSetName(5, "")
        setElementAndSetName(6, "")
        setElementAndSetName(7, "")
    }

    /**
     * Block indices 0..7 match the order of listSchedulersAll and scheduler seqNo, 8 marks the
     * center, and MAX_SCALE is the tutorial zoom.
     */
    companion object {
        private const val MAX_SCALE = 2.4f
        const val MANDALA_CHILD_1 = 0
        const val MANDALA_CHILD_2 = 1
        const val MANDALA_CHILD_3 = 2
        const val MANDALA_CHILD_4 = 3
        const val MANDALA_CHILD_5 = 4
        const val MANDALA_CHILD_6 = 5
        const val MANDALA_CHILD_7 = 6
        const val MANDALA_CHILD_8 = 7
        const val MANDALA_CHILD_CENTER = 8
    }
}
