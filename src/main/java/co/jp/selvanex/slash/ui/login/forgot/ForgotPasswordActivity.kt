/*
 * Screen where a user enters an email to request a password reset. It registers itself as the
 * navigator of the injected view model, which calls back showDialog, requestError and
 * requestSuccess. requestApi validates the trimmed email before the view model sends it. Rx
 * subscriptions go into compositeDisposable from BaseActivity.
 */
package co.jp.selvanex.slash.ui.login.forgot

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import co.bribemex.my.library.Action1
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.utils.DialogUtils
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ActivityForgotPasswordBinding
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.createDialogLoading
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.util.DialogMessage
import co.jp.selvanex.slash.widget.dialog.LoadingDialog
import com.jakewharton.rxbinding3.widget.editorActionEvents
import kotlinx.android.synthetic.main.activity_forgot_password.*
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding, ForgotPasswordViewModel>(), ForgotPasswordNavigator {

    val viewModel: ForgotPasswordViewModel by inject()
    /**
     * Kept so that a later server error does not open a second dialog while one is still showing.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Assigned in onViewActive, so showDialog must not run before that or the lateinit access
     * throws.
     */
    private lateinit var dialogLoading: LoadingDialog

    override fun setupViewModel(): ForgotPasswordViewModel = viewModel

    override fun onViewActive() {
        val rootView = findViewById<View>(android.R.id.content).rootView
        setupUI(rootView)
        // Set before any request can start, so the view model's callbacks reach this screen.
        viewModel.setNavigator(this)
        dialogLoading = createDialogLoading(this)
        compositeDisposable.add(btnBack.reactiveClick {
            onBackPressed()
        })
        // The keyboard's Done action calls requestApi only when the field holds non-blank text.
        // throttleFirst drops any further Done events within CLICK_DELAY milliseconds.
        compositeDisposable.add(editForgotPasswordEmail
                .editorActionEvents { it.actionId == EditorInfo.IME_ACTION_DONE }
                .filter { it.view.text.toString().trim().isNotEmpty() }
                .throttleFirst(CLICK_DELAY, TimeUnit.MILLISECONDS)
                .subscribe { requestApi() }
        )
        compositeDisposable.add(linear.reactiveClick {
            editForgotPasswordEmail.clearFocus()
            editForgotPasswordEmail.setText(editForgotPasswordEmail.text.trim())
        })
        sllFogotPass.isEnabled = false
    }

    override fun getBindingVariable(): Int = 1

    override fun onLoadView(): Int = R.layout.activity_forgot_password

    override fun showDialog(isShow: Boolean) {
        if (isShow)
            dialogLoading.show(supportFragmentManager, "")
        else
            dialogLoading.dismiss()
    }

    override fun requestApi() {
        // validate data input
        val email = "${editForgotPasswordEmail.text}".trim()
        // A null or empty message means the email passed validation; any other message is shown in
        // a dialog with an OK button.
        val messageValidate = viewModel.validate(email)
        if (TextUtils.isEmpty(messageValidate)) {
            viewModel.requestApi(this, "${editForgotPasswordEmail.text}".trim())
        } else {
            DialogUtils.showDialog(this, messageValidate, getString(R.string.dialog_btn_ok))
        }
    }

    override fun requestError(error: Error, httpCode: Int) {
        // A new error dialog is built only when there is none yet or the previous one has closed.
        if (alertDialog == null || !alertDialog!!.isShowing)
            alertDialog = handleErrorFromServer(this, error, httpCode)
    }

    /**
     * Shows a DialogMessage whose text is passed through the "bundle.message" and "bundle.name"
     * argument keys.
     */
    override fun requestSuccess() {
        val bundle = Bundle()
        val ft = supportFragmentManager.beginTransaction()
        var newFrag: DialogMessage = DialogMessage()
        bundle.putString("bundle.message", getString(R.string.forgot_password_mess_success))
        bundle.putString("bundle.name", getString(R.string.forgot_password_title_success))
        newFrag.arguments = bundle
        newFrag.show(ft, "dialog")

        // On "click.OK" the dialog closes and the screen is left through onBackPressed; any other
        // action string is ignored.
        newFrag.actionClick = object : Action1<String> {
            override fun invoke(t: String) {
                when (t) {
                    "click.OK" -> {
                        newFrag.dismiss()
                        onBackPressed()
                    }
                }
            }
        }
    }
}
