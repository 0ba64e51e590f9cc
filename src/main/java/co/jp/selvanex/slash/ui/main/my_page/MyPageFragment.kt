/*
 * Drives the user's profile and settings page inside MainActivity. Profile values come from
 * AppManager.profileObj, or this fragment's cached copy, and are pushed into view model
 * observables, labels and two switches. Row clicks either push another fragment through
 * MainActivity or start a MyPageViewModel request. The view model answers through the
 * MyPageNavigator callbacks, which update labels, the shared profile and push-token registration,
 * or clear local state and restart at PreLoginActivity. The busy flags for the switches and the
 * terms-or-policy selector are state shared between the listeners and those callbacks.
 */
package co.jp.selvanex.slash.ui.main.my_page

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity

import co.bribemex.my.library.Action2
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.Logger
import co.bribemex.my.library.utils.NetworkUtils
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentMyPageBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.BillingManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.manager.SendBirdManager
import co.jp.selvanex.slash.manager.SendBirdTokenManager
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.ui.login.pre_login.PreLoginActivity
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.chart.PreChartFragment
import co.jp.selvanex.slash.ui.main.my_page.edit_profile.EditProfileFragment
import co.jp.selvanex.slash.ui.main.my_page.edit_profile.change_password.ChangePassFragment
import co.jp.selvanex.slash.ui.main.my_page.follow.FollowFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaChartFragment
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumFragment
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumInfoFragment
import co.jp.selvanex.slash.ui.main.notification.NotificationFragment
import co.jp.selvanex.slash.widget.dialog.CustomDialogDeleteAccount

import com.sendbird.android.SendBird
import com.sendbird.syncmanager.SendBirdSyncManager

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_my_page.*

import org.koin.android.ext.android.inject

/**
 * Every navigation path casts the host activity to MainActivity, so hosting this fragment in
 * another activity makes those clicks throw ClassCastException.
 */
class MyPageFragment : BaseFragment<FragmentMyPageBinding, MyPageViewModel>(), MyPageNavigator {
    private val sharedPreferencesUtil: SharedPreferencesUtil by inject()
    /**
     * Assigned only in setData, from the profile's avatar URL, or an empty string when there is
     * none.
     */
    private lateinit var urlAvatarLine: String
    /**
     * Last profile seen here; it is only overwritten by a non-null AppManager.profileObj, so it
     * survives AppManager clearing its copy.
     */
    private var profileObj: ProfileObj? = null

    val viewModel: MyPageViewModel by inject()

    /**
     * Stays false when onViewActive ran before the fragment was added, which makes onResumeView do
     * the data loading and listener wiring instead.
     */
    private var isInit = true

    override fun setupViewModel(): MyPageViewModel {
        return viewModel
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_my_page
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onCacheView(): Boolean {
        return true
    }

    /**
     * setNavigator runs before anything that can start a request, so the callbacks below have a
     * receiver. The content layout is revealed only after a 100 ms timer.
     */
    override fun onViewActive() {
        if (!isAdded) {
            isInit = false
            return
        }
        viewModel.setNavigator(this)

        checkShowTutorial()
        iniViewModelAndProfile()
        initClick()
        initSwitch()
        isInit = true
        compositeDisposable.add(
            Completable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    // The synthetic lookup can yield null if the view is gone by the time the
                    // timer fires, hence the check.
                    if (layoutMyPageContent != null) {
                        layoutMyPageContent.visibility = View.VISIBLE
                    }
                })
        )

        constraintMyPage.setOnClickListener {
            constraintMyPage.clearFocus()
        }

