/*
 * Hosts the app's bottom-tab shell and keeps one fragment back stack per tab: timeline, menu,
 * note, chat and my page. The visible screen in R.id.container is driven by pushFragment, the back
 * handler and the tab listener. currentTab picks which stack each push, pop and back press
 * touches, so it has to change together with the tab selection. On activation it asks
 * MainViewModel for master data, config, mandala and profile. The MainNavigator callbacks store
 * the results in AppManager and MandalaDataManager, then connect SendBird and open any screen
 * named by push-notification extras. Guest mode (isSkipLogin) limits which tabs and fragments can
 * open and shows a login prompt for the rest.
 */
package co.jp.selvanex.slash.ui.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.FragmentUtils
import co.bribemex.my.library.utils.Logger
import co.bribemex.my.library.widget.BackgroundView
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ActivityMainBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.BillingManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.manager.SendBirdManager
import co.jp.selvanex.slash.manager.SendBirdTokenManager
import co.jp.selvanex.slash.model.AppConfigItemObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.CanCreateNoteObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.SchedulersGroupObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.permission.Permission
import co.jp.selvanex.slash.system.createDialogLoading
import co.jp.selvanex.slash.system.peek
import co.jp.selvanex.slash.system.replaceFragment
import co.jp.selvanex.slash.system.service.FirebaseService
import co.jp.selvanex.slash.system.service.ITokenResult
import co.jp.selvanex.slash.ui.camera.CameraActivity
import co.jp.selvanex.slash.ui.login.login.LoginActivity
import co.jp.selvanex.slash.ui.login.resgister.RegisterActivity
import co.jp.selvanex.slash.ui.main.comment.CommentAdviceFragment
import co.jp.selvanex.slash.ui.main.comment.CommentEnglishLessonFragment
import co.jp.selvanex.slash.ui.main.comment.CommentFragment
import co.jp.selvanex.slash.ui.main.conversion.ConversionFragment
import co.jp.selvanex.slash.ui.main.conversion.chat.ChatFragment
import co.jp.selvanex.slash.ui.main.menu.MenuFragment
import co.jp.selvanex.slash.ui.main.menu.advice.create.AdviceCreateFragment
import co.jp.selvanex.slash.ui.main.menu.english.question.QuestionFragment
import co.jp.selvanex.slash.ui.main.menu.event.detail.EventDetailFragment
import co.jp.selvanex.slash.ui.main.menu.event.list.EventListFragment
import co.jp.selvanex.slash.ui.main.my_page.MyPageFragment
import co.jp.selvanex.slash.ui.main.my_page.edit_profile.EditProfileFragment
import co.jp.selvanex.slash.ui.main.my_page.follow.FollowFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaChartFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag.HashTagFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.NotePatternFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingFragment
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumFragment
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumInfoFragment
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumSuccessFragment
import co.jp.selvanex.slash.ui.main.note.NoteMenuFragment
import co.jp.selvanex.slash.ui.main.notification.NotificationFragment
import co.jp.selvanex.slash.ui.main.preview.video.PlayerVideoActivity
import co.jp.selvanex.slash.ui.main.time_line.TimeLineFragment
import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteFragment
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import co.jp.selvanex.slash.widget.dialog.LoadingDialog

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.SendBird
import com.sendbird.syncmanager.handler.CompletionHandler

import java.util.Locale

import kotlinx.android.synthetic.main.activity_main.*

import org.koin.android.ext.android.inject

