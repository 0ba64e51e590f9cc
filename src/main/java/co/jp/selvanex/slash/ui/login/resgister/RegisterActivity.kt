/*
 * Runs a sign-up screen that collects user name, email and password, optionally prefilled from a
 * LINE login, and passes them to the injected RegisterViewModel for validation and registration.
 * The activity registers itself as the view model's navigator, so results come back through the
 * overridden navigator methods. LINE sign-up is a toggle: turning it on starts the LINE login
 * activity, and onActivityResult stores the email, picture URL, display name and access token in
 * fields that goToProfile and registerSuccess read later. The privacy-policy URL is fetched on
 * demand and kept both in a field and in shared preferences. Both password fields toggle between
 * masked and visible when their right-hand icon is tapped.
 */
package co.jp.selvanex.slash.ui.login.resgister

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ActivitySignUpBinding
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.system.createDialogLoading
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.login.profile.ProfileInputActivity
import co.jp.selvanex.slash.util.Utils
import co.jp.selvanex.slash.widget.dialog.LoadingDialog

import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

import kotlinx.android.synthetic.main.activity_sign_up.*

import org.koin.android.ext.android.inject

import java.util.Locale

class RegisterActivity : BaseActivity<ActivitySignUpBinding, RegisterViewModel>(), RegisterNavigator {

    /**
     * The same instance is returned by setupViewModel and receives this activity as its navigator
     * in onViewActive.
     */
    val viewModel: RegisterViewModel by inject()
    private val sharedPreferencesUtil: SharedPreferencesUtil by inject()
    private lateinit var diaLog: LoadingDialog
    /**
     * Set from the LINE ID token; goToProfile reads the email text field through a local of the
     * same name instead.
     */
    private var email: String? = null
    /**
     * Flipped by each signUpByLine call and forced back to false by lineSignUpOff and the offline
     * branch of lineSignUpOn; goToProfile uses it to decide whether the LINE token is sent.
     */
    private var isSignUpByLine: Boolean = false
    private var nameDisPlay: String? = null
    private var pictureUrl: String? = null
    /**
     * LINE access token string: empty when the LINE result carried none, null after lineSignUpOff;
     * sent as the last argument of registerWithServer.
     */
    private var saveLineToken: String? = null
    /**
     * Null means the URL is not known yet, so a tap on a terms link fetches the app config;
     * non-null opens the browser directly.
     */
    var urlPolicy: String? = null
    /**
     * True while the field is masked, meaning the next tap on the icon reveals it; showConfirm
     * plays the same role for the confirm field.
     */
    private var showPass: Boolean = true
    private var showConfirm: Boolean = true

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun setupViewModel(): RegisterViewModel {
        return viewModel
    }

    override fun onLoadView(): Int = R.layout.activity_sign_up

    override fun onViewActive() {
        setupUI(findViewById<View>(android.R.id.content).rootView)
        viewModel.setNavigator(this)
        val language = Locale.getDefault()
        // Japanese locale shows ll2 and hides ll1, any other language the reverse; INVISIBLE keeps
        // the hidden block's space in the layout.
        if (language.language == PREFIX_LANGUAGE_JAPAN) {
            ll1.visibility = View.INVISIBLE
            ll2.visibility = View.VISIBLE
        }else{
            ll1.visibility = View.VISIBLE
            ll2.visibility = View.INVISIBLE
        }
        // Must run before any showDialog call, since diaLog is lateinit and would throw if still
        // unset.
        diaLog = createDialogLoading(this)
        onOffShowPass()
        onOffShowPassConfirm()
        // Both terms links behave the same: open the cached URL, or request config CONFIG_APP,
        // whose success callback opens the policy URL once it arrives.
        compositeDisposable.add(
            reactiveClick(tv_term) {
                if (urlPolicy != null) {
                    gotoWeb(urlPolicy!!)
                } else {
                    viewModel.getAppConfig(this, CONFIG_APP)
                }
            }
        )
        compositeDisposable.add(
            reactiveClick(tv_term_jp) {
                if (urlPolicy != null) {
                    gotoWeb(urlPolicy!!)
                } else {
                    viewModel.getAppConfig(this, CONFIG_APP)
                }
            }
        )
        compositeDisposable.add(
            reactiveClick(btnBack) {
                onBackPressed()
            }
        )
        // Tapping the background drops focus and trims surrounding whitespace from the name and
        // email fields; the password fields are left as typed.
        compositeDisposable.add(
            reactiveClick(constraintSignUp) {
                constraintSignUp.clearFocus()
                userNameSignUp.setText(userNameSignUp.text.trim())
                emailSignUp.setText(emailSignUp.text.trim())
            }
        )
        btnLineSignUp.setChannelId(CHANNEL_LINE_ID)
        // sll starts disabled.
        sll.isEnabled = false
    }

