/*
 * A bottom sheet for editing a mandala's title and picking its expiry date. It hands the edited
 * object to a save callback once the title passes validation. The object comes in through the
 * fragment arguments under BUNDLE_DATA, and onViewCreated both fills the fields from it and wires
 * the save and expiry buttons, so without that argument neither button responds. When the tutorial
 * flag is set, onStart shows the step 1 overlay, a keyboard-hide listener moves to step 2 once a
 * title is typed, and onDateSet moves to step 3, each reported through callBackTutorial with its
 * step number. Keyboard listeners are cleared in onStart and onDestroyView so none outlive the
 * view.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.bribemex.my.library.Action1
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.KeyboardUtils
import co.bribemex.my.library.utils.Logger
import co.bribemex.my.library.widget.MyDatePickerDialog
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.util.DateTimeUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Calendar

class CreateMandalaBottomSheetFragment : BottomSheetDialogFragment(), MyDatePickerDialog.DatePickerDialogListener {

    companion object {
        /**
         * Key under which the caller stores the CreateMandalaBottomObj parcelable read in
         * onViewCreated.
         */
        const val BUNDLE_DATA = "bundle.data.bottom.sheet"
    }

    lateinit var viewRoot: View
    var title: String? = null
    /**
     * Called with the edited object only after validate passes; it must be assigned before Save is
     * tapped, since the call uses !!.
     */
    var actionSave: Action1<CreateMandalaBottomObj>? = null
    /**
     * Receives tutorial step numbers: 1 when step 1 is shown in onStart, 2 and 3 as later steps
     * appear, and 4 when skip is tapped.
     */
    var callBackTutorial: ((Int) -> Unit)? = null
    var obj: CreateMandalaBottomObj? = null
    /**
     * Read once when the fragment is constructed, so later changes to the manager's flag do not
     * affect a sheet that already exists.
     */
    private var isTutorial = MandalaDataManager.isShowMandalaTutorial

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewRoot = inflater.inflate(R.layout.fragment_mandala_create_bottom_sheet, container, false)
        return viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        // Returning false lets the touch go on to child views after the keyboard is closed.
        requireView().findViewById<ConstraintLayout>(R.id.layoutBottomSheet).setOnTouchListener { v, _ ->
            KeyboardUtils.forceCloseKeyboard(v)
            false
        }

        // The fields are filled only when the argument exists, and the click handlers below are
        // attached inside the same null check.
        obj = arguments?.getParcelable(BUNDLE_DATA)
        obj?.let {
            requireView().findViewById<EditText>(R.id.edtTitle).setText(it.title)
            requireView().findViewById<TextView>(R.id.tvTitleNoteCountValue).text = it.countNote.toString()
            requireView().findViewById<TextView>(R.id.tvLastNoteDate).text = it.lastNote
            requireView().findViewById<TextView>(R.id.tvExpireValue).text = it.expireTarget
        }
        // Save writes the trimmed title and expiry text back into this same object before
        // validating, so the callback receives the changed instance.
        obj?.let { item ->
            requireView().findViewById<TextView>(R.id.btnSave).setOnClickListener {
                val title = requireView().findViewById<EditText>(R.id.edtTitle).text.toString()
                item.title = title.trim()
                val expireTarget = requireView().findViewById<TextView>(R.id.tvExpireValue).text.toString()
                item.expireTarget = expireTarget.trim()
                if (validate(item)) {
                    actionSave!!.invoke(item)
                }
            }
            requireView().findViewById<LinearLayout>(R.id.layoutExpire).setOnClickListener {
                val expireTargets = requireView().findViewById<TextView>(R.id.tvExpireValue).text.toString()
                showDatePickerDialog(expireTargets.trim())
            }
        }
        // Overrides the header text only if title was assigned before the view was created.
        title?.let {
            (view.findViewById<View>(R.id.tvTitle) as TextView).text = it
        }
        // Tutorial
        if (isTutorial) {
            // The empty listeners make these views absorb taps, and the one on btnClose replaces
            // the dismiss handler set above, so close does nothing during the tutorial.
            requireView().findViewById<ImageView>(R.id.viewTutorialStep1).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.viewTutorialStep1).setOnClickListener {

            }
            requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener {

            }
        }
        // Attached whether or not the tutorial is active, and reports step 4 to the callback.
        requireView().findViewById<TextView>(R.id.btnSkipTutorial).setOnClickListener {
            Logger.e("CLICK SKIP")
            callBackTutorial?.invoke(4)
        }
    }

    /**
     * Hides every tutorial overlay, from step 1 through step 3.
     */
    private fun goneStep1() {
        requireView().findViewById<ImageView>(R.id.viewTutorialStep1).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.viewTutorialStep21).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.viewTutorialStep22).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.viewTutorialStep23).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.viewTutorialStep24).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.viewTutorialStep31).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.viewTutorialStep32).visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Each start begins clean: all overlays are hidden and any keyboard listener from an
        // earlier start is removed before a new one may be added.
        goneStep1()
        KeyboardUtils.removeAllKeyboardToggleListeners()
        if (!isTutorial) return
        requireView().findViewById<ConstraintLayout>(R.id.viewTutorialStep32).visibility = View.VISIBLE
        val dialog = dialog
        if (dialog != null) {
            requireView().findViewById<ImageView>(R.id.viewTutorialStep1).visibility = View.VISIBLE
            callBackTutorial?.invoke(1)
            // design_bottom_sheet and touch_outside come from the Material bottom sheet dialog
            // layout. Clearing their backgrounds and the dim lets the screen behind show around
            // the overlays.
            val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetInternal.setBackgroundResource(android.R.color.transparent)
            dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
            dialog.window?.setDimAmount(0F)
            // Back presses and outside taps cannot dismiss the sheet during the tutorial; an
            // outside tap only closes the keyboard.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.findViewById<View>(R.id.touch_outside).setOnClickListener {
                KeyboardUtils.forceCloseKeyboard(it)
            }
            // Setup Listener
            activity?.let {
                KeyboardUtils.addKeyboardToggleListener(it, object : KeyboardUtils.SoftKeyboardToggleListener {
                    override fun onToggleSoftKeyboard(isVisible: Boolean) {
                        // This runs on every keyboard hide, so each hide with a non-blank title
                        // calls showTutorial2 again and reports step 2 again.
                        if (!isVisible) {
                            val title = requireView().findViewById<EditText>(R.id.edtTitle)?.text.toString()
                            if (!TextUtils.isEmpty(title.trim())) {
                                requireView().findViewById<ImageView>(R.id.viewTutorialStep1)?.visibility = View.GONE
                                showTutorial2()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Shows the four step 2 overlays; the empty click listeners make the three image overlays
     * swallow taps.
     */
    private fun showTutorial2() {
        callBackTutorial?.invoke(2)
        requireView().findViewById<ImageView>(R.id.viewTutorialStep21).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.viewTutorialStep22).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.viewTutorialStep23).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.viewTutorialStep24).visibility = View.VISIBLE

        requireView().findViewById<ImageView>(R.id.viewTutorialStep21).setOnClickListener {

        }
        requireView().findViewById<ImageView>(R.id.viewTutorialStep22).setOnClickListener {

        }
        requireView().findViewById<ImageView>(R.id.viewTutorialStep23).setOnClickListener {

        }
    }

    /**
     * Only the title is checked and the expiry may stay empty. For example, a title of "   " is
     * trimmed to "" by the save handler, so the OK dialog is shown and false is returned.
     */
    fun validate(item: CreateMandalaBottomObj): Boolean {
        if (TextUtils.isEmpty(item.title)) {
            activity?.let {
                DialogUtils.showDialog(it, getString(R.string.mandala_child_bottom_sheet_msg_enter_title), getString(R.string.dialog_btn_ok))
            }
            return false
        }

        return true
    }

    /**
     * A null calendar leaves the expiry text unchanged, but the tutorial still moves on to step 3.
     */
    override fun onDateSet(view: DatePicker?, calendar: Calendar?) {
        calendar?.let {
            requireView().findViewById<TextView>(R.id.tvExpireValue).text = DateTimeUtil.getDateFromCalendar(it)
        }
        if (isTutorial) {
            showTutorialStep3()
        }
    }

    /**
     * Hides the step 1 and step 2 overlays and shows both step 3 views.
     */
    private fun showTutorialStep3() {
        callBackTutorial?.invoke(3)
        requireView().findViewById<ImageView>(R.id.viewTutorialStep1).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.viewTutorialStep21).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.viewTutorialStep22).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.viewTutorialStep23).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.viewTutorialStep24).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.viewTutorialStep31).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.viewTutorialStep32).visibility = View.VISIBLE

        requireView().findViewById<ImageView>(R.id.viewTutorialStep31).setOnClickListener {

        }
    }

    private fun showDatePickerDialog(date: String) {
        // Empty expiry text opens the picker at today; any other text is parsed with the pattern
        // yyyy/MM/dd.
        val calendarSet = if (TextUtils.isEmpty(date)) {
            DateTimeUtil.getCalendar(DateTimeUtil.getDateFromCalendar(Calendar.getInstance()), "yyyy/MM/dd")
        } else {
            DateTimeUtil.getCalendar(date, "yyyy/MM/dd")
        }
        val dialog = MyDatePickerDialog()
        val bundle = Bundle().apply {
            putSerializable("bundle.date.picker.current.date.as.max.date", false)
            putSerializable("bundle.date.picker.set.date", calendarSet)
            // set min date
            val min = Calendar.getInstance().timeInMillis
            putLong("BUNDLE_DATE_PICKER_MIN_DATE", min)
        }
        dialog.arguments = bundle
        dialog.setDatePickerDialogListener(this)
        // Without an attached activity there is no fragment manager, and the picker is not shown.
        activity?.supportFragmentManager?.let {
            dialog.show(it, "datePicker")
        }
    }

    override fun onDestroyView() {
        // The keyboard listener calls requireView, which throws once the view is gone, so the
        // listener is removed before the view is destroyed.
        KeyboardUtils.removeAllKeyboardToggleListeners()
        super.onDestroyView()
    }
}