/**
 * The activity is its own tab listener, its view model's MainNavigator and its Play Billing
 * purchase listener, so tab taps, API results and purchase results all arrive as calls on this
 * instance.
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>()
        , BottomNavigationView.OnNavigationItemSelectedListener
        , MainNavigator, PurchasesUpdatedListener {

    // Koin-injected preferences that persist the system language, the permission snapshots, the
    // new-install flag, master data and profile JSON across launches.
    private val sharedPreferencesUtil by inject<SharedPreferencesUtil>()
    // Each tab's back stack is created in initStack, so none may be touched before onViewActive
    // has run it.
    private lateinit var stackFragmentTimeLine: FragmentUtils
    private lateinit var stackFragmentMenu: FragmentUtils
    private lateinit var stackFragmentNote: FragmentUtils
    private lateinit var stackFragmentChat: FragmentUtils
    private lateinit var stackFragmentMyPage: FragmentUtils
    // Holds one of the TAB_ constants from the companion; it starts at 0, which is TAB_TIME_LINE,
    // so initStack's first push lands on the timeline stack.
    internal var currentTab: Int = 0
    val viewModel by inject<MainViewModel>()
    // Slide-in and slide-out animations for the login prompt layout, loaded at the start of
    // onViewActive before any click can use them.
    private lateinit var animShow: Animation
    private lateinit var animHide: Animation
    // Guest mode, read from the BUNDLE_SKIP_LOGIN extra in getBundle and passed on by startNewMain
    // so a restart keeps it.
    var isSkipLogin = false

    // Becomes true only after mandala data arrives; handlerVisibilityFab keeps the floating create
    // button hidden while it is false.
    private var isMandala = false
    private var dialogLoading: LoadingDialog? = null
    // Lazily built checkers whose live grant states are compared with the stored flags in
    // checkPermissionChangeInSetting.
    private val permissionCamera by lazy { Permission(PERMISSION_CAMERA, REQUEST_CALL_CAMERA) }
    private val permissionStorage by lazy { Permission(PERMISSION_STORAGE, REQUEST_CALL_STORAGE) }
    private val permissionAudio by lazy { Permission(PERMISSION_AUDIO, REQUEST_CALL_AUDIO) }
    // Channel named by a SendBird notification, stored before switching to the chat tab so the
    // chat screens can open it; notifications from an unknown source reset it to null.
    var channelPushReceiver: String? = null

    // Created during construction, so it posts to the thread that built the activity.
    internal val handlerReceiver = Handler()

    // Posting this on handlerReceiver hides the in-app notification banner when it runs.
    val runnable = Runnable {
        binding.llMainNotify.visibility = View.GONE
    }

    // Settings shared by animateAnimatorSetSample, repeatChangeImages and setBackGroundView;
    // duration is in milliseconds and is used both as animation length and as image-swap period.
    private var duration = 1000
    private var orientation = "rotationY"
    private var startAngle = 0f
    private var endAngle = 180f
    private var minAlpha = 0f
    private var maxAlpha = 1f
    private var dimAmount = 0f
    private var borderColor = -1
    private var cornerRadius = 16
    private var borderStroke = 0

    // Hands the Koin-injected view model to BaseActivity so both use the same instance.
    override fun setupViewModel(): MainViewModel {
        return viewModel
    }

    // The order of steps matters. setNavigator runs before any request so results can call back,
    // getBundle runs before initStack so the guest rule applies from the first push, and initStack
    // runs before the timeline item is selected. Selecting the item behaves like a tap and runs
    // onNavigationItemSelected, which reads the stacks.
    override fun onViewActive() {
        animShow = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom)
        animHide = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom)

        dialogLoading = createDialogLoading(this)
        viewModel.setNavigator(this)
        // The token arrives asynchronously and is posted together with the device ID only once it
        // is received.
        FirebaseService.getPushToken(object : ITokenResult {
            override fun onPushTokenReceived(pushToken: String) {
                viewModel.postFireBaseTokenAndDeviceID(this@MainActivity, pushToken)
            }
        })
        // Results land in getMasterDataSuccess, or in getMasterDataError, which falls back to the
        // cached copy.
        viewModel.getMasterData(this)
        getBundle()
        initStack()
        // Registers this activity as the purchase listener, so purchase results come back through
        // onPurchasesUpdated.
        BillingManager.setUpBillingClient(this, this)

        // The listener is attached before the timeline item is selected so that selection runs the
        // timeline branch; currentTab is then set explicitly as well.
        this.bottomNavigationView.setOnNavigationItemSelectedListener(this)
        this.bottomNavigationView.selectedItemId = R.id.navigation_time_line
        this.currentTab = TAB_TIME_LINE

        // Requests mandala, profile and the report-note config; the results arrive through the
        // navigator callbacks below.
        getMandalaProfile()
        // Each click subscription is added to compositeDisposable, which BaseActivity owns.
        compositeDisposable.add(reactiveClick(ivPreLoginClose) {
            layoutPreLogin.visibility = View.GONE
            layoutPreLogin.startAnimation(animHide)
        })

        compositeDisposable.add(reactiveClick(btn_login) {
            startActivity(Intent(this, LoginActivity::class.java))
        })

        compositeDisposable.add(reactiveClick(btn_signup) {
            startActivity(Intent(this, RegisterActivity::class.java))
        })

        // The floating create button first asks the server whether a note may be created;
        // getCanCreateNoteSuccess decides which screen opens.
        compositeDisposable.add(reactiveClick(fabCreateMenu) {
            clickQuickCreateNote()
        })

        compositeDisposable.add(reactiveClick(btnSkipTutorial) {
            skipTutorial()
        })

        // Restart the main screen when the system language changed since the last launch
        val language = sharedPreferencesUtil.getString(PRE_LOCAL_LANGUAGE, "")
        val systemLanguage = Locale.getDefault().language
        // The new language is stored before restarting, so the fresh instance finds a match and
        // does not restart again.
        if (language != systemLanguage) {
            sharedPreferencesUtil.put(PRE_LOCAL_LANGUAGE, systemLanguage)
            startNewMain()
        }

        // Swallow touches while the loading overlay is shown
        binding.rlDialogContainer.setOnClickListener { }
        Logger.e("Main=> onViewActive")
        // Clears the flag onResume checks, because pay status is fetched just below and should not
        // be fetched a second time until the flag is set again.
        AppManager.wasForeground = false
        viewModel.getPayStatus(this)
    }

    // FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK finishes every activity in the
    // task and starts this fresh MainActivity as its only one.
    private fun startNewMain() {
        val i = Intent(this, MainActivity::class.java)
        // A guest stays a guest in the fresh MainActivity.
        i.putExtra(BUNDLE_SKIP_LOGIN, isSkipLogin)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
    }

    // A notification tapped while this activity already runs arrives here; getIntent() still
    // returns the launch intent, so the new intent is passed straight to handlerPush.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.e("Main=> onNewIntent")
        intent?.let { handlerPush(it) }
    }

    // Only the first purchase in the list is handled. When BillingManager finishes, its result is
    // logged through PremiumFragment, but only if that screen is still on top. A user cancel does
    // nothing and an already-owned item shows a dialog.
    override fun onPurchasesUpdated(billingResult: BillingResult?, purchases: MutableList<Purchase>?) {
        Logger.e("Billing: onPurchasesUpdated, responseCode: ${billingResult?.responseCode}")
        if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            BillingManager.handlePurchase(purchases[0]){
                val currentFragment = peek(R.id.container)
                if (currentFragment is PremiumFragment) {
                  currentFragment.postPayLog(it)
                }
            }
        } else if (billingResult?.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
        } else if (billingResult?.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            DialogUtils.showDialog(this, getString(R.string.premium_owned), getString(R.string.dialog_btn_ok))
        }
    }

    // Re-registers the SendBird handlers that onPause removed, detects permission changes made in
    // system settings, and refreshes pay status only when AppManager.wasForeground has been set.
    override fun onResume() {
        super.onResume()
        try {
            // Any failure while clearing the keep-screen-on flag is ignored.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
        }
        registerConnectionHandler()
        checkPermissionChangeInSetting()
        if (AppManager.wasForeground) {
            AppManager.wasForeground = false
            viewModel.getPayStatus(this)
        }
    }

    // Compares the grant states stored at the last check with the live ones and stores the live
    // ones. It restarts main only if at least one differs and AppManager.isReStartMain allows it.
    // Example: camera stored false and now granted gives a change, and with isReStartMain true the
    // flag is reset and one restart happens.
    private fun checkPermissionChangeInSetting() {
        val cameraPermission = sharedPreferencesUtil.getBoolean(PRE_PERMISSION_CAMERA, false)
        val storageCameraPermission = sharedPreferencesUtil.getBoolean(PRE_PERMISSION_STORAGE, false)
        val audioCameraPermission = sharedPreferencesUtil.getBoolean(PRE_PERMISSION_AUDIO, false)

        val cameraStatus = permissionCamera.isGranted(this)
        val storageStatus = permissionStorage.isGranted(this)
        val audioStatus = permissionAudio.isGranted(this)

        // The live states are stored whatever the outcome, so the next resume compares against
        // them.
        sharedPreferencesUtil.put(PRE_PERMISSION_CAMERA, cameraStatus)
        sharedPreferencesUtil.put(PRE_PERMISSION_STORAGE, storageStatus)
        sharedPreferencesUtil.put(PRE_PERMISSION_AUDIO, audioStatus)

        val isChangePermission = audioStatus != audioCameraPermission ||
                storageStatus != storageCameraPermission ||
                cameraStatus != cameraPermission

        // isReStartMain is reset before restarting, so a single change triggers at most one
        // restart.
        if (isChangePermission && AppManager.isReStartMain) {
            AppManager.isReStartMain = false
            startNewMain()
        }
    }

    // Removes the handlers by the IDs registerConnectionHandler uses, so each resume and pause
    // pair adds and removes them once.
    override fun onPause() {
        SendBird.removeConnectionHandler(connectionHandlerId)
        SendBird.removeChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_LIST_CONVERSION")
        SendBird.removeChannelHandler(CHANNEL_HANDLER_ID)
        super.onPause()
    }

    // Looked up with findViewById on every access instead of being cached.
    val bottomNavigationView: BottomNavigationView
        get() = findViewById(R.id.bottomNavigationView)

    // A missing intent or missing extras leave isSkipLogin at its current value.
    private fun getBundle() {
        if (intent != null) {
            intent.extras?.let {
                isSkipLogin = it.getBoolean(BUNDLE_SKIP_LOGIN, false)
            }
        }
        // Only a guest's 401s are ignored, not those of a user who logged in after a guest visit.
        AppManager.isSkiplogin = isSkipLogin
    }

    // Records all three permissions as granted before opening CameraActivity, so the next
    // checkPermissionChangeInSetting compares the live states against true.
    fun startCamera() {
        sharedPreferencesUtil.put(PRE_PERMISSION_CAMERA, true)
        sharedPreferencesUtil.put(PRE_PERMISSION_STORAGE, true)
        sharedPreferencesUtil.put(PRE_PERMISSION_AUDIO, true)
        startActivity(Intent(this, CameraActivity::class.java))
    }

    // Builds empty stacks for all five tabs and pushes the timeline root onto the timeline stack;
    // the other roots are created lazily on first tab visit.
    private fun initStack() {
        stackFragmentTimeLine = FragmentUtils()
        stackFragmentMenu = FragmentUtils()
        stackFragmentNote = FragmentUtils()
        stackFragmentChat = FragmentUtils()
        stackFragmentMyPage = FragmentUtils()
        pushFragment(TimeLineFragment())
    }

    // Public so other screens can ask the view model to reload the schedulers.
    fun getMandalaGroup() {
        viewModel.requestSchedulers(this)
    }

    private fun getMandalaProfile() {
        viewModel.requestMandalaProfile(this)
        viewModel.getConfig(this, CONFIG_REPORT_NOTE)
    }

    private fun clickQuickCreateNote() {
        viewModel.requestCanCreateNote(this)
    }


    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.activity_main
    }


    // Rebuilds AppManager.reportData from the first config whose key is CONFIG_REPORT_NOTE. The
    // return leaves the whole method, so later entries with the same key are ignored. If no key
    // matches, the list stays empty after the clear.
    override fun getAppConfigSuccess(obj: ArrayList<AppConfigObj>) {
        AppManager.reportData.clear()
        obj.forEach {
            if (it.key == CONFIG_REPORT_NOTE) {
                val objs = it.values
                objs.forEach { obj ->
                    AppManager.reportData.add(obj)
                }
                return
            }
        }
    }

    override fun getAppConfigError(error: Error, httpCode: Int) {

    }

    // Stores the mandala group and marks it loaded, reevaluates the floating button, and signals
    // EVENT_MANDALA_REFRESH_DONE after 100 ms.
    override fun getDataMandalaChartSuccess(obj: SchedulersGroupObj) {
        MandalaDataManager.setDataMandalaGroup(obj)
        isMandala = true
        handleFloatingBar()
        Stream.pushEvent(EVENT_MANDALA_REFRESH_DONE, true, delay = 100L)
    }

    // Marks the mandala as not loaded; the floating button keeps its current state until
    // handleFloatingBar runs again.
    override fun getDataMandalaChartError(error: Error, httpCode: Int) {
        isMandala = false
    }

    // Handles the mandala half and the profile half of the combined result. A null schedulers part
    // skips the mandala steps and the tutorial check. AppManager.profileObj is set even when null,
    // and SendBird connects only for a non-null profile.
    override fun getDataSuccess(data: MainZipObj) {
        val schedulers = data.mandala.data
        schedulers?.also {
            MandalaDataManager.setDataMandalaGroup(it)
            isMandala = true
            handleFloatingBar()
            Stream.pushEvent(EVENT_MANDALA_REFRESH_DONE, true, delay = 100L)
            checkShowTutorial()
        }

        val profile = data.profile.data
        AppManager.profileObj = profile
        profile?.also {
            setUpSendBird(it)
        }

        // Gson writes a null profile as the text null, so that is what gets cached in that case.
        sharedPreferencesUtil.put(PRE_PROFILE_DETAIL, Gson().toJson(profile).toString())

        // The timeline root shows its go-to-my-profile button only while it is the visible screen
        // on the timeline tab.
        val currentFragment = peek(R.id.container)
        if (currentTab == 0 && currentFragment is TimeLineFragment) {
            currentFragment.showButtonGotoMyProfile()
        }
    }

    // Connects with the trimmed customer id; errors are only logged. On success it sets up sync,
    // registers or unregisters the push token according to notificationF, and updates nickname and
    // avatar. Then it handles any notification left in the launch intent.
    private fun setUpSendBird(obj: ProfileObj) {
        val id = obj.customerId.toString().trim()
        val userName = obj.userName
        val image = obj.avatar?.url

        SendBirdManager.connect(id) { user, e ->
            Logger.e("Send Bird error: $e")
            if (user != null) {
                SendBirdManager.setup(id, CompletionHandler { }, this)
                if (AppManager.profileObj?.notificationF == true) {
                    SendBirdTokenManager.registerPushTokenForCurrentUser(SendBird.RegisterPushTokenWithStatusHandler { _, _ -> })
                } else {
                    SendBirdTokenManager.unregisterPushTokenAllForCurrentUser(SendBird.UnregisterPushTokenHandler { })
                }
                SendBirdManager.updateUserNickname(userName, image, SendBird.UserInfoUpdateHandler { })

                // Pending notifications are opened only after the chat connection is ready
                if (!MandalaDataManager.isShowMandalaTutorial) this@MainActivity.handlerPush(this@MainActivity.intent)
            }
        }
    }

    // Does nothing while the tutorial shows, which leaves the extras in the intent for a later
    // call. Extras are read and removed inside one block synchronized on the intent, so the
    // onNewIntent and SendBird callers cannot open the same notification twice.
    private fun handlerPush(newIntent: Intent) {
        if (MandalaDataManager.isShowMandalaTutorial) return
        return synchronized(newIntent) {
            val from = newIntent.getStringExtra(EXTRA_NOTIFICATION_FROM)
            val data = newIntent.getStringExtra(EXTRA_NOTIFICATION_DATA)
            // -1 marks a notification without a feature ID.
            val featureId = newIntent.getIntExtra(EXTRA_NOTIFICATION_FEATURE_ID, -1)

            // Consume the extras so the same notification is not handled twice
            newIntent.removeExtra(EXTRA_NOTIFICATION_DATA)
            newIntent.removeExtra(EXTRA_NOTIFICATION_FROM)
            newIntent.removeExtra(EXTRA_NOTIFICATION_FEATURE_ID)

            Logger.e("handlerPush: $from \n data: $data")
            // An intent without a source, such as a normal launch, changes nothing.
            if (!TextUtils.isEmpty(from)) {
                when (from) {
                    NOTIFICATION_FROM_SEND_BIRD -> {
                        // The lambda is inline, so this return leaves handlerPush itself.
                        if (TextUtils.isEmpty(data)) return
                        channelPushReceiver = data
                        // Selecting the chat item runs onNavigationItemSelected, which switches
                        // currentTab to TAB_CHAT; guests are sent to the login prompt instead.
                        bottomNavigationView.selectedItemId = R.id.navigation_chat
                    }
                    NOTIFICATION_FROM_SYSTEM -> {
                        if (featureId == -1) {
                            startNotificationScreen()
                            return
                        }

                        // Each case pushes onto whichever tab is current; only the follow cases
                        // switch to My Page first so FollowFragment lands on that stack. A data
                        // value matching no case does nothing.
                        when (data) {
                            NOTIFICATION_LIKE_NOTE -> {
                                val fragment = PreviewNoteFragment()
                                val bundle = Bundle()
                                bundle.putInt("preview.note.id", featureId)
                                fragment.arguments = bundle
                                pushFragment(fragment)
                            }
                            NOTIFICATION_COMMENT_NOTE -> {
                                val fragment = PreviewNoteFragment()
                                val bundle = Bundle()
                                bundle.putInt("preview.note.id", featureId)
                                fragment.arguments = bundle
                                pushFragment(fragment)
                            }
                            NOTIFICATION_COMMENT_ENGLISH, NOTIFICATION_LIKE_ENGLISH_LESSON -> {
                                val fragment = CommentEnglishLessonFragment()
                                val bundle = Bundle()
                                bundle.putInt("bundle.comment.id", featureId)
                                fragment.arguments = bundle
                                pushFragment(fragment)
                            }
                            NOTIFICATION_COMMENT_ADVICE, NOTIFICATION_LIKE_ADVICE -> {
                                val fragment = CommentAdviceFragment()
                                val bundle = Bundle()
                                bundle.putInt("bundle.comment.id", featureId)
                                fragment.arguments = bundle
                                pushFragment(fragment)
                            }
                            NOTIFICATION_ADMIN -> {
                                startNotificationScreen()
                            }
                            NOTIFICATION_FOLLOW_REQUEST -> {
                                bottomNavigationView.selectedItemId = R.id.navigation_my_page
                                pushFragment(FollowFragment())
                            }
                            NOTIFICATION_FOLLOW_ACCEPT -> {
                                bottomNavigationView.selectedItemId = R.id.navigation_my_page
                                pushFragment(FollowFragment())
                            }
                            NOTIFICATION_FOLLOW_NORMAL -> {
                                val fragment = ProfileCustomerFragment()
                                val b = Bundle()
                                b.putInt("bundle.customer.id", featureId)
                                fragment.arguments = b
                                pushFragment(fragment)
                            }
                        }
                    }
                    else -> {
                        channelPushReceiver = null
                    }
                }
            }
        }
    }

    // The tab is switched first so the notification list is pushed onto the My Page stack.
    private fun startNotificationScreen() {
        bottomNavigationView.selectedItemId = R.id.navigation_my_page
        pushFragment(NotificationFragment())
    }

    // Persists that the install is no longer new and clears the tutorial flags and both masks. It
    // also tells the visible mandala screen on My Page, which is the only tab where the tutorial
    // runs.
    private fun skipTutorial() {
        sharedPreferencesUtil.put(PRE_APP_NEW_INSTALL, false)
        MandalaDataManager.isShowMandalaTutorial = false
        MandalaDataManager.isJustDoneTutorial = true
        viewModel.isShowMaskBottomBar.set(false)
        viewModel.isShowMask.set(false)
        if (currentTab == TAB_MY_PAGE) {
            val currentFragment = peek(R.id.container)
            if (currentFragment is MandalaChartFragment) currentFragment.onSkipTutorial()
            if (currentFragment is CreateMandalaFragment) currentFragment.onSkipTutorial()
        }
    }

    // Example: a first install with no mandala content turns the tutorial on and keeps
    // PRE_APP_NEW_INSTALL true, so it shows again next launch until skipped. Any other case clears
    // the flag for good and returns false.
    private fun checkShowTutorial(): Boolean {
        val isFirstInstall = sharedPreferencesUtil.getBoolean(PRE_APP_NEW_INSTALL, true)
        viewModel.isShowMask.set(false)
        viewModel.isShowMaskBottomBar.set(false)
        // The tutorial is shown only on a fresh install without any mandala content
        MandalaDataManager.isShowMandalaTutorial = !MandalaDataManager.isContentExist && isFirstInstall
        if (MandalaDataManager.isShowMandalaTutorial) return true
        sharedPreferencesUtil.put(PRE_APP_NEW_INSTALL, false)
        return false
    }


    override fun getDataError(error: Error, httpCode: Int) {
        handleErrorFromServer(this, error, httpCode, false)
    }

    // A null schedules list is caught by one of the two early returns whichever isFullNote is, so
    // the !! below cannot fail. Example: isFullNote false with no schedules opens the mandala
    // chart on My Page. isFullNote true with no schedules only shows the done-for-today dialog.
    override fun getCanCreateNoteSuccess(canCreateNote: CanCreateNoteObj) {
        val isFullNote = canCreateNote.isFullNote
        val schedules = canCreateNote.schedules
        if (!isFullNote && (schedules == null || schedules.size == 0)) {
            bottomNavigationView.selectedItemId = R.id.navigation_my_page
            pushFragment(MandalaChartFragment())
            return
        }

        if (isFullNote && (schedules == null || schedules.size == 0)) {
            DialogUtils.showDialog(this,
                    getString(R.string.note_create_done_in_day),
                    getString(R.string.dialog_btn_ok))
            return
        }

        // Rebuilds the shared target list that the note pattern screen reads; null schedule and
        // step names become empty strings.
        MandalaDataManager.dataTargetStep.clear()
        schedules!!.forEach {
            val listStep = arrayListOf<MandalaDataManager.StepObj>()
            it.steps.forEach { s ->
                listStep.add(MandalaDataManager.StepObj(s.id, s.stepName ?: ""))
            }
            MandalaDataManager.dataTargetStep.add(MandalaDataManager.Target(it.scheduleName ?: "", listStep))
        }

        val notePatternFragment = NotePatternFragment()
        val b = Bundle()
        b.putInt("bundle.set.mode", 4)
        notePatternFragment.arguments = b
        pushFragment(notePatternFragment)
    }

    override fun getCanCreateNoteError(error: Error, httpCode: Int) {
        handleErrorFromServer(this, error, httpCode)
    }

    // Replaces the in-memory master data and caches it as JSON for getMasterDataError to fall back
    // on.
    override fun getMasterDataSuccess(data: ArrayList<AppConfigItemObj>) {
        AppManager.masterData.clear()
        AppManager.masterData.addAll(data)
        sharedPreferencesUtil.put(PRE_MASTER_DATA, Gson().toJson(AppManager.masterData).toString().trim())
    }

    override fun getMasterDataError() {
        // Fall back to the master data cached by the last successful request
        val data = sharedPreferencesUtil.getString(PRE_MASTER_DATA, "")
        if (!TextUtils.isEmpty(data)) {
            val type = object : TypeToken<ArrayList<AppConfigItemObj>>() {}.type
            val dataRaw: ArrayList<AppConfigItemObj>? = Gson().fromJson(data, type)
            // A null or empty parse result leaves the current masterData untouched.
            if (dataRaw != null && dataRaw.size > 0) {
                AppManager.masterData.clear()
                AppManager.masterData.addAll(dataRaw)
            }
        }
    }

    // Toggles the overlay inside the layout rather than a separate dialog window.
    override fun showDialog(isShow: Boolean) {
        if (isShow) {
            showDialogLoading()
        } else {
            dissDialogLoading()
        }
    }

    // Passes the stack of the current tab; an out-of-range currentTab leaves the button as is.
    private fun handleFloatingBar() {
        if (currentTab == TAB_TIME_LINE) {
            handlerVisibilityFab(stackFragmentTimeLine)
        } else if (currentTab == TAB_MENU) {
            handlerVisibilityFab(stackFragmentMenu)
        } else if (currentTab == TAB_NOTE) {
            handlerVisibilityFab(stackFragmentNote)
        } else if (currentTab == TAB_CHAT) {
            handlerVisibilityFab(stackFragmentChat)
        } else if (currentTab == TAB_MY_PAGE) {
            handlerVisibilityFab(stackFragmentMyPage)
        }
    }

    // The floating button is shown only on a tab's root screen once the mandala is loaded
    private fun handlerVisibilityFab(current: FragmentUtils) {
        // Writes only when the value changes. Example: a stack of size 2 hides the button, and
        // size 0 or 1 with isMandala true shows it.
        val isShowFab = viewModel.isShowFloatingBar.get()
        val sizeStackCurrentTab = current.size()
        if (sizeStackCurrentTab !in 0..1 || !isMandala) {
            if (isShowFab) {
                viewModel.isShowFloatingBar.set(false)
                return
            }
        } else if (!isShowFab) {
            viewModel.isShowFloatingBar.set(true)
            return
        }
    }

    // Pushes onto the current tab's stack before replacing the container, because
    // handleFloatingBar reads the new stack size. It then sets bottom-bar visibility for the new
    // screen and prunes the follow cache. For guests it shows the login prompt instead and pushes
    // nothing.
    fun pushFragment(fragment: BaseFragment<*, *>) {
        val simpleNameClass = fragment.javaClass.simpleName
        // Guests may only open the timeline, menu and event screens
        if (isSkipLogin && fragment !is TimeLineFragment
                && fragment !is MenuFragment && fragment !is EventListFragment && fragment !is EventDetailFragment) {
            goToLogin()
            return
        }

        if (currentTab == TAB_TIME_LINE) {
            stackFragmentTimeLine.push(fragment)
        } else if (currentTab == TAB_MENU) {
            stackFragmentMenu.push(fragment)
        } else if (currentTab == TAB_NOTE) {
            stackFragmentNote.push(fragment)
        } else if (currentTab == TAB_CHAT) {
            stackFragmentChat.push(fragment)
        } else if (currentTab == TAB_MY_PAGE) {
            stackFragmentMyPage.push(fragment)
        }

        // Shows the fragment in the container; the stack entry was added above.
        replaceFragment(fragment, R.id.container)
        handleFloatingBar()
        checkFragmentToHandlerNavigation(simpleNameClass)
        handleCacheDataFollow()
    }

    // Clears the cached follow states once no screen that shows them is on any stack
    private fun handleCacheDataFollow() {
        val existTimeLine = stackFragmentTimeLine.isFragmentExist(ProfileCustomerFragment::class.java.simpleName)
        val existMenu = stackFragmentMenu.isFragmentExist(ProfileCustomerFragment::class.java.simpleName)
        val existNote = stackFragmentNote.isFragmentExist(ProfileCustomerFragment::class.java.simpleName)
        val existMyPage = stackFragmentMyPage.isFragmentExist(FollowFragment::class.java.simpleName)
        // Example: popping the last ProfileCustomerFragment from the timeline while no
        // FollowFragment is on My Page empties AppManager.cacheUserFollowStatus.
        if (!existTimeLine && !existMenu && !existNote && !existMyPage) {
            Logger.d("handleCacheDataFollow is false")
            AppManager.cacheUserFollowStatus.clear()
        } else {
            Logger.d("handleCacheDataFollow is true")
        }
    }

    // Pops from the current tab's stack without calling replaceFragment, so the screen on display
    // changes only if the caller replaces it.
    fun popFragment() {
        if (currentTab == TAB_TIME_LINE) {
            handlerPop(stackFragmentTimeLine)
        } else if (currentTab == TAB_MENU) {
            handlerPop(stackFragmentMenu)
        } else if (currentTab == TAB_NOTE) {
            handlerPop(stackFragmentNote)
        } else if (currentTab == TAB_CHAT) {
            handlerPop(stackFragmentChat)
        } else if (currentTab == TAB_MY_PAGE) {
            handlerPop(stackFragmentMyPage)
        }
        handleFloatingBar()
    }

    // A stack's root entry is never popped.
    private fun handlerPop(current: FragmentUtils) {
        if (current.size() <= 1) return
        current.pop()
    }

    private fun showNavigation(isShow: Boolean) {
        if (isShow) {
            bottomNavigationView.visibility = View.VISIBLE
        } else {
            // Returns early when the bar is already hidden.
            if (bottomNavigationView.visibility == View.GONE) return
            bottomNavigationView.visibility = View.GONE
        }
    }

    // Matches by class simple name; the listed full-screen screens hide the bottom bar and every
    // other name shows it.
    private fun checkFragmentToHandlerNavigation(simpleNameClass: String) {
        when (simpleNameClass) {
            NotePatternFragment::class.java.simpleName,
            NoteCreateFragment::class.java.simpleName,
            CommentFragment::class.java.simpleName,
            CommentAdviceFragment::class.java.simpleName,
            CommentEnglishLessonFragment::class.java.simpleName,
            QuestionFragment::class.java.simpleName,
            PlayerVideoActivity::class.java.simpleName,
            HashTagFragment::class.java.simpleName,
            ChatFragment::class.java.simpleName,
            NotificationFragment::class.java.simpleName,
            PreviewNoteFragment::class.java.simpleName,
            AdviceCreateFragment::class.java.simpleName,
            PremiumSuccessFragment::class.java.simpleName,
            PremiumInfoFragment::class.java.simpleName,
            PremiumFragment::class.java.simpleName -> {
                showNavigation(false)
            }
            else -> {
                showNavigation(true)
            }

        }
    }

    // Shows the first entry of the timeline stack after clearOthersFrist and brings the bottom bar
    // back.
    fun gotoTimelineTop() {
        stackFragmentTimeLine.clearOthersFrist()
        replaceFragment(stackFragmentTimeLine.first(), R.id.container)
        showNavigation(true)
    }

    // Each tab follows the same steps. Tapping the active tab while deeper in its stack resets to
    // the root, showing a tab whose root is not on screen brings up its top entry, and tapping
    // while the root is on screen scrolls it up. Returning false for guests keeps the previous
    // item selected and shows the login prompt. Both masks are cleared on every tap.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        viewModel.isShowMask.set(false)
        viewModel.isShowMaskBottomBar.set(false)
        return when (item.itemId) {
            R.id.navigation_time_line -> {
                val currentFragment = peek(R.id.container)
                // Example: on the timeline tab with PreviewNoteFragment on screen, gotoTimelineTop
                // shows the root. currentFragment still holds the old screen, so the next branch
                // shows last(), which after the reset is the same root.
                if (currentTab == TAB_TIME_LINE && currentFragment !is TimeLineFragment) {
                    gotoTimelineTop()
                }

                if (currentFragment !is TimeLineFragment) {
                    replaceFragment(stackFragmentTimeLine.last(), R.id.container)
                    currentTab = TAB_TIME_LINE
                    handleFloatingBar()
                } else {
                    currentFragment.goToTop()
                }
                return true
            }

            R.id.navigation_note -> {
                if (isSkipLogin) {
                    goToLogin()
                    return false
                }

                // The note root is created on the first visit to this tab.
                if (stackFragmentNote.size() == 0) stackFragmentNote.push(NoteMenuFragment())
                val currentFragment = peek(R.id.container)
                if (currentTab == TAB_NOTE && currentFragment !is NoteMenuFragment) {
                    stackFragmentNote.clearOthersFrist()
                    replaceFragment(stackFragmentNote.first(), R.id.container)
                }

                if (currentFragment !is NoteMenuFragment) {
                    replaceFragment(stackFragmentNote.last(), R.id.container)
                    currentTab = TAB_NOTE
                    handleFloatingBar()
                } else {
                    currentFragment.goToTop()
                }
                return true
            }

            R.id.navigation_menu -> {

                // The menu tab has no guest check, matching the guest rule in pushFragment.
                if (stackFragmentMenu.size() == 0) stackFragmentMenu.push(MenuFragment())

                if (currentTab == TAB_MENU && peek(R.id.container) !is MenuFragment) {
                    stackFragmentMenu.clearOthersFrist()
                    replaceFragment(stackFragmentMenu.first(), R.id.container)
                }

                // peek is read again here, so after a reset the root already on screen is not
                // replaced a second time.
                if (peek(R.id.container) !is MenuFragment) {
                    replaceFragment(stackFragmentMenu.last(), R.id.container)
                }

                currentTab = TAB_MENU
                handleFloatingBar()
                true
            }

            R.id.navigation_chat -> {
                if (isSkipLogin) {
                    goToLogin()
                    return false
                }

                if (stackFragmentChat.size() == 0) stackFragmentChat.push(ConversionFragment())

                if (currentTab == TAB_CHAT && peek(R.id.container) !is ConversionFragment) {
                    stackFragmentChat.clearOthersFrist()
                    replaceFragment(stackFragmentChat.first(), R.id.container)
                }

                if (peek(R.id.container) !is ConversionFragment) {
                    replaceFragment(stackFragmentChat.last(), R.id.container)
                }

                currentTab = TAB_CHAT
                handleFloatingBar()
                return true
            }

            R.id.navigation_my_page -> {
                if (isSkipLogin) {
                    goToLogin()
                    return false
                }

                // While the tutorial runs, My Page opens with the mask shown and the bottom-bar
                // mask hidden.
                if (MandalaDataManager.isShowMandalaTutorial) {
                    viewModel.isShowMask.set(true)
                    viewModel.isShowMaskBottomBar.set(false)
                }

                if (stackFragmentMyPage.size() == 0) stackFragmentMyPage.push(MyPageFragment())

                if (currentTab == TAB_MY_PAGE && peek(R.id.container) !is MyPageFragment) {
                    stackFragmentMyPage.clearOthersFrist()
                    replaceFragment(stackFragmentMyPage.first(), R.id.container)
                }

                if (peek(R.id.container) !is MyPageFragment) {
                    replaceFragment(stackFragmentMyPage.last(), R.id.container)
                }

                currentTab = TAB_MY_PAGE
                handleFloatingBar()
                true
            }

            else -> false
        }
    }

    // Only reveals the prompt layout; LoginActivity opens from its login button.
    fun goToLogin() {
        layoutPreLogin.visibility = View.VISIBLE
        layoutPreLogin.startAnimation(animShow)
    }

    // A successful premium result opens PremiumFragment and stops there. Other results go to the
    // visible fragment if it is one of the screens that handle them and is still added.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RESULT_CODE_GO_PREMIUM && resultCode == Activity.RESULT_OK) {
            this@MainActivity.pushFragment(PremiumFragment())
            return
        }

        val currentFragment = peek(R.id.container)
        val simpleName = currentFragment.javaClass.simpleName
        // The edit-profile and mandala-setting handoffs apply only on the My Page tab.
        if (currentTab == TAB_MY_PAGE
                && currentFragment is EditProfileFragment
                && currentFragment.isAdded) {
            val mainFragment = peek(R.id.container)
            (mainFragment as EditProfileFragment).onFragmentResult(requestCode, resultCode, data)
        }

        if (currentTab == TAB_MY_PAGE
                && currentFragment is MandalaSettingFragment
                && currentFragment.isAdded) {
            val mainFragment = peek(R.id.container)
            (mainFragment as MandalaSettingFragment).onFragmentResult(requestCode, resultCode, data)
        }

        // These three match by simple name on any tab; the second peek returns the same fragment
        // checked above, so the cast holds.
        if (simpleName == NoteCreateFragment::class.java.simpleName
                && currentFragment.isAdded) {
            val mainFragment = peek(R.id.container)
            (mainFragment as NoteCreateFragment).onFragmentResult(requestCode, resultCode, data)
        }

        if (simpleName == AdviceCreateFragment::class.java.simpleName
                && currentFragment.isAdded) {
            val mainFragment = peek(R.id.container)
            (mainFragment as AdviceCreateFragment).onFragmentResult(requestCode, resultCode, data)
        }

        if (simpleName == ChatFragment::class.java.simpleName
                && currentFragment.isAdded) {
            val mainFragment = peek(R.id.container)
            (mainFragment as ChatFragment).onFragmentResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Back is blocked while the mandala tutorial is shown on My Page
        if (MandalaDataManager.isShowMandalaTutorial && !isSkipLogin && currentTab == TAB_MY_PAGE) return
        if (currentTab == TAB_TIME_LINE) {
            handlerBack(stackFragmentTimeLine)
        } else if (currentTab == TAB_MENU) {
            handlerBack(stackFragmentMenu)
        } else if (currentTab == TAB_NOTE) {
            handlerBack(stackFragmentNote)
        } else if (currentTab == TAB_CHAT) {
            handlerBack(stackFragmentChat)
        } else if (currentTab == TAB_MY_PAGE) {
            handlerBack(stackFragmentMyPage)
        }
    }

    // Back is ignored while the loading overlay is visible. With more than one entry, the top gets
    // onPopFragment before it is popped, and the new top is shown with its bottom-bar state. A
    // root-only stack finishes the activity. Any exception in these steps is swallowed.
    private fun handlerBack(current: FragmentUtils) {
        if (binding.rlDialogContainer.visibility == View.VISIBLE) {
            return
        }
        try {
            if (current.size() > 1) {
                //Call on POP
                current.last().onPopFragment()

                current.pop()
                // Runs after the pop so the floating button reflects the new stack size.
                handleFloatingBar()
                val fragment = current.last()
                val simpleNameClass = fragment.javaClass.simpleName
                checkFragmentToHandlerNavigation(simpleNameClass)
                replaceFragment(fragment, R.id.container)
            } else {
                finish()
            }
        } catch (e: Exception) {

        }

    }


    // Registers SendBird connection and channel handlers with empty bodies under the IDs onPause
    // removes.
    private fun registerConnectionHandler() {
        SendBird.addConnectionHandler(connectionHandlerId, object : SendBird.ConnectionHandler {
            override fun onReconnectStarted() {
            }

            override fun onReconnectSucceeded() {
            }

            override fun onReconnectFailed() {
            }
        })
        SendBird.addChannelHandler(CHANNEL_HANDLER_ID, object : SendBird.ChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel?, message: BaseMessage?) {
            }
        })
    }

    // Tints the view with a fixed color at 0.2 transparency and applies the shared border color,
    // corner radius and stroke settings.
    private fun setBackGroundView(view: View) {
        val transparentColor = BackgroundView().createTransparentColor(Color.parseColor("#FF4081"), 0.2f)
        view.background = BackgroundView.setBackground(view, transparentColor, borderColor, cornerRadius, borderStroke)
    }

    // Fades alpha from minAlpha to maxAlpha and back while rotating the property named by
    // orientation from startAngle to endAngle. The cycle repeats forever, each one lasting
    // duration ms. Example: with the defaults, a 0 to 180 degree flip takes 1000 ms.
    private fun animateAnimatorSetSample(target: ImageView) {
        val animators = ArrayList<Animator>()

        val firstAnim = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("alpha", minAlpha, maxAlpha, minAlpha),
                PropertyValuesHolder.ofFloat(orientation, startAngle, endAngle))

        firstAnim.duration = duration.toLong()
        firstAnim.interpolator = AccelerateDecelerateInterpolator()
        firstAnim.repeatCount = ObjectAnimator.INFINITE

        animators.add(firstAnim)

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(animators)
        animatorSet.start()
    }

    // Index of the image currently shown by repeatChangeImages, kept across runs of its runnable.
    private var counter = 0
    private lateinit var handler: Handler
    private lateinit var r: Runnable

    // Swaps the image every duration ms. The runnable reposts itself before the swap, so a failed
    // swap does not stop the cycle. Example: with two entries numberImageList is 1, so counter
    // goes 0 to 1, then resets to 0, alternating.
    private fun repeatChangeImages(image: ImageView) {
        val imageList = ArrayList<Int>()
        imageList.add(R.mipmap.ic_loading)
        imageList.add(R.mipmap.ic_loading)

        val numberImageList = imageList.size - 1

        handler = Handler()
        r = object : Runnable {
            override fun run() {
                handler.postDelayed(this, duration.toLong())
                try {
                    if (numberImageList == counter) {
                        counter = 0
                        image.setImageResource(imageList[counter])
                    } else {
                        counter++
                        image.setImageResource(imageList[counter])
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.e("image null error", "Try to set imageList!")
                }

            }
        }
        handler.postDelayed(r, duration.toLong())
    }

    // Locks on the activity instance, as does dissDialogLoading, so show and hide never run at the
    // same time.
    @Synchronized
    fun showDialogLoading() {
        binding.rlDialogContainer.visibility = View.VISIBLE
    }

    @Synchronized
    fun dissDialogLoading() {
        binding.rlDialogContainer.visibility = View.GONE
    }

    // Fixed ID so each add in registerConnectionHandler matches the remove in onPause.
    private val connectionHandlerId: String
        get() = "CONNECTION_HANDLER_MAIN_ACTIVITY"

    // Both outcomes of posting the push token are ignored.
    override fun postFirebaseTokenAndDeviceIdError() {}

    override fun postFirebaseTokenAndDeviceIdSuccess() {}

    // The TAB_ values are the ones stored in currentTab. BUNDLE_SKIP_LOGIN is the extra read by
    // getBundle and written by startNewMain.
    companion object {
        const val BUNDLE_SKIP_LOGIN = "bundle.skip.login"
        const val CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHANNEL_LIST_MAIN"
        const val TAB_TIME_LINE = 0
        const val TAB_MENU = 1
        const val TAB_NOTE = 2
        const val TAB_CHAT = 3
        const val TAB_MY_PAGE = 4
    }
}
