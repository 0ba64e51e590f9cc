/*
 * Runs a change-password screen with three password fields, each with its own eye-icon toggle,
 * plus submit, back and background-tap handlers. onViewActive registers the injected
 * ChangePassViewModel's navigator as this fragment and then wires every listener. On submit,
 * requestApi reads the fields and asks the view model for a validation message. An empty message
 * sends the values on to viewModel.requestApi; otherwise the message is shown in a dialog. The
 * ChangePassNavigator callbacks showDialog, requestError and requestSuccess are the fragment's
 * side of that exchange. Each field's masked state lives in its own Boolean, updated both by icon
 * taps and by a text watcher.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile.change_password

import android.app.Activity
import android.app.AlertDialog
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.widget.FlipProgressDialog
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentChangePasswordBinding
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.ui.main.MainActivity

import org.koin.android.ext.android.inject

/**
 * The fragment is both the screen's view and the ChangePassNavigator passed to its view model, so
 * each callback below runs against this fragment's views.
 */
class ChangePassFragment :
    BaseFragment<FragmentChangePasswordBinding, ChangePassViewModel>(),
    ChangePassNavigator {

    // Nhận viewmodel tại đây
    val viewModel: ChangePassViewModel by inject()

    /**
     * Holds the most recent server-error dialog so requestError can tell whether one is still on
     * screen.
     */
    private var alertDialog: AlertDialog? = null
    private var dialogLoading: FlipProgressDialog? = null

    /**
     * Does nothing while dialogLoading is null; otherwise true shows it on the activity's fragment
     * manager under an empty tag and false dismisses it.
     */
    override fun showDialog(isShow: Boolean) {
        dialogLoading?.let { dialog ->
            if (isShow) {
                // If the fragment has no activity, the ?. chain skips showing the dialog.
                activity?.supportFragmentManager?.let {
                    dialog.show(it, "")
                }
            } else {
                dialog.dismiss()
            }
        }
    }

    // Khởi tạo Layout
    override fun onLoadView(): Int = R.layout.fragment_change_password

    // Khởi tạo ViewModel
    override fun setupViewModel(): ChangePassViewModel = viewModel

    // Biến xác định hiển thị pass hay không
    private var showPass = true
    /**
     * Each flag is true while its field is masked (next icon tap reveals it) and false while the
     * text is visible.
     */
    private var showNewPass = true
    private var showConfirm = true

    // Đầu vào của View
    override fun onViewActive() {
        // Registers this fragment as navigator before any handler below can start a request.
        viewModel.setNavigator(this)

        // The eye toggles and the submit and back buttons are wired only when an activity is
        // attached; the background-tap handler below is wired either way.
        activity?.let { ac ->
            onOffShowPass()
            onOffShowPassConfirm()
            onOffShowNewPass()

            // Chấp nhận thay đổi mật khẩu
            view!!.findViewById<TextView>(R.id.tv_change).setOnClickListener(View.OnClickListener {
                // Each click handler returns without acting when checkDoubleClick() returns true.
                if (checkDoubleClick()) return@OnClickListener
                requestApi()
            })

            // Quay lại màn hình trước
            view!!.findViewById<TextView>(R.id.btnBack).setOnClickListener(View.OnClickListener {
                if (checkDoubleClick()) return@OnClickListener
                ac.onBackPressed()
            })

        }

        // Tapping the background container takes focus away from the fields and hides the soft
        // keyboard.
        view!!.findViewById<LinearLayout>(R.id.constraintChangPass)
            .setOnClickListener(View.OnClickListener {
                if (checkDoubleClick()) return@OnClickListener
                view!!.findViewById<LinearLayout>(R.id.constraintChangPass).clearFocus()
                hideKeyBoard(view!!.findViewById<LinearLayout>(R.id.constraintChangPass))
            })
    }

    private fun hideKeyBoard(view: View) {
        val imm =
            context!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the tapped container, and flag 0 asks for no special hide
        // behaviour.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // API
    override fun requestApi() {
        // The current and new passwords are trimmed but the confirmation is not, so a new password
        // "abc1" with confirmation "abc1 " reaches validation as "abc1" and "abc1 ".
        var passWords = view!!.findViewById<EditText>(R.id.edt_passwords).text.toString().trim()
        val newPassWords = view!!.findViewById<EditText>(R.id.edt_new_pasword).text.toString().trim()
        val confirmPassWords = view!!.findViewById<EditText>(R.id.edt_confirm).text.toString()

        // Chuỗi lỗi nếu có sự sai sót xảy ra trong quá trình nhập
        val validate =
            viewModel.
            validateChangepassword(passWords, newPassWords, confirmPassWords)

        // TextUtils.isEmpty treats null and "" alike, so either result means validation passed.
        if (TextUtils.isEmpty(validate)) {
            // The cast throws ClassCastException if the host activity is not a BaseActivity.
            viewModel.requestApi(
                activity as BaseActivity<*, *>,
                passWords,
                newPassWords,
                confirmPassWords
            )
        } else {
            // Show ra một dialog thông báo
            DialogUtils.showDialog(
                activity as BaseActivity<*, *>, validate, getString(
                    R.string.dialog_btn_ok
                )
            )

        }
    }

    // Xử lý lỗi khi server trả về lỗi
    override fun requestError(error: Error, httpCode: Int) {
        // While the previous error dialog is still showing, a further error is ignored, so
        // repeated failures leave only one dialog on screen.
        if (alertDialog != null && alertDialog!!.isShowing) return
        // If the activity is missing or not a BaseActivity, alertDialog becomes null, so the next
        // error is not blocked.
        alertDialog = (activity as? BaseActivity<*, *>)?.let { handleErrorFromServer(it, error, httpCode) }
    }

    // Xử lý khi server trả về thành công
    override fun requestSuccess() {
        (activity as MainActivity).onBackPressed()
    }

    // Bấm vào icon mắt để ẩn/hiện mật khẩu
    private fun onOffShowPass() {
        // On finger lift, a touch counts as an icon tap when rawX is at or past the field's right
        // edge minus the width of its right-hand drawable; with right 1000 and icon width 48, rawX
        // 960 toggles, while rawX 900 returns false so normal editing goes ahead.
        view!!.findViewById<EditText>(R.id.edt_passwords).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX >= view!!.findViewById<EditText>(R.id.edt_passwords).right - view!!.findViewById<EditText>(
                            R.id.edt_passwords
                        ).compoundDrawables[2].bounds.width()
                    ) {
                        // A masked field with text is revealed and the flag becomes false; a
                        // masked empty field stays masked; a revealed field is masked again.
                        // Returning true consumes the tap.
                        if (showPass) {
                            if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.edt_passwords).text)) {
                                closeEyes(view!!.findViewById<EditText>(R.id.edt_passwords))
                                showPass = true
                            } else {
                                openEyes(view!!.findViewById<EditText>(R.id.edt_passwords))
                                showPass = false
                            }
                        } else {
                            closeEyes(view!!.findViewById<EditText>(R.id.edt_passwords))
                            showPass = true
                        }
                        return true
                    }
                }
                return false
            }
        })
        // Whenever the text becomes empty, the field is masked again and its flag reset, so an
        // emptied field never stays revealed.
        view!!.findViewById<EditText>(R.id.edt_passwords)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.edt_passwords).text)) {
                        closeEyes(view!!.findViewById<EditText>(R.id.edt_passwords))
                        showPass = true
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
    }

    // Set up hiển thị password xác nhận mật khẩu
    private fun onOffShowPassConfirm() {
        // Same icon-tap toggle as the current-password field, applied to the confirmation field
        // and its showConfirm flag.
        view!!.findViewById<EditText>(R.id.edt_confirm).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX >= view!!.findViewById<EditText>(R.id.edt_confirm).right - view!!.findViewById<EditText>(
                            R.id.edt_confirm
                        ).compoundDrawables[2].bounds.width()
                    ) {
                        if (showConfirm) {
                            if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.edt_confirm).text)) {
                                closeEyes(view!!.findViewById<EditText>(R.id.edt_confirm))
                                showConfirm = true
                            } else {
                                openEyes(view!!.findViewById<EditText>(R.id.edt_confirm))
                                showConfirm = false
                            }
                        } else {
                            closeEyes(view!!.findViewById<EditText>(R.id.edt_confirm))
                            showConfirm = true
                        }
                        return true
                    }
                }
                return false
            }
        })

        // Masks the confirmation field again and resets showConfirm whenever its text becomes
        // empty.
        view!!.findViewById<EditText>(R.id.edt_confirm)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.edt_confirm).text)) {
                        closeEyes(view!!.findViewById<EditText>(R.id.edt_confirm))
                        showConfirm = true
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
    }

    /**
     * Same toggle for the new-password field, except that every branch also moves the cursor to
     * the end of the text after the input type changes.
     */
    private fun onOffShowNewPass() {
        view!!.findViewById<EditText>(R.id.edt_new_pasword).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX >= view!!.findViewById<EditText>(R.id.edt_new_pasword).right - view!!.findViewById<EditText>(
                            R.id.edt_new_pasword
                        ).compoundDrawables[2].bounds.width()
                    ) {
                        if (showNewPass) {
                            if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.edt_new_pasword).text)) {
                                closeEyes(view!!.findViewById<EditText>(R.id.edt_new_pasword))
                                showNewPass = true
                                view!!.findViewById<EditText>(R.id.edt_new_pasword)
                                    .setSelection(view!!.findViewById<EditText>(R.id.edt_new_pasword).text.length)
                            } else {
                                openEyes(view!!.findViewById<EditText>(R.id.edt_new_pasword))
                                showNewPass = false
                                view!!.findViewById<EditText>(R.id.edt_new_pasword)
                                    .setSelection(view!!.findViewById<EditText>(R.id.edt_new_pasword).text.length)
                            }
                        } else {
                            closeEyes(view!!.findViewById<EditText>(R.id.edt_new_pasword))
                            showNewPass = true
                            view!!.findViewById<EditText>(R.id.edt_new_pasword)
                                .setSelection(view!!.findViewById<EditText>(R.id.edt_new_pasword).text.length)
                        }
                        return true
                    }
                }
                return false
            }
        })
        // Masks the new-password field again and resets showNewPass whenever its text becomes
        // empty.
        view!!.findViewById<EditText>(R.id.edt_new_pasword)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.edt_new_pasword).text)) {
                        closeEyes(view!!.findViewById<EditText>(R.id.edt_new_pasword))
                        showNewPass = true
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
    }

    /**
     * Masks the text with the password variation, sets the closed-eye icon as the right-hand
     * drawable that the touch handlers measure, and reapplies the input filters.
     */
    private fun closeEyes(view: EditText) {
        view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_eye, 0)
        setFilter(view)
    }

    /**
     * Shows the text with the visible-password variation, sets the open-eye icon and reapplies the
     * same filters, so revealing never loosens the input rules.
     */
    private fun openEyes(view: EditText) {
        view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_eye_show, 0)
        setFilter(view)
    }

    // Chỉ cho phép chữ cái và số, tối đa 12 ký tự
    private fun setFilter(edit: EditText) {
        // Assigning filters replaces any the field already had. These filters apply only after
        // closeEyes or openEyes has run on a field, that is, after an icon tap or after the field
        // becomes empty.
        edit.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                if (source == "") return@InputFilter source
                // Each inserted chunk must consist entirely of ASCII letters or digits, or it is
                // dropped whole: pasting "ab1" is kept, while "ab-1" inserts nothing.
                // LengthFilter(12) then caps the total at 12 characters.
                if (Regex("[a-zA-Z0-9]+").matches(source.toString())) {
                    return@InputFilter source
                } else {
                    return@InputFilter ""
                }
            },
            InputFilter.LengthFilter(12)
        )
    }

    override fun onCacheView(): Boolean = true
    override fun onResumeView() {

    }

    override fun getBindingVariable(): Int = 1
}
