/*
 * Runs the login screen, offering either a username and password login or a LINE login, plus links
 * to the forgot-password and register screens. LoginViewModel validates input, talks to the server
 * and calls back through the LoginNavigator methods here, which show the loading or error dialogs
 * and move on to the next screen. onViewActive must run before those callbacks, because it
 * registers this activity as the navigator and creates the loading dialog. A LINE login returns
 * through onActivityResult, which saves profile fields that openProfile later passes on, and both
 * openMainActivity and openProfile write the session into shared preferences before starting their
 * screen.
 */
package co.jp.selvanex.slash.ui.login.login

import android.app.AlertDialog
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.extensiions.hasText
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.KeyboardUtils
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ActivityLoginBinding
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.createDialogLoading
import co.jp.selvanex.slash.ui.login.forgot.ForgotPasswordActivity
import co.jp.selvanex.slash.ui.login.profile.ProfileInputActivity
import co.jp.selvanex.slash.ui.login.resgister.RegisterActivity
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.util.Utils
import co.jp.selvanex.slash.widget.dialog.LoadingDialog
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LoginDelegate
import com.linecorp.linesdk.auth.LineLoginApi
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_login.*
import org.koin.android.ext.android.inject

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>(), LoginNavigator {

    private val sharedPreferencesUtil: SharedPreferencesUtil by inject()
    private val viewModel: LoginViewModel by inject()
    override fun setupViewModel(): LoginViewModel {
        return viewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.activity_login
    }

    /**
     * Created in onViewActive, so a showDialog call before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: LoadingDialog
    /**
     * Holds the current server error dialog so that handleError can tell whether one is still
     * showing.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * This field and the three below are set only by a successful LINE result in onActivityResult,
     * so they stay null after a manual login.
     */
    private var userName: String? = null
    private var email: String? = null
    private var mSex: String? = null
    private var pictureLineUrl: String? = null
    /**
     * onActivityResult reads a LINE login result only when the request code equals this value, and
     * logs anything else as unsupported.
     */
    private val reqCode = 1

    override fun onViewActive() {
        // Must come first so that view model callbacks already reach this activity.
        viewModel.setNavigator(this)
        dialog = createDialogLoading(this@LoginActivity)

        // Pressing Done on the password field starts a login, but only when hasText
        // passes for its text. throttleFirst drops repeat presses within CLICK_DELAY ms, so one
        // burst starts one login.
        val disposable = edtPasswords.editorActionEvents { it.actionId == EditorInfo.IME_ACTION_DONE }.filter {
            it.view.text.toString().hasText()
        }.throttleFirst(CLICK_DELAY, TimeUnit.MILLISECONDS).subscribe {
            loginbyHand()
        }
        compositeDisposable.add(disposable)


        // Once the password field is cleared, showPassword(false) switches it back to hidden mode
        // and the closed-eye icon.
        edtPasswords.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(edtPasswords.text)) {
                    showPassword(false)
                }
            }
        })
        val disposable2 = btnBack.reactiveClick {
            onBackPressed()
        }
        compositeDisposable.add(disposable2)

        // Tapping the background closes the keyboard and trims surrounding whitespace from both
        // fields, so validation sees the trimmed text.
        val disposablLayout = constraintLayout.reactiveClick {
            constraintLayout.clearFocus()
            KeyboardUtils.forceCloseKeyboard(constraintLayout)
            edtUserName.setText(edtUserName.text.trim())
            edtPasswords.setText(edtPasswords.text.trim())
        }
        compositeDisposable.add(disposablLayout)
        // The LINE button needs this channel id before loginLine can start its flow.
        btnLineLogin.setChannelId(CHANNEL_LINE_ID)
    }

    override fun showDialog(isShow: Boolean) {
        when (isShow) {
            true -> {
                dialog.show(supportFragmentManager, "")
            }
            false -> {
                dialog.dismiss()
            }
        }
    }


    override fun handleError(error: Error, httpCode: Int) {
        // While an error dialog is visible, later errors are dropped rather than stacked on top of
        // it.
        if (alertDialog?.isShowing == true) {
            return
        }
        alertDialog = handleErrorFromServer(this@LoginActivity, error, httpCode)
    }

    override fun loginbyHand() {
        val userName = edtUserName.text.toString()
        val password = edtPasswords.text.toString()
        // TextUtils.isEmpty is true for both null and "", so either result counts as valid and
        // sends the request; any other message is shown with an OK button and no request is made.
        val message = viewModel.validateLogin(userName, password)
        if (TextUtils.isEmpty(message)) {
            viewModel.loginWithServer(this, userName, password)
        } else {
            DialogUtils.showDialog(this, message, getString(R.string.dialog_btn_ok))
        }
    }

    override fun forgotPassword() {
        startActivity(Intent(this, ForgotPasswordActivity::class.java))
    }

    override fun registerAccount() {
        startActivity(Intent(this, RegisterActivity::class.java))
    }

    override fun loginLine() {
        // Without a network the LINE flow never starts and only a dialog appears.
        if (!Utils.checkNettwork(this)) {
            DialogUtils.showDialog(this, getString(R.string.message_error_server_nettword), getString(R.string.dialog_btn_ok))
            return
        } else {
            // Attaches the delegate and then clicks the button in code, which runs the button's
            // own LINE login; its result comes back through onActivityResult.
            btnLineLogin.setLoginDelegate(loginDelegate)
            btnLineLogin.performClick()
        }
    }

    private val loginDelegate: LoginDelegate = LoginDelegate.Factory.create()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            reqCode -> {
                val result = LineLoginApi.getLoginResultFromIntent(data)
                when (result.responseCode) {
                    LineApiResponseCode.SUCCESS -> {
                        result.lineCredential!!.accessToken.tokenString
                        Logger.d("LoginActivity", "LINE access token received")
                        // A missing display name or email is stored as an empty string rather than
                        // null.
                        userName = if (result.lineProfile?.displayName != null) result.lineProfile?.displayName!! else ""
                        email = if (result.lineIdToken?.email != null) result.lineIdToken?.email!! else ""
                        pictureLineUrl = result.lineProfile!!.pictureUrl.toString()
                        mSex = result.lineProfile!!.userId
                        // Only the LINE access token goes to the view model; the profile fields
                        // above stay on this activity for openProfile.
                        viewModel.loginWithLine(this,result.lineCredential!!.accessToken.tokenString)
                    }
                    // A user cancel is only logged, and no dialog is shown.
                    LineApiResponseCode.CANCEL -> {
                        Logger.e("ERROR", "LINE Login Canceled by user.")
                    }
                    else -> {
                        Logger.e("ERROR", result.errorData.toString())
                    }
                }
            }
            else -> {
                Logger.e("ERROR", "Unsupported Request")
            }
        }
    }

    override fun showPassword(isShow: Boolean) {
        // Length is read before the input type changes so the cursor can be restored to the end
        // afterwards, e.g. with "abc" it goes back to position 3.
        val pos: Int = binding.edtPasswords.getText().length
        if (isShow) {
            // With an empty field, asking to show the password toggles the keyboard and focuses
            // the field instead of changing its mode.
            if (pos == 0) {
                KeyboardUtils.toggleKeyboardVisibility(this)
                binding.edtPasswords.requestFocus()
                return
            }
            binding.ivShowPassWord.setImageResource(R.mipmap.ic_eye_show)
            binding.edtPasswords.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        } else {
            binding.ivShowPassWord.setImageResource(R.mipmap.ic_eye)
            binding.edtPasswords.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        }
        if (pos > 0) {
            binding.edtPasswords.setSelection(pos)
        }
    }

    override fun openMainActivity(token: LoginCheckTokenObj) {
        // token and user_id are force-unwrapped, so a null value in either throws before anything
        // is saved or started.
        sharedPreferencesUtil.put(PRE_TOKEN, token.token!!)
        sharedPreferencesUtil.put(PRE_USER_ID, token.user_id!!)
        if (!TextUtils.isEmpty(token.profile_id.toString()))
            // The let stores the profile id only when it is non-null.
            token.profile_id?.let { it1 -> sharedPreferencesUtil.put(PRE_PROFILE_ID, it1) }
        // Saves the device's current language code beside the session.
        sharedPreferencesUtil.put(PRE_LOCAL_LANGUAGE, Locale.getDefault().language)
        var intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from the next screen
        // does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun openProfile(token: LoginCheckTokenObj) {
        sharedPreferencesUtil.put(PRE_TOKEN, token.token!!)
        sharedPreferencesUtil.put(PRE_USER_ID, token.user_id!!)
        if (!TextUtils.isEmpty(token.profile_id.toString()))
            token.profile_id?.let { it1 -> sharedPreferencesUtil.put(PRE_PROFILE_ID, it1) }
        val intent = Intent(this, ProfileInputActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // These extras are added only after a LINE login has set the fields; after a manual login
        // the profile screen receives neither.
        pictureLineUrl?.let { intent.putExtra("extra.picture.line.url", it) }
        userName?.let { intent.putExtra("extra.display.name", it) }
        startActivity(intent)
    }
}