    /**
     * With no app able to handle the URL, the exception is caught and the tap simply does nothing.
     */
    internal fun gotoWeb(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun backToLogin() {
    }

    /**
     * The first entry whose code is CONFIG_PRIVACY_POLICY wins: for values [other, policyA,
     * policyB] the URL comes from policyA. A null value is stored as an empty string.
     */
    override fun getAppConfigSuccess(config: AppConfigObj) {
        val configList = config.values.filter {
            it.code == CONFIG_PRIVACY_POLICY
        }
        if (configList.isNotEmpty()) {
            urlPolicy = configList[0].value
            if (urlPolicy != null) {
                gotoWeb(urlPolicy!!)
            }
            sharedPreferencesUtil.put(PRE_POLICY_URL, urlPolicy ?: "")
        }
    }

    /**
     * Falls back to the last saved URL; an empty stored string is turned back into null so the
     * next tap tries the fetch again.
     */
    override fun getAppConfigError(error: Error, httpCode: Int) {
        handleErrorFromServer(this, error, httpCode, false)
        urlPolicy = sharedPreferencesUtil.getString(PRE_POLICY_URL, "")
        if (TextUtils.isEmpty(urlPolicy)) {
            urlPolicy = null
        }
    }

    override fun signUpByLine() {
        // Each call toggles the mode: off to on starts the LINE login, on to off clears the form
        // and all LINE data.
        isSignUpByLine = !isSignUpByLine
        if (isSignUpByLine) {
            lineSignUpOn()
        } else {
            lineSignUpOff()
        }
    }

    companion object {
        /**
         * Matches the LINE login result in onActivityResult; any other request code is only passed
         * to super.
         */
        const val REQUEST_CODE: Int = 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d("LINE, onActivityResult $requestCode")
        if (requestCode == REQUEST_CODE) {
            val result = LineLoginApi.getLoginResultFromIntent(data)
            when (result.responseCode) {
                LineApiResponseCode.SUCCESS -> {
                    Logger.d("LINE, onActivityResult SUCCESS")
                    // A missing email becomes an empty string and is prefilled into the email
                    // field; the display name is not put into the name field, only forwarded to
                    // the profile screen.
                    email = result.lineIdToken?.email ?: ""
                    pictureUrl = result.lineProfile?.pictureUrl?.toString()
                    nameDisPlay = result.lineProfile?.displayName
                    emailSignUp.setText(result.lineIdToken?.email ?: "")
                    saveLineToken = result.lineCredential?.accessToken?.tokenString ?: ""
                    // The sign-up layout shown follows the token: an empty token shows
                    // llSignUpLineOff, otherwise llSignUpLineOn.
                    if (TextUtils.isEmpty(saveLineToken)) {
                        buttonSignUpOff()
                    } else {
                        buttonSignUpOn()
                    }
                    showDialog(false)
                }
                // Cancel and every other response code both reset the whole form through
                // lineSignUpOff.
                LineApiResponseCode.CANCEL -> {
                    Logger.d("LINE, onActivityResult CANCEL")
                    lineSignUpOff()
                }
                else -> {
                    Logger.d("LINE, onActivityResult else")
                    lineSignUpOff()
                }
            }
        }
    }

    private fun buttonSignUpOn() {
        llSignUpLineOn.visibility = View.VISIBLE
        llSignUpLineOff.visibility = View.INVISIBLE
    }

    private fun buttonSignUpOff() {
        llSignUpLineOn.visibility = View.INVISIBLE
        llSignUpLineOff.visibility = View.VISIBLE
    }

    /**
     * Clears all four inputs and every stored LINE value, so a later non-LINE registration sends
     * no leftover token.
     */
    private fun lineSignUpOff() {
        isSignUpByLine = false
        buttonSignUpOff()
        userNameSignUp.setText("")
        emailSignUp.setText("")
        edtPasswords.setText("")
        edtConfirm.setText("")
        showDialog(false)
        email = null
        pictureUrl = null
        nameDisPlay = null
        saveLineToken = null
    }

    private fun lineSignUpOn() {
        Logger.d("LINE, CLICK REGISTER BY LINE")
        // Without a network the dialog is shown and the flag reset, so the next tap toggles LINE
        // sign-up on again instead of off.
        if (!Utils.checkNettwork(this)) {
            DialogUtils.showDialog(
                this,
                getString(R.string.message_error_server_nettword),
                getString(R.string.dialog_btn_ok)
            )
            showDialog(false)
            isSignUpByLine = false
            return
        }
        val loginBuilder =
            LineAuthenticationParams.Builder().scopes(
                listOf(Scope.PROFILE,
                    Scope.OC_EMAIL,
                    Scope.OC_ADDRESS,
                    Scope.OC_GENDER,
                    Scope.OC_BIRTHDATE,
                    Scope.OPENID_CONNECT))

        // The built intent opens LINE login, and its result returns to onActivityResult under
        // REQUEST_CODE.
        loginBuilder.botPrompt(LineAuthenticationParams.BotPrompt.normal)
        val authenticationParams = loginBuilder.build()
        val loginIntent =
            LineLoginApi.getLoginIntent(this, CHANNEL_LINE_ID, authenticationParams)
        startActivityForResult(loginIntent, REQUEST_CODE)
    }

    override fun showDialog(isShow: Boolean) {
        if (isShow) {
            // Shown with an empty fragment tag.
            diaLog.show(supportFragmentManager, "")
        } else {
            diaLog.dismiss()
        }
    }

    override fun handleError(error: Error, httpCode: Int) {
        // Errors with an empty message are dropped without any feedback.
        if (TextUtils.isEmpty(error.error_message)) return
        handleErrorFromServer(this, error, httpCode)
    }

    override fun registerSuccess(tokenObj: RegisterCheckTokenObj) {
        // token and user_id must be non-null here; the !! operators throw otherwise.
        sharedPreferencesUtil.put(PRE_TOKEN, tokenObj.token!!)
        sharedPreferencesUtil.put(PRE_USER_ID, tokenObj.user_id!!.toInt())
        // The emptiness check runs on toString(), so a null profile_id yields "null" and passes;
        // the let is what keeps a null from being stored.
        if (!TextUtils.isEmpty(tokenObj.profile_id.toString())) {
            tokenObj.profile_id?.let { sharedPreferencesUtil.put(PRE_PROFILE_ID, it) }
        }
        val intent =
            Intent(this, ProfileInputActivity::class.java)
        pictureUrl?.let {
            intent.putExtra("extra.picture.line.url", it)
        }
        nameDisPlay?.let {
            intent.putExtra("extra.display.name", it)
        }
        // CLEAR_TASK with NEW_TASK empties the task, so back from the profile screen does not
        // return to sign-up.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun inPutProfile() {
    }

    /**
     * A non-empty message from validateRegister is shown and stops registration; passwords are
     * sent untrimmed, while name and email are trimmed.
     */
    override fun goToProfile() {
        val userName = userNameSignUp.text.toString().trim()
        val email = emailSignUp.text.toString().trim()
        val password = edtPasswords.text.toString()
        val rePassword = edtConfirm.text.toString()
        val errorMsg =
            viewModel.validateRegister(userName, password, rePassword, email)
        if (!TextUtils.isEmpty(errorMsg)) {
            DialogUtils.showDialog(this, errorMsg, getString(R.string.dialog_btn_ok))
            return
        }
        // The two conditions are exclusive, so exactly one registerWithServer call is made: with a
        // null token normally, or with saveLineToken in LINE mode.
        if (!isSignUpByLine) {
            viewModel.registerWithServer(this, userName, password, rePassword, email, null)
        }
        if (isSignUpByLine) {
            viewModel.registerWithServer(this, userName, password, rePassword, email, saveLineToken)
        }
    }

    private fun onOffShowPass() {
        edtPasswords.setOnTouchListener { _, event ->
            val drawableRight = 2
            if (event.action == MotionEvent.ACTION_UP) {
                // A tap counts when its x lies within one icon width of the field's right edge:
                // with right 1000 and a 60-pixel icon, rawX of 940 or more toggles.
                if (event.rawX >= edtPasswords.right - edtPasswords.compoundDrawables[drawableRight].bounds.width()) {
                    // The field is revealed only when masked and non-empty; any other tap on the
                    // icon, including one on an empty masked field, masks it.
                    if (showPass) {
                        if (!TextUtils.isEmpty(edtPasswords.text)) {
                            openEyes(edtPasswords)
                            showPass = false
                            // Keeps the cursor at the end of the text after the input type
                            // changes.
                            edtPasswords.setSelection(edtPasswords.text.length)
                            return@setOnTouchListener true
                        }
                    }
                    closeEyes(edtPasswords)
                    showPass = true
                    edtPasswords.setSelection(edtPasswords.text.length)
                    return@setOnTouchListener true
                }
            }
            false
        }
        edtPasswords.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Emptying the field re-masks it and restores the closed-eye icon; showPass itself is
            // left unchanged.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(edtPasswords.text)) {
                    closeEyes(edtPasswords)
                }
            }
        })
    }

    private fun onOffShowPassConfirm() {
        // Same logic as the password field, tracked by showConfirm.
        edtConfirm.setOnTouchListener { _, event ->
            val drawableRight = 2
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.rawX >= edtConfirm.right - edtConfirm.compoundDrawables[drawableRight].bounds.width()) {
                    if (showConfirm) {
                        if (!TextUtils.isEmpty(edtConfirm.text)) {
                            openEyes(edtConfirm)
                            showConfirm = false
                            edtConfirm.setSelection(edtConfirm.text.length)
                            return@setOnTouchListener true
                        }
                    }
                    closeEyes(edtConfirm)
                    showConfirm = true
                    edtConfirm.setSelection(edtConfirm.text.length)
                    return@setOnTouchListener true
                }
            }
            false
        }
        edtConfirm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(edtConfirm.text)) {
                    closeEyes(edtConfirm)
                }
            }
        })
    }

    /**
     * Close eye of Edittext.
     */
    private fun closeEyes(view: TextView) {
        val iconEyes = R.mipmap.ic_eye
        // A password variation masks the text.
        view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconEyes, 0)
        // Every mask or reveal on either field installs a fresh filter array on both password
        // fields.
        setFilter(edtPasswords)
        setFilter(edtConfirm)
    }

    /**
     * Open eye of Edittext.
     */
    private fun openEyes(view: TextView) {
        val iconEyes = R.mipmap.ic_eye_show
        // A visible-password variation shows the characters without the keyboard learning them.
        view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconEyes, 0)
        setFilter(edtPasswords)
        setFilter(edtConfirm)
    }

    /**
     * Each inserted chunk must consist entirely of ASCII letters or digits, or it is dropped as a
     * whole, and LengthFilter caps the field at 12 characters.
     */
    private fun setFilter(edit: EditText) {
        edit.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (source == "") return@InputFilter source
            // The whole chunk is tested: typing "abc1" is kept, while pasting "ab-c" returns ""
            // and inserts nothing, not even "abc".
            if (!Regex("[a-zA-Z0-9]+").matches(source.toString())) {
                ""
            } else {
                source
            }
        }, InputFilter.LengthFilter(12))
    }
}