        // Opens the notification list; no push happens while the fragment is detached from an
        // activity.
        compositeDisposable.addAll(binding.constraintNotification.reactiveClick {
            activity?.let {
                (it as MainActivity).pushFragment(NotificationFragment())
            }
        })
    }

    /**
     * While the mandala tutorial is showing, scrolling is disabled and the overlay gets an empty
     * click listener so taps are consumed instead of reaching the rows beneath it.
     */
    private fun checkShowTutorial() {
        if (MandalaDataManager.isShowMandalaTutorial) {
            viewModel.isShowTutorial.set(true)
            binding.scrollView.isEnableScrolling = false
            binding.layoutMyPageContentTutorial.setOnClickListener {}
        } else {
            viewModel.isShowTutorial.set(false)
            binding.scrollView.isEnableScrolling = true
        }
    }

    /**
     * Re-runs the setup only when onViewActive bailed out early; the tutorial state is rechecked
     * on every resume.
     */
    override fun onResumeView() {
        if (!isInit) {
            iniViewModelAndProfile()
            initClick()
            initSwitch()
        }
        checkShowTutorial()
    }

    /**
     * If neither the shared nor the cached profile exists, the avatar path is set to an empty
     * string and the other fields keep whatever they held.
     */
    private fun iniViewModelAndProfile() {
        AppManager.profileObj?.let {
            profileObj = it
        }
        profileObj?.let {
            setData(it)
        } ?: run {
            viewModel.setAvatarPath("")
        }
    }

    /**
     * All handlers are tracked in compositeDisposable. If there is no activity at the time of the
     * call, no row gets a handler.
     */
    private fun initClick() {
        activity?.let { ac ->
            compositeDisposable.add(
                rlLogout.reactiveClick {
                    DialogUtils.showDialog(
                        ac,
                        context!!.getString(R.string.my_page_logout),
                        ac.getString(R.string.dialog_btn_ok),
                        ac.getString(R.string.dialog_btn_cancel),
                        DialogInterface.OnClickListener { dialog, _ ->
                            disconnectSendBird()
                            // SendBird teardown is started before the logout request and is not
                            // awaited; both run independently.
                            viewModel.requestLogout(ac as BaseActivity<*, *>)
                        },
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                }
            )
            compositeDisposable.add(
                rlDelete.reactiveClick {
                    // Premium users confirm revocation first, then reach the delete dialog with
                    // isRevoke set, so revokePayment is issued before the delete request.
                    if (AppManager.userIsPremium) {
                        DialogUtils.showDialog(
                            ac,
                            getString(R.string.premium_revoke),
                            getString(R.string.dialog_btn_ok),
                            getString(R.string.dialog_btn_cancel),
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                                showDialogDelete(true)
                            },
                            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    } else {
                        showDialogDelete()
                    }
                }
            )
            compositeDisposable.add(
                myll.reactiveClick {
                    // Editing the profile needs the network; offline, a message dialog is shown
                    // and nothing is pushed.
                    if (!NetworkUtils.isNetworkAvailable(ac)) {
                        DialogUtils.showDialog(
                            ac,
                            ac.getString(R.string.message_error_server_nettword),
                            ac.getString(R.string.dialog_btn_ok)
                        )
                        return@reactiveClick
                    }
                    (ac as MainActivity).pushFragment(EditProfileFragment())
                }

            )
            compositeDisposable.add(
                rlMandala.reactiveClick {
                    startToMandala(ac)
                }
            )
            compositeDisposable.add(
                rlManagerPassword.reactiveClick {
                    (ac as MainActivity).pushFragment(ChangePassFragment())
                }
            )

            compositeDisposable.add(
                rlManagerFollow.reactiveClick {
                    (ac as MainActivity).pushFragment(FollowFragment())
                }
            )

            compositeDisposable.add(binding.rlPremium.reactiveClick {
                // The click is silently ignored when there is no billing client or it is not ready
                // yet.
                BillingManager.billingClient?.let {
                    if (it.isReady) {
                        if (AppManager.userIsPremium) {
                            (ac as MainActivity).pushFragment(PremiumInfoFragment())
                        } else {
                            (ac as MainActivity).pushFragment(PremiumFragment())
                        }
                    }
                }
            })

            compositeDisposable.add(binding.rlChart.reactiveClick {
                (ac as MainActivity).pushFragment(PreChartFragment())
            })

            compositeDisposable.add(
                binding.rlTermsOfServices.reactiveClick {
                    // The selector must be set before the request, because getAppConfigSuccess
                    // reads it to decide which URL to open.
                    isClickTermsOrPolicy = clickTerms
                    viewModel.getAppConfig(activity as BaseActivity<*, *>, CONFIG_APP)
                }
            )

            compositeDisposable.add(
                binding.rlPrivacyPolicy.reactiveClick {
                    isClickTermsOrPolicy = clickPolicy
                    viewModel.getAppConfig(activity as BaseActivity<*, *>, CONFIG_APP)
                }
            )
        }
    }

    /**
     * The dialog reports taps through actionClick as an action string plus the entered text. The
     * handler is assigned right after show(), whose fragment transaction commits asynchronously,
     * so it is in place before any tap.
     */
    internal fun showDialogDelete(isRevoke: Boolean = false) {
        val account = CustomDialogDeleteAccount()
        val bundle = Bundle()
        bundle.putString("bundle.message", getString(R.string.dialog_mess_delete))
        bundle.putString("bundle.name", getString(R.string.dialog_title_delete))
        account.arguments = bundle
        account.show(childFragmentManager, "dialog")
        account.actionClick = object : Action2<String, String> {
            override fun invoke(s: String, s2: String) {
                // Repeated taps caught by checkDoubleClick are dropped before any branch runs.
                if (checkDoubleClick()) {
                    return
                }
                when (s) {
                    "click.cancel" -> {
                        account.dismiss()
                    }
                    "click.OK" -> {
                        // With empty input the dialog closes, and the explanatory message is
                        // posted 200 ms later on this thread's Handler, provided the activity
                        // still exists then.
                        if (TextUtils.isEmpty(s2)) {
                            account.dismiss()
                            Handler().postDelayed({
                                activity?.let {
                                    DialogUtils.showDialog(
                                        it,
                                        it.getString(R.string.my_page_msg_delete_this_account),
                                        it.getString(R.string.dialog_btn_ok)
                                    )
                                }
                            }, 200)
                            return
                        }
                        account.dismiss()
                        // revokePayment and requestDelAccount are issued back to back; the delete
                        // does not wait for the revocation result.
                        if (isRevoke) {
                            viewModel.revokePayment()
                        }
                        viewModel.requestDelAccount(
                            activity as MainActivity,
                            s2
                        )
                    }
                    else -> {
                    }
                }
            }
        }


    }

    /**
     * Shared by the mandala row and the tutorial callback: it needs the network, and offline it
     * shows the error dialog instead of pushing.
     */
    internal fun startToMandala(ac: FragmentActivity) {
        if (!NetworkUtils.isNetworkAvailable(ac)) {
            DialogUtils.showDialog(
                ac,
                ac.getString(R.string.message_error_server_nettword),
                ac.getString(R.string.dialog_btn_ok)
            )
            return
        }
        (ac as MainActivity).pushFragment(MandalaChartFragment())
    }

    /**
     * Both switches follow the same pattern: one request per user toggle, with a busy flag that
     * suppresses the listener until the matching success or error callback clears it.
     */
    private fun initSwitch() {
        if (!isAdded) {
            return
        }
        requireView().findViewById<SwitchCompat>(R.id.switchNotificationSetting)
            .setOnCheckedChangeListener { _, isChecked ->

                if (isCallApiChangeNotify) {
                    return@setOnCheckedChangeListener
                }
                if (isChecked) {
                    viewModel.requestSettingNoti(activity as BaseActivity<*, *>, MODE_ON)
                } else {
                    viewModel.requestSettingNoti(activity as BaseActivity<*, *>, MODE_OFF)
                }
                isCallApiChangeNotify = true
            }

        requireView().findViewById<SwitchCompat>(R.id.switchPrivacySetting)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isCallApiChangePrivate) {
                    return@setOnCheckedChangeListener
                }
                if (isChecked) {
                    viewModel.requestSettingPrivateInfo(activity as BaseActivity<*, *>, MODE_ON)
                } else {
                    viewModel.requestSettingPrivateInfo(activity as BaseActivity<*, *>, MODE_OFF)
                }
                isCallApiChangePrivate = true
            }
    }

    /**
     * Synchronized on the fragment instance. Nothing happens once the fragment is detached;
     * otherwise it toggles MainActivity's loading dialog.
     */
    @Synchronized
    override fun showDialog(isShow: Boolean) {
        if (!isAdded) {
            return
        }
        activity?.let {
            if (isShow) {
                (it as MainActivity).showDialogLoading()
            } else {
                (it as MainActivity).dissDialogLoading()
            }
        }
    }

    /**
     * Runs on every resume, alongside onResumeView. It hides the kana name, reapplies the profile
     * if one is known and fetches the unread notification count.
     */
    override fun onResume() {
        super.onResume()
        checkShowTutorial()

        viewModel.isShowNameKana.set(false)
        AppManager.profileObj?.let {
            this.profileObj = it
        }
        profileObj?.let {
            setData(it)
        }

        activity?.let {
            viewModel.getNotificationUnRead(it as MainActivity)
        }
    }


    /**
     * Writes the profile into the view model and the switches. Setting isChecked fires the switch
     * listeners only when the value actually changes.
     */
    private fun setData(profileObj: ProfileObj) {
        if (!isAdded) {
            return
        }

        viewModel.fullName.set(profileObj.name)
        // The privacy label below reuses the same on/off strings as the notification label.
        if (!profileObj.notificationF) {
            requireView().findViewById<TextView>(R.id.tvSttNoti)
                .setText(resources.getString(R.string.my_page_title_notifications_off))
        } else if (profileObj.notificationF) {
            requireView().findViewById<TextView>(R.id.tvSttNoti)
                .setText(resources.getString(R.string.my_page_title_notifications_on))
        }
        requireView().findViewById<SwitchCompat>(R.id.switchNotificationSetting)
            .isChecked = profileObj.notificationF

        if (!profileObj.privateF) {
            requireView().findViewById<TextView>(R.id.tvSttPrivateSetting)
                .setText(resources.getString(R.string.my_page_title_notifications_off))
        } else if (profileObj.privateF) {
            requireView().findViewById<TextView>(R.id.tvSttPrivateSetting)
                .setText(resources.getString(R.string.my_page_title_notifications_on))
        }
        requireView().findViewById<SwitchCompat>(R.id.switchPrivacySetting).isChecked =
            profileObj.privateF

        viewModel.fullNameKana.set(profileObj.nameKana)
        viewModel.isShowNameKana.set(false)

        // A null or empty rank leaves the previously shown rank in place.
        if (!profileObj.rank.isNullOrEmpty()) {
            viewModel.rank.set(profileObj.rank)
        }

        urlAvatarLine = profileObj.avatar?.url ?: ""

        viewModel.setAvatarPath(urlAvatarLine)

    }

    /**
     * Clears all preferences and the shared profile. CLEAR_TASK together with NEW_TASK makes
     * PreLoginActivity the root of a fresh task, and the current activity is finished.
     */
    override fun requestLogoutSuccess() {
        sharedPreferencesUtil.clearALL()
        AppManager.profileObj = null
        activity?.let {
            val intent = Intent(
                activity,
                PreLoginActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            activity?.startActivity(intent)
            activity?.finish()
        }
    }

    /**
     * A failed logout still clears local state and returns to PreLoginActivity, exactly like the
     * success path.
     */
    override fun requestLogoutError(error: Error, httpCode: Int) {
        sharedPreferencesUtil.clearALL()
        AppManager.profileObj = null
        activity?.let {
            val intent = Intent(
                activity,
                PreLoginActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            activity?.startActivity(intent)
            activity?.finish()
        }
    }

    /**
     * disconnectSendBird runs first because it reads AppManager.profileObj for the cache key,
     * which is nulled a few lines later. The profile is nulled only if an activity is still
     * attached.
     */
    override fun requestDelAccountSuccess() {
        disconnectSendBird()
        sharedPreferencesUtil.clearALL()
        activity?.let {
            AppManager.profileObj = null
            val intent = Intent(
                activity,
                PreLoginActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            it.startActivity(intent)
        }

    }

    override fun requestDelAccountError(error: Error, httpCode: Int) {
        (activity as? BaseActivity<*, *>)?.let { handleErrorFromServer(it, error, httpCode) }
    }

    private var isCallApiChangeNotify = false
    /**
     * The switch state is taken as the accepted value. It drives the label and the shared
     * profile's notificationF, and clears the busy flag.
     */
    override fun requestChangeNotiSuccess() {
        if (requireView().findViewById<SwitchCompat>(R.id.switchNotificationSetting).isChecked)
            requireView().findViewById<TextView>(R.id.tvSttNoti)
                .text = resources.getText(R.string.my_page_title_notifications_on)
        else {
            requireView().findViewById<TextView>(R.id.tvSttNoti)
                .text = resources.getText(R.string.my_page_title_notifications_off)
        }
        AppManager.profileObj?.let {
            it.notificationF = requireView().findViewById<SwitchCompat>(R.id.switchNotificationSetting).isChecked
        }
        isCallApiChangeNotify = false

        // A checked switch registers the push token for the current user; an unchecked one
        // unregisters all of them. Both outcomes are only logged.
        if (requireView().findViewById<SwitchCompat>(R.id.switchNotificationSetting).isChecked) {
            SendBirdTokenManager.registerPushTokenForCurrentUser(SendBird.RegisterPushTokenWithStatusHandler { status, e ->
                Logger.e("Send Bird: registerPushTokenForCurrentUser, status: $status, error: ${e?.code}")
            })
        } else {
            SendBirdTokenManager.unregisterPushTokenAllForCurrentUser(SendBird.UnregisterPushTokenHandler { e ->
                Logger.e("Send Bird: unregisterPushTokenAllForCurrentUser, error: ${e?.code}")
            })
        }
    }

    /**
     * Shows the server error, then flips the switch back while the busy flag is still set, so the
     * listener does not resend. The label then follows the reverted state.
     */
    override fun requestChangeNotiError(error: Error, httpCode: Int) {
        (activity as? BaseActivity<*, *>)?.let { handleErrorFromServer(it, error, httpCode) }

        requireView().findViewById<SwitchCompat>(R.id.switchNotificationSetting).isChecked =
            !requireView().findViewById<SwitchCompat>(R.id.switchNotificationSetting).isChecked
        if (requireView().findViewById<SwitchCompat>(R.id.switchNotificationSetting).isChecked)
            requireView().findViewById<TextView>(R.id.tvSttNoti)
                .text = resources.getText(R.string.my_page_title_notifications_on)
        else {
            requireView().findViewById<TextView>(R.id.tvSttNoti)
                .text = resources.getText(R.string.my_page_title_notifications_off)
        }
        // Cleared last, after the revert, so the next user toggle is handled again.
        isCallApiChangeNotify = false
    }

    private var isCallApiChangePrivate = false
    /**
     * Same flow as the notification success callback, but it writes privateF and makes no
     * push-token change.
     */
    override fun requestSettingPrivateSuccess() {
        if (requireView().findViewById<SwitchCompat>(R.id.switchPrivacySetting).isChecked)
            requireView().findViewById<TextView>(R.id.tvSttPrivateSetting)
                .text = resources.getText(R.string.my_page_title_notifications_on)
        else {
            requireView().findViewById<TextView>(R.id.tvSttPrivateSetting)
                .text = resources.getText(R.string.my_page_title_notifications_off)
        }
        AppManager.profileObj?.let {
            it.privateF = requireView().findViewById<SwitchCompat>(R.id.switchPrivacySetting).isChecked
        }
        isCallApiChangePrivate = false
    }

    /**
     * Reverts the privacy switch under the busy flag, then updates the label to match.
     */
    override fun requestSettingPrivateError(error: Error, httpCode: Int) {
        (activity as? BaseActivity<*, *>)?.let { handleErrorFromServer(it, error, httpCode) }

        requireView().findViewById<SwitchCompat>(R.id.switchPrivacySetting).isChecked =
            !requireView().findViewById<SwitchCompat>(R.id.switchPrivacySetting).isChecked
        if (requireView().findViewById<SwitchCompat>(R.id.switchPrivacySetting).isChecked)
            requireView().findViewById<TextView>(R.id.tvSttPrivateSetting)
                .text = resources.getText(R.string.my_page_title_notifications_on)
        else {
            requireView().findViewById<TextView>(R.id.tvSttPrivateSetting)
                .text = resources.getText(R.string.my_page_title_notifications_off)
        }
        isCallApiChangePrivate = false
    }

    /**
     * Values 0 and 1 are the two branches of getAppConfigSuccess; isClickTermsOrPolicy starts on
     * the terms branch.
     */
    private var clickTerms = 0
    private val clickPolicy = 1
    private var isClickTermsOrPolicy = clickTerms
    /**
     * Uses the first config entry whose code matches the selected page. For example, with values
     * [A(code=terms,"u1"), B(code=terms,"u2")] on the terms branch, "u1" is opened. No match or an
     * empty value opens nothing.
     */
    override fun getAppConfigSuccess(config: AppConfigObj) {
        when (isClickTermsOrPolicy) {
            clickTerms -> {
                val listConfig = config.values.filter {
                    it.code == CONFIG_TERMS_OF_SERVICES
                }

                if (listConfig.isNotEmpty()) {
                    val url = listConfig[0].value
                    if (!TextUtils.isEmpty(url)) {
                        gotoWeb(url)
                    }
                }
            }
            clickPolicy -> {
                val listConfig = config.values.filter {
                    it.code == CONFIG_PRIVACY_POLICY
                }

                if (listConfig.isNotEmpty()) {
                    val url = listConfig[0].value
                    if (!TextUtils.isEmpty(url)) {
                        gotoWeb(url)
                    }
                }
            }
        }

    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW. If none exists, the exception is
     * swallowed and the user sees nothing.
     */
    private fun gotoWeb(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun getAppConfigError(error: Error, httpCode: Int) {
        (activity as? BaseActivity<*, *>)?.let { handleErrorFromServer(it, error, httpCode) }
    }

    /**
     * The tutorial overlay's callback reuses the same network-checked navigation as the mandala
     * row.
     */
    override fun onClickMandalaTutorial() {
        activity?.let {
            startToMandala(it)
        }
    }

    /**
     * Runs as a chain: unregister all push tokens, then, whether or not that failed, disconnect
     * SendBird and clear the sync manager cache inside the disconnect callback. The log line runs
     * right after disConnect is called.
     */
    internal fun disconnectSendBird() {
        val cacheKey = AppManager.profileObj?.customerId.toString()
        SendBirdTokenManager.unregisterPushTokenAllForCurrentUser(SendBird.UnregisterPushTokenHandler { e ->
            e?.let {
                it.printStackTrace()
            }
            SendBirdManager.disConnect {
                val sendBirdSyncManager = SendBirdSyncManager.getInstance()
                // The cache key is read when this method is called, not when the callback runs. If
                // no profile is stored by then, the safe call yields null and toString() gives the
                // string "null".
                sendBirdSyncManager.clearCache(cacheKey)
            }
            Logger.e("Send Bird: MyPageFragment, disconnectSendBird")
        })
    }
}
