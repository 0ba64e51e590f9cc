/*
 * Drives one note screen that creates, edits or shows a note whose body is built at runtime from a
 * server-provided pattern of groups and inputs. onViewActive reads the arguments, settles
 * modeScreen, and asks NoteCreateViewModel for either the pattern or the saved note. The navigator
 * callbacks then build the input rows, fill the fixed fields and request option lists for select
 * inputs, which getAppConfigSuccess fills later. clickCreate reads every generated view from
 * hashMap, validates it, and then posts, puts or first uploads the attachment, depending on
 * modeScreen and pathFile. Attachments come either from camera events on Stream or from a gallery
 * pick handled by onFragmentResult, after a permission sequence counted in countOnGranted.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import co.bribemex.my.library.Action1
import co.bribemex.my.library.Action2
import co.bribemex.my.library.Action3
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.event.EventSource
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.layout.UILinearLayout
import co.bribemex.my.library.ui.spinner.UISpinner
import co.bribemex.my.library.ui.view.UIContext
import co.bribemex.my.library.ui.view.UITextView
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.Logger
import co.bribemex.my.library.widget.MyDatePickerDialog
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentNoteCreateBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.model.AppConfigItemObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.permission.Permission
import co.jp.selvanex.slash.system.isVideoFile
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.SpinnerAppConfigAdapter
import co.jp.selvanex.slash.ui.main.SpinnerSelectTextAdapter
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.NoteDataInput
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.NoteDataPushObj
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.NoteInput
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag.HashTagFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag.HashTagModel
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumFragment
import co.jp.selvanex.slash.ui.main.preview.PreviewActivity
import co.jp.selvanex.slash.util.DateTimeUtil
import co.jp.selvanex.slash.util.FileUtil
import co.jp.selvanex.slash.util.RealPathUtil
import co.jp.selvanex.slash.util.Utils
import co.jp.selvanex.slash.widget.dialog.DialogSelectCameraGallery
import co.jp.selvanex.slash.widget.hash_tag.TagView
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import java.io.File
import java.util.Calendar

/**
 * Acts as the navigator for NoteCreateViewModel, which reports results through the overridden
 * callbacks. It is also the Action3 date callback for MyDatePickerDialog, which hands back the
 * TextView passed to showDatePickerDialog.
 */
class NoteCreateFragment : BaseFragment<FragmentNoteCreateBinding, NoteCreateViewModel>(), NoteCreateNavigator,
    Action3<DatePicker, Calendar, Any> {

    /**
     * Stores the camera, storage and audio permission flags: they are set to true when the bottom
     * sheet opens and to false when a permission callback comes back denied.
     */
    private val sharedPreferencesUtil: SharedPreferencesUtil by inject()

    internal var weight: String? = null
    internal var bodyFat: String? = null

    companion object {
        const val BUNDLE_ID_INPUT = "bundle.id.input"
        const val BUNDLE_ID_PATTERN = "bundle.id.pattern"
        const val BUNDLE_TEMPLATE_IS_PREMIUM = "bundle.template.is.premium"

        //1. tạo note
        //2. edit note
        //3. view detail note
        const val BUNDLE_SET_MODE = "bundle.set.mode"

        /**
         * Mode 5 is only an entry value: onViewActive turns it into MODE_VIEW after hiding the
         * action-bar icon, so the icon that switches to editing is never shown. MODE_QUICK_CREATE
         * behaves like MODE_CREATE everywhere except in handlerCreateSuccess.
         */
        const val MODE_VIEW_NOT_EDIT = 5
        const val MODE_QUICK_CREATE = 4
        const val MODE_CREATE = 1
        const val MODE_EDIT = 2
        const val MODE_VIEW = 3

        //Permission
        const val MY_REQUEST_CODE_GALLERY = 101
        const val MY_REQUEST_CODE_AUDIO = 102
        /**
         * These what codes only label the messages; handlerShowBottomSheet ignores msg.what and
         * looks at countOnGranted alone.
         */
        const val WHAT_CODE_GALLERY_ON_GRANTED = 103
        const val WHAT_CODE_AUDIO_ON_GRANTED = 104
    }

    /**
     * Routes both grant paths through one gate: the sheet opens only once countOnGranted has
     * reached 2, that is, once camera/storage and audio have both been counted as granted since
     * clickLayoutFile last reset the count.
     */
    private val handlerShowBottomSheet = object : Handler() {
        override fun handleMessage(msg: Message) {
            Logger.d("NoteCreateFragment, countOnGranted: $countOnGranted")
            when {
                countOnGranted >= 2 -> showBottomSheet()
                else -> return
            }
        }
    }

    /**
     * Marks all three permissions as granted in preferences, then shows DialogSelectCameraGallery
     * and routes its string actions. A camera capture finishes through the Stream listeners
     * subscribed in onViewActive. A gallery pick is handled by onFragmentResult under
     * MY_REQUEST_CODE_GALLERY.
     */
    private fun showBottomSheet() {
        sharedPreferencesUtil.put(PRE_PERMISSION_CAMERA, true)
        sharedPreferencesUtil.put(PRE_PERMISSION_STORAGE, true)
        sharedPreferencesUtil.put(PRE_PERMISSION_AUDIO, true)
        val bottomSheetDialog =
            DialogSelectCameraGallery()
        bottomSheetDialog.show(
            childFragmentManager,
            bottomSheetDialog.javaClass.simpleName
        )
        // The listener is attached after show(), and any unrecognised action string is ignored.
        // checkDoubleClick drops rapid repeat taps before any branch runs.
        bottomSheetDialog.actionClick = object : Action1<String> {
            override fun invoke(out: String) {
                if (checkDoubleClick()) return
                when (out) {
                    "click.camera" -> {
                        // Starting the camera goes through MainActivity. The captured path is
                        // later read from AppManager by the Stream listeners, not returned here.
                        activity?.let { (it as MainActivity).startCamera() }
                        bottomSheetDialog.dismiss()
                    }

                    "click.gallery" -> {
                        // The pick is launched from the activity rather than the fragment, so the
                        // activity receives the result first.
                        val intent =
                            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intent.type = PICK_GALLERY_IMAGE_OR_VIDEO
                        (activity as MainActivity).startActivityForResult(intent, MY_REQUEST_CODE_GALLERY)
                        bottomSheetDialog.dismiss()
                    }

                    "click.cancel" -> bottomSheetDialog.dismiss()
                }
            }
        }
    }

    /**
     * Shows a two-button dialog. The positive action opens this app's system settings page, where
     * permissions can be changed by hand; the negative action only dismisses the dialog.
     */
    private fun showDialogGotoAppInfo(message: String) {
        activity?.let {
            DialogUtils.showDialog(
                activity!!, message, getString(R.string.next_chosse),
                getString(R.string.cancel_chosse),
                DialogInterface.OnClickListener { _, _ ->
                    // open the app's system settings page
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", it.packageName, null)
                    )
                    it.startActivity(intent)
                },
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    /**
     * Camera and storage are requested together under MY_REQUEST_CODE_GALLERY, the same code that
     * onFragmentResult uses for the gallery pick. Audio has its own request code.
     */
    private val permission: Permission by lazy {
        Permission(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            MY_REQUEST_CODE_GALLERY
        )
    }
    private val permissionAudio: Permission by lazy {
        Permission(arrayOf(Manifest.permission.RECORD_AUDIO), MY_REQUEST_CODE_AUDIO)
    }
    /**
     * Counts grants within one attach attempt. clickLayoutFile resets it to 0, and both
     * clickLayoutFile and onRequestPermissionsResult raise it by one for each granted group.
     */
    private var countOnGranted = 0

    /**
     * Each Permission object is handed every callback and interprets the same requestCode and
     * grantResults itself, so both when blocks below run on each callback. For example,
     * camera/storage granted while audio is already granted adds 2 in the first block, and the
     * handler opens the sheet.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //Result response gallery -  camera (0: granted, 1: denied)
        val result = permission.onRequestPermissionsResult(
            this@NoteCreateFragment, requestCode, grantResults)
        when (result.result) {
            0 ->{
                countOnGranted++
                // permission audio
                val resultAudio = permissionAudio.check(this@NoteCreateFragment)
                // After camera/storage is granted, the audio state is checked. Result 1 shows the
                // settings dialog instead of opening the sheet.
                when (resultAudio.result) {
                    0 -> {
                        countOnGranted++
                        handlerShowBottomSheet.sendEmptyMessage(WHAT_CODE_GALLERY_ON_GRANTED)
                    }

                    1 ->{
                        showDialogGotoAppInfo(getString(R.string.permission_audio))
                    }
                }
            }

            // A camera/storage denial only clears the stored flags; this path shows no dialog.
            1 ->{
                // Removed Permisson all camera and gallery
                sharedPreferencesUtil.put(PRE_PERMISSION_CAMERA, false)
                sharedPreferencesUtil.put(PRE_PERMISSION_STORAGE, false)
            }
        }

        //Result response Audio
        val resultAudio = permissionAudio.onRequestPermissionsResult(
            this@NoteCreateFragment, requestCode, grantResults)
        // A granted audio result adds one more to the count. Whether the sheet opens still depends
        // on camera/storage having been counted earlier in the same attempt.
        when (resultAudio.result) {
            0 ->{
                countOnGranted++
                handlerShowBottomSheet.sendEmptyMessage(WHAT_CODE_AUDIO_ON_GRANTED)
            }

            1 ->{
                sharedPreferencesUtil.put(PRE_PERMISSION_AUDIO, false)
            }
        }
    }

    /**
     * Maps every generated NoteInput to its input view, which is null for H1 and for unknown
     * types. clickCreate reads values from it, and the MODE_VIEW branch of clickCreate re-enables
     * its views. Because this is a HashMap, its iteration order is not the on-screen order.
     */
    private val hashMap: HashMap<NoteInput, View?> = hashMapOf()

    //hashMapOptionKey hỗ trợ tìm kiếm option của từng view(spinner)...
    //ItemTypeSelect: value: giá trị muốn tự động select, view: đối tượng view kiểu spinner
    private val hashMapOptionKey: HashMap<String, ItemTypeSelect> = hashMapOf()
    /**
     * Holds the option keys of all select inputs, each followed by a comma as the views are built.
     * iniViewWhenCallApi drops the last comma before requesting configs; for example, keys A and B
     * give "A,B," and then "A,B".
     */
    private var optionKey = ""
        get() = field

    private var disposableImage: Disposable? = null
    private var disposableVideo: Disposable? = null

    val viewModel: NoteCreateViewModel by inject()

    /**
     * -1 marks an id that was not supplied. idStep and idInput are compared with it to choose the
     * screen mode in onViewActive.
     */
    private val idFake = -1
    private var idNote = idFake
    /**
     * Public, so it can be preset before the view activates. It is also set by the step spinner
     * and by a loaded note, and it is sent as the step id on submit.
     */
    var idStep = idFake
    private var idInput = idFake //note ở lịch sử
    private var idTheme = idFake
    /**
     * getBundle overwrites this whenever arguments exist. If the mode key is absent it becomes -1,
     * which matches no branch of the final mode when in onViewActive unless idStep or idInput
     * changes it first.
     */
    private var modeScreen = MODE_CREATE

    private lateinit var adapterLessonType: SpinnerAppConfigAdapter
    private lateinit var adapterPrivacy: SpinnerAppConfigAdapter

    private var isRecordVideo = false //true: quay video; false: chụp ảnh

    /**
     * Local path of an attachment picked or captured in this session. When it is non-empty, submit
     * uploads it through getFileUrl instead of posting or putting directly, and preview uses it
     * before any server URL.
     */
    private var pathFile: String? = null
    /**
     * Read from the arguments and sent as isPremium only when creating; an edit sends null.
     */
    private var templatePremium = 0

    /**
     * Server id of the note's existing attachment, sent back on submit. clickDelete clears it, and
     * it decides whether the delete button appears after switching to edit.
     */
    private var attachmentId: Int? = null

    /**
     * Length cap applied through InputFilter to the text, text-area and number inputs.
     */
    private val maxText = 600


    override fun setupViewModel(): NoteCreateViewModel {
        return viewModel
    }

    /**
     * Step order matters here. The privacy spinner is filled before the note request so that
     * getNoteInputSuccess finds its adapter. The lesson spinner instead waits for the
     * CONFIG_LESSON_TYPE config response.
     */
    override fun onViewActive() {
        setupUI(binding!!.root)

        // Starts with no tag selected and a fresh clone, so selections left by an earlier screen
        // do not carry over.
        MandalaDataManager.setUnSelectAllHashTags()
        cloneHashTag()

        // Must run before the mode checks below because it sets modeScreen, idInput and idTheme.
        getBundle()
        iniSpinnerTarget()
        iniSpinnerPrivacy()
        binding!!.cbNoteCreateComplete.setTextColor(resources.getColor(R.color.colorGray, null))
        // Today's date is shown first; in view and edit modes, iniViewWhenCallApi replaces it with
        // the note's createdAt.
        requireView().findViewById<TextView>(R.id.tvNoteCreateDate).text =
            DateTimeUtil.getDateFromCalendar(Calendar.getInstance())

        // Lesson types arrive asynchronously through getAppConfigSuccess, which builds
        // adapterLessonType.
        viewModel.getConfig(activity as BaseActivity<*, *>, CONFIG_LESSON_TYPE)

        // Edit opened directly: the done icon and the edit title are shown, and the target/step
        // selector row is hidden.
        if (modeScreen == MODE_EDIT) {
            requireView().findViewById<ImageView>(R.id.ivActionBarIcon).setImageResource(R.mipmap.ic_done_active)
            requireView().findViewById<TextView>(R.id.btnBack).text =
                getString(R.string.note_edit_title)
            requireView().findViewById<ImageView>(R.id.ivActionBarIcon).visibility = VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llNoteCreateSelect).visibility = GONE

        } else if (modeScreen == MODE_VIEW_NOT_EDIT) {
            requireView().findViewById<TextView>(R.id.btnBack).text =
                getString(R.string.note_preview_title)
            requireView().findViewById<ImageView>(R.id.ivActionBarIcon).setImageResource(R.mipmap.ic_edit_1)
            requireView().findViewById<ImageView>(R.id.ivActionBarIcon).visibility = GONE
            requireView().findViewById<LinearLayout>(R.id.llNoteCreateSelect).visibility = GONE

            // View-only entry collapses into MODE_VIEW. With the action-bar icon gone, that icon
            // cannot be used to switch to edit.
            modeScreen = MODE_VIEW
        } else {
            requireView().findViewById<ImageView>(R.id.ivActionBarIcon).visibility = VISIBLE
            // A preset idStep means a note is being created for a known step. The previous note
            // for that step is fetched so that its next target can prefill today's target (see
            // getNoteLastSuccess).
            if (idStep > idFake) {
                requireView().findViewById<ImageView>(R.id.ivActionBarIcon).setImageResource(R.mipmap.ic_done_active)
                requireView().findViewById<TextView>(R.id.btnBack).text =
                    getString(R.string.note_create_title_actionbar)
                modeScreen = MODE_CREATE
                activity?.let { viewModel.getNoteLastDetail(it as BaseActivity<*, *>, idStep) }
            }

            // A history note id switches the screen to view mode, overriding the step case above
            // when both are set.
            if (idInput > idFake) {
                requireView().findViewById<TextView>(R.id.btnBack).text =
                    getString(R.string.note_preview_title)
                requireView().findViewById<ImageView>(R.id.ivActionBarIcon).setImageResource(R.mipmap.ic_edit_1)
                requireView().findViewById<LinearLayout>(R.id.llNoteCreateSelect).visibility = GONE
                modeScreen = MODE_VIEW
            }

            // Only the create modes show the target/step selector row.
            if (modeScreen == MODE_CREATE || modeScreen == MODE_QUICK_CREATE) {
                requireView().findViewById<LinearLayout>(R.id.llNoteCreateSelect).visibility = VISIBLE
                requireView().findViewById<ImageView>(R.id.ivActionBarIcon).setImageResource(R.mipmap.ic_done_active)
                requireView().findViewById<TextView>(R.id.btnBack).text =
                    getString(R.string.note_create_title_actionbar)
            }
        }

        // Registers this fragment to receive the view model's success and error callbacks.
        viewModel.setNavigator(this)

        // The create modes load the pattern by idTheme with the attachment area visible and no
        // delete button. Edit and view load the saved note by idInput. Any other mode loads
        // nothing.
        when (modeScreen) {
            MODE_CREATE, MODE_QUICK_CREATE -> {
                viewModel.isShowBtnDeleteFile.set(false)
                viewModel.isVisibleLayoutFile.set(true)
                viewModel.getNotePatternDetail(activity as BaseActivity<*, *>, idTheme)
            }

            MODE_EDIT, MODE_VIEW -> {
                viewModel.getNoteInputDetail(activity as BaseActivity<*, *>, idInput)
            }
        }

        // Locks the fixed fields in view mode; setTypeEditText locks each dynamic input
        // separately.
        checkEnableViewLocal(modeScreen != MODE_VIEW)
        initLogicCheckComplete()

        // Camera results arrive as Boolean events. Only true is acted on, and only while the
        // fragment is added; a null capture path leaves the current attachment unchanged.
        val action: (Boolean) -> Unit = {
            if (isAdded && it) {
                val path = AppManager.pathImageCapture
                if (path != null) {
                    isRecordVideo = false
                    showImage(path)
                }
                Stream.removeEvent(EventSource.BEHAVIOR)
            }
        }

        // Unsubscribing first keeps a single listener per event, even when onViewActive runs again
        // on a cached view.
        disposableImage?.let { Stream.unSubscribe(it) }
        disposableImage = Stream.listen<Boolean>(EVENT_NOTE_CAPTURE_IMAGE_DONE, EventSource.BEHAVIOR) {
            action.invoke(it)
        }

        // Same as the image handler, but it reads the video path and marks the attachment as
        // video. That selects TYPE_VIDEOS on submit and the video extra in preview.
        val action1: (Boolean) -> Unit = {
            if (isAdded && it) {
                val path = AppManager.pathRecordVideo
                if (path != null) {
                    isRecordVideo = true
                    showImage(path)
                }
                Stream.removeEvent(EventSource.BEHAVIOR)
            }
        }

        disposableVideo?.let { Stream.unSubscribe(it) }
        disposableVideo = Stream.listen<Boolean>(EVENT_NOTE_RECORD_VIDEO_DONE, EventSource.BEHAVIOR) {
            action1.invoke(it)
        }

        // An empty click listener makes the mask clickable. While checkEnableViewLocal shows it in
        // view mode, it takes taps meant for the controls beneath it.
        requireView().findViewById<ImageView>(R.id.ivNoteCreateMask).setOnClickListener {}

        // Before the tag picker opens, the current chips are written back into MandalaDataManager
        // so HashTagFragment starts from them. onResumeView reads the selection back.
        binding!!.clNoteCreateHashTags.setOnClickListener {
            if (checkDoubleClick()) return@setOnClickListener
            checkTagsIsSelect()
            activity?.let {
                (it as MainActivity).pushFragment(HashTagFragment())
            }
        }

        // The action-bar icon drives clickCreate, which submits or, in view mode, switches the
        // screen to edit.
        compositeDisposable.add(binding!!.ivActionBarIcon.reactiveClick {
            clickCreate()
        })
    }

    /**
     * Only runs when arguments exist; otherwise the field defaults stay (MODE_CREATE and ids of
     * -1).
     */
    private fun getBundle() {
        arguments?.let {
            templatePremium = it.getInt(BUNDLE_TEMPLATE_IS_PREMIUM, 0)
            idInput = it.getInt(BUNDLE_ID_INPUT, idFake)
            idTheme = it.getInt(BUNDLE_ID_PATTERN, idFake)
            modeScreen = it.getInt(BUNDLE_SET_MODE, idFake)
        }
    }

    /**
     * Fills the target spinner from the cached target steps, and choosing a target rebuilds the
     * step spinner from that target's steps. With no targets, neither spinner gets an adapter and
     * idStep keeps its current value.
     */
    private fun iniSpinnerTarget() {
        val dataTarget = MandalaDataManager.dataTargetStep
        if (dataTarget.size == 0) return

        val lstTarget: ArrayList<String> = arrayListOf()
        for (item in dataTarget) {
            lstTarget.add(item.target)
        }

        activity?.let {
            val adapter = SpinnerSelectTextAdapter()
            adapter.setData(it, lstTarget)
            adapter.background = it.getColor(R.color.colorBackGround_2)
            requireView().findViewById<Spinner>(R.id.spinnerNoteCreateTarget).setPopupBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT))
            requireView().findViewById<Spinner>(R.id.spinnerNoteCreateTarget).adapter = adapter
            requireView().findViewById<Spinner>(R.id.spinnerNoteCreateTarget).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                        // p2 indexes dataTargetStep directly, which relies on the adapter list
                        // having been built in the same order.
                        iniSpinnerStep(MandalaDataManager.dataTargetStep[p2].listStep)
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {}
                }
        }
    }

    /**
     * Each step choice writes its id to idStep, which clickCreate sends. The listener captures
     * data, so each target change installs a new adapter and a new listener.
     */
    private fun iniSpinnerStep(data: ArrayList<MandalaDataManager.StepObj>) {
        val lst: ArrayList<String> = arrayListOf()
        for (item in data) {
            lst.add(item.name)
        }

        activity?.let {
            val adapter = SpinnerSelectTextAdapter()
            adapter.setData(it, lst)
            adapter.background = it.getColor(R.color.colorBackGround_2)
            requireView().findViewById<Spinner>(R.id.spinnerNoteCreateStep).setPopupBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT))
            requireView().findViewById<Spinner>(R.id.spinnerNoteCreateStep).adapter = adapter
            requireView().findViewById<Spinner>(R.id.spinnerNoteCreateStep).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                        idStep = data[p2].id
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {}
                }
        }
    }

    /**
     * Built only when the lesson-type config arrives. setSelectPositionLesson needs this to have
     * run; getNoteInputSuccess checks that through the spinner's adapter.
     */
    private fun iniSpinnerLessonType(data: ArrayList<AppConfigItemObj>) {
        adapterLessonType = SpinnerAppConfigAdapter()
        activity?.let {
            adapterLessonType.setData(it, data)
            adapterLessonType.background = it.getColor(R.color.colorBackGround_2)
            requireView().findViewById<Spinner>(R.id.spinnerNoteCreateLesson).setPopupBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT))
            requireView().findViewById<Spinner>(R.id.spinnerNoteCreateLesson).adapter =
                adapterLessonType
        }
    }

    /**
     * Linear search by id; if nothing matches, the spinner keeps its current selection.
     */
    private fun setSelectPositionLesson(id: Int) {
        for (i in 0 until adapterLessonType.dataSet.size) {
            if (adapterLessonType.dataSet[i].id == id) {
                requireView().findViewById<Spinner>(R.id.spinnerNoteCreateLesson).setSelection(i)
                break
            }
        }
    }

    /**
     * Three fixed privacy choices in the order public, friends only, only me.
     * setSelectPositionPrivacy matches a saved note's code against them.
     */
    private fun iniSpinnerPrivacy() {
        val lstPrivacy: ArrayList<AppConfigItemObj> = arrayListOf()
        lstPrivacy.add(
            AppConfigItemObj(
                PRIVACY_PUBLIC, getString(R.string.ds12)
            )
        )
        lstPrivacy.add(
            AppConfigItemObj(
                PRIVACY_ONLY_FRIENDS, getString(R.string.ds13)
            )
        )
        lstPrivacy.add(
            AppConfigItemObj(
                PRIVACY_ONLY_ME, getString(R.string.ds14)
            )
        )
        adapterPrivacy = SpinnerAppConfigAdapter()
        activity?.let {
            adapterPrivacy.setData(it, lstPrivacy)
            adapterPrivacy.background = it.getColor(R.color.colorGray)
            requireView().findViewById<Spinner>(R.id.spinnerNoteCreatePrivacy).setPopupBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT))
            requireView().findViewById<Spinner>(R.id.spinnerNoteCreatePrivacy).adapter =
                adapterPrivacy
        }
    }

    /**
     * A null code leaves the current selection as it is, and an unknown code likewise changes
     * nothing.
     */
    private fun setSelectPositionPrivacy(code: String?) {
        if (code == null) return
        for (i in 0 until adapterPrivacy.dataSet.size) {
            if (adapterPrivacy.dataSet[i].code == code) {
                requireView().findViewById<Spinner>(R.id.spinnerNoteCreatePrivacy).setSelection(i)
                break
            }
        }
    }

    /**
     * Enables or disables every fixed control together, then applies two rules on top: the
     * complete checkbox stays disabled while today's target is empty, and a checked box locks
     * today's target. For example, enable = true with an empty target gives an enabled field but a
     * disabled checkbox.
     */
    private fun checkEnableViewLocal(enable: Boolean) {
        requireView().findViewById<TagView>(R.id.hashTagNoteCreate).setIsEnabled(enable)
        requireView().findViewById<ImageView>(R.id.ivNoteCreateMask).visibility =
            if (enable) GONE else VISIBLE
        binding!!.clNoteCreateHashTags.isEnabled = enable
        requireView().findViewById<Spinner>(R.id.spinnerNoteCreateTarget).isEnabled = enable
        requireView().findViewById<Spinner>(R.id.spinnerNoteCreateStep).isEnabled = enable
        requireView().findViewById<Spinner>(R.id.spinnerNoteCreateLesson).isEnabled = enable
        requireView().findViewById<Spinner>(R.id.spinnerNoteCreatePrivacy).isEnabled = enable
        requireView().findViewById<EditText>(R.id.ediNoteCreateTargetToday).isEnabled = enable
        requireView().findViewById<EditText>(R.id.ediNoteCreateTeacher).isEnabled = enable
        requireView().findViewById<EditText>(R.id.ediNoteCreateTargetNext).isEnabled = enable
        requireView().findViewById<CheckBox>(R.id.cbNoteCreateComplete).isEnabled = enable
        requireView().findViewById<ImageView>(R.id.ivNoteCreateImg).isEnabled = enable

        if (enable) {
            if (requireView().findViewById<EditText>(R.id.ediNoteCreateTargetToday).isEnabled
                && TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.ediNoteCreateTargetToday).text)
            ) {
                requireView().findViewById<CheckBox>(R.id.cbNoteCreateComplete).isEnabled = false
            }
        }

        // Runs in every mode, so a completed note keeps its target text locked even after
        // switching to edit.
        if (requireView().findViewById<CheckBox>(R.id.cbNoteCreateComplete).isChecked) {
            requireView().findViewById<EditText>(R.id.ediNoteCreateTargetToday).isEnabled = false
        }
    }

    /**
     * Links today's target and the complete checkbox in both directions. It is called from
     * onViewActive and again after each note load.
     */
    private fun initLogicCheckComplete() {
        binding!!.cbNoteCreateComplete.setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<EditText>(R.id.ediNoteCreateTargetToday).isEnabled =
                !isChecked

            // The field lock above still applies in view mode; only the colour and the check icon
            // are skipped, which is why getNoteInputSuccess styles a completed note itself.
            if (modeScreen == MODE_VIEW) return@setOnCheckedChangeListener

            if (isChecked) {
                binding!!.cbNoteCreateComplete.setTextColor(
                    resources.getColor(
                        R.color.colorTextWhite,
                        null
                    )
                )
                requireView().findViewById<ImageView>(R.id.ivNoteCreateComplete).visibility =
                    VISIBLE
            } else {
                binding!!.cbNoteCreateComplete.setTextColor(
                    resources.getColor(
                        R.color.colorGray,
                        null
                    )
                )
                requireView().findViewById<ImageView>(R.id.ivNoteCreateComplete).visibility = GONE
            }
        }

        requireView().findViewById<EditText>(R.id.ediNoteCreateTargetToday).addTextChangedListener(
            object : TextWatcher {
                // Whitespace-only text counts as empty; for example, "  " keeps the checkbox
                // disabled.
                override fun afterTextChanged(p0: Editable?) {
                    requireView().findViewById<CheckBox>(R.id.cbNoteCreateComplete).isEnabled =
                        requireView().findViewById<EditText>(R.id.ediNoteCreateTargetToday).text.toString()
                            .trim().isNotEmpty()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
    }

    /**
     * On return from HashTagFragment, rebuilds the chips from the selected entries of
     * hashTagClone, which keeps any tags created there. View mode is left untouched. When nothing
     * is selected, the chips stay cleared and the clone is not reset.
     */
    override fun onResumeView() {
        if (modeScreen == MODE_VIEW) return
        //tự Select hash tag
        val lstNew: List<HashTagModel> = MandalaDataManager.hashTagClone.filter {
            //trường hợp ở màn hình hash tag có tạo thêm TAG-> khi back lại sẽ giữ TAG đó
            it.isSelect
        }

        //xoá tất cả tag trên view
        requireView().findViewById<TagView>(R.id.hashTagNoteCreate).removeALlTag()

        if (lstNew.isEmpty()) return

        for (i in lstNew) {
            requireView().findViewById<TagView>(R.id.hashTagNoteCreate).addTag(i.name, null)
        }

        // After the chips are drawn, the clone is reset to the master list, which drops tags that
        // existed only in the clone.
        MandalaDataManager.hashTagClone.clear()
        MandalaDataManager.hashTagClone.addAll(MandalaDataManager.hashTag)
    }

    /**
     * Syncs the chips into MandalaDataManager. Master tags whose name matches a chip are marked
     * selected, and chip names missing from the master list are appended to the clone as
     * unselected entries. For example, chips A and B with only A in the master list leave A
     * selected and add a new B entry to the clone.
     */
    private fun checkTagsIsSelect() {
        val arrTag = requireView().findViewById<TagView>(R.id.hashTagNoteCreate).tagList

        if (arrTag.isEmpty()) {
            MandalaDataManager.setUnSelectAllHashTags()
            cloneHashTag()
            return
        }

        val hashTagAddToList = arrayListOf<String>()

        //set unselect tất cả hash tag
        MandalaDataManager.setUnSelectAllHashTags()

        //reset lại trạng thái select của hashTag
        for (i in arrTag) {
            var isHashTagExist = false
            for (j in MandalaDataManager.hashTag) {
                if (i.tagText == j.name) {
                    j.isSelect = true
                    isHashTagExist = true
                    break
                }
            }

            if (!isHashTagExist) {
                i.tagText?.let { hashTagAddToList.add(it) }
            }
        }

        //làm mới list clone
        cloneHashTag()
        //Nếu Tag trong list không tồn tại trong hashtag thì tạo mới Tag đó
        for (i in hashTagAddToList) {
            MandalaDataManager.hashTagClone.add(HashTagModel(i, false))
        }
    }

    /**
     * Fills hashTagClone with the same HashTagModel objects as hashTag, so the isSelect flags are
     * shared between the two lists; only list membership differs.
     */
    private fun cloneHashTag() {
        MandalaDataManager.hashTagClone.clear()
        MandalaDataManager.hashTagClone.addAll(MandalaDataManager.hashTag)
    }

    /**
     * Forwards the loading state to MainActivity's loading dialog; does nothing once detached.
     */
    override fun showDialog(isShow: Boolean) {
        if (activity == null) return
        if (isShow)
            (activity as MainActivity?)!!.showDialogLoading()
        else
            (activity as MainActivity?)!!.dissDialogLoading()
    }

    override fun clickBack() {
        activity?.let { (it as MainActivity).onBackPressed() }
    }

    /**
     * The create modes build the input rows straight from the pattern.
     */
    override fun getNotePatternDetailSuccess(detail: NoteItemObj) {
        iniViewWhenCallApi(detail)
    }

    /**
     * Loads a saved note for edit or view in this order: ids, attachment state, spinner
     * selections, teacher, input rows, tags, targets, then listeners and enablement. The order
     * lets checkEnableViewLocal see the filled target and checkbox.
     */
    override fun getNoteInputSuccess(detail: NoteItemObj) {
        if (!isAdded) return

        idNote = detail.id
        idStep = detail.stepId

        // A server attachment sets the thumbnail, the original URL used by preview, and the video
        // flag from its type. Any other type value leaves isVideo as it was.
        if (detail.attachment != null) {
            attachmentId = detail.attachment?.id

            detail.attachment?.type?.let { str ->
                viewModel.url.set(detail.attachment?.urlImageThumbnail)
                viewModel.urlOriginal = detail.attachment?.url
                if(str == TYPE_IMAGES) viewModel.isVideo.set(false)
                if(str == TYPE_VIDEOS) viewModel.isVideo.set(true)
            }

            viewModel.isVisibleLayoutFile.set(true)
        } else {
            // Without an attachment, the file area is hidden only in view mode, so edit can still
            // add one.
            attachmentId = null
            viewModel.isVisibleLayoutFile.set(modeScreen != MODE_VIEW)
        }

        // Delete is offered only outside view mode, and only when the attachment has a URL.
        if (modeScreen == MODE_VIEW) {
            viewModel.isShowBtnDeleteFile.set(false)
        } else {
            if (detail.attachment?.url == null) {
                viewModel.isShowBtnDeleteFile.set(false)
            } else {
                viewModel.isShowBtnDeleteFile.set(true)
            }
        }

        if (requireView().findViewById<Spinner>(R.id.spinnerNoteCreateLesson).adapter != null) {
            // A missing lesson id becomes 0 for the search.
            setSelectPositionLesson(detail.idLessonContent ?: 0)
        }

        if (requireView().findViewById<Spinner>(R.id.spinnerNoteCreatePrivacy).adapter != null) {
            setSelectPositionPrivacy(detail.privacy)
        }

        binding!!.ediNoteCreateTeacher.setText(detail.teacher ?: "")

        // idTheme is taken from the note, so a later edit submit sends the note's own theme.
        idTheme = detail.themeId
        iniViewWhenCallApi(detail)

        // The saved tags become chips here.
        detail.hasTags?.let {
            for (tag in it) {
                requireView().findViewById<TagView>(R.id.hashTagNoteCreate).addTag(tag, null)
            }
        }

        // In edit and view, today's and next targets go to their own fields; see setDataTarget.
        setDataTarget(detail.targetToday, detail.targetTomorrow, detail.targetTodayDone)

        initLogicCheckComplete()
        checkEnableViewLocal(modeScreen != MODE_VIEW)

        // In view mode the checked listener returns before styling, so the icon and colour are
        // applied here directly.
        if (detail.targetTodayDone) {
            requireView().findViewById<ImageView>(R.id.ivNoteCreateComplete).visibility = VISIBLE
            binding!!.cbNoteCreateComplete.setTextColor(
                resources.getColor(
                    R.color.colorTextWhite,
                    null
                )
            )

            requireView().findViewById<CheckBox>(R.id.cbNoteCreateComplete).isChecked = true
        }
    }

    /**
     * Prefills a new note for a known step: setDataTarget, in a create mode, moves the previous
     * note's next target into today's field and leaves the box unchecked.
     */
    override fun getNoteLastSuccess(detail: NoteLastObj) {
        if (!isAdded) return
        setDataTarget(detail.targetToday, detail.targetTomorrow, false)
        initLogicCheckComplete()
        checkEnableViewLocal(modeScreen != MODE_VIEW)
    }

    /**
     * The create modes put targetTomorrow into today's field; for example, a previous note with
     * next target "run 5 km" prefills today with "run 5 km". Other modes fill both fields from the
     * note. A null value leaves its field unchanged, and the checkbox is always set.
     */
    private fun setDataTarget(targetToday: String?, targetTomorrow: String?, targetTodayDone: Boolean) {
        if (!isAdded) return

        if (modeScreen == MODE_CREATE || modeScreen == MODE_QUICK_CREATE) {
            if (targetTomorrow != null)
                requireView().findViewById<EditText>(R.id.ediNoteCreateTargetToday).setText(
                    targetTomorrow.trim()
                )
        } else {
            if (targetTomorrow != null)
                requireView().findViewById<EditText>(R.id.ediNoteCreateTargetNext).setText(
                    targetTomorrow.trim()
                )
            if (targetToday != null)
                requireView().findViewById<EditText>(R.id.ediNoteCreateTargetToday).setText(
                    targetToday.trim()
                )
        }

        requireView().findViewById<CheckBox>(R.id.cbNoteCreateComplete).isChecked = targetTodayDone
    }

    /**
     * Shared by the pattern path and the saved-note path. It sets the note date in view/edit,
     * rebuilds the input rows, fills the body-fat and weight selects from cached master data, then
     * requests options for every select key.
     */
    private fun iniViewWhenCallApi(detail: NoteItemObj) {

        //date
        when (modeScreen) {
            MODE_VIEW, MODE_EDIT -> {
                // createdAt is parsed with an ISO-style UTC pattern; a null value is passed on as
                // an empty string.
                requireView().findViewById<TextView>(R.id.tvNoteCreateDate).text =
                    DateTimeUtil.getDateFromCalendar(
                        DateTimeUtil.getCalendar(
                            detail.createdAt ?: "",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                        )
                    )
            }
        }

        //tạo lists input
        activity?.let {
            val llNoteCreateContent =
                requireView().findViewById<LinearLayout>(R.id.llNoteCreateContent)
            createView(llNoteCreateContent, it, detail)

            // Body-fat and weight selects can be filled at once from AppManager.masterData. Each
            // item is wrapped as a one-value config keyed by its typeCode, and its min/max/step
            // define the range. Their keys stay in optionKey, so the server reply fills them
            // again.
            if ((hashMapOptionKey.containsKey(CONFIG_NOTE_BODY_FAT) || hashMapOptionKey.containsKey(
                    CONFIG_NOTE_WEIGHT
                )) && AppManager.masterData.isNotEmpty()
            ) {
                AppManager.masterData.forEach { item ->
                    val lts = arrayListOf(item)
                    setDataToViewIsTypeSelect(AppConfigObj(item.typeCode, lts))
                }
            }

            // optionKey is non-empty only if some select input had an option key.
            if (optionKey.isNotEmpty()) {
                optionKey = optionKey.substring(0, optionKey.length - 1)
                Logger.d("OPTION-KEY: $optionKey")
                viewModel.getConfig(it as BaseActivity<*, *>, optionKey)
            }
        }
    }

    //Lay tat ca cac item truyen vao list, duyet tat cac input va match key => add vao list
    //neu co nhieu hon 1 item thi tính width vs position de add object vao row
    private fun createView(rootView: LinearLayout, context: Context, detail: NoteItemObj) {
        // Requires detail.groups and detail.inputs to be non-null, since the !! throws otherwise.
        // Clearing the old rows first stops a second load from duplicating them.
        rootView.removeAllViews()
        val width1 = UIContext.dpToPx(context, 10f)
        for (group in detail.groups!!) {
            // Inputs are taken in each group's field order, and every input whose mapKey matches
            // is included. A group whose keys match no input adds no row.
            val mList: ArrayList<NoteInput> = arrayListOf()
            for (item in group.fields.split(",")) {
                detail.inputs!!.forEach {
                    if (item == it.mapKey)
                        mList.add(it)
                }
            }

            //add view => group 1 phan tu
            if (mList.size == 1) {
                // A group with one input gets a full-width vertical row with a 10dp top margin.
                val contentRow = UILinearLayout.add(rootView,
                    object : Action2<LinearLayout, LinearLayout.LayoutParams> {
                        override fun invoke(out1: LinearLayout, out2: LinearLayout.LayoutParams) {
                            out2.topMargin = width1
                        }
                    }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                contentRow.orientation = LinearLayout.VERTICAL

                addView(context, contentRow, mList[0])
            }

            //add view => group >1 phan tu
            if (mList.size > 1) {
                Logger.d("NOTE, inputs.size: ${mList.size}")
                // Packs the inputs into rows by width, treated as percentages: a row keeps taking
                // inputs until the next one would push it past 100, and that input starts a new
                // row. For example, widths 50, 30, 40 give rows [0,1] and [2]; widths 50, 50 give
                // one row [0,1], because exactly 100 still fits.
                var totalWidth = 0
                val pointStartAndEndDataInput: ArrayList<Int> = arrayListOf()
                val pointStartAndEndData: ArrayList<ArrayList<Int>> = arrayListOf()
                for (i in mList.indices) {
                    val item = mList[i]
                    val width = item.width.toFloat()
                    val position = i
                    //field start
                    if (position == 0) {
                        totalWidth = width.toInt()
                        pointStartAndEndDataInput.add(position)
                        continue
                    }

                    //chieu rong cua item > 100% => end array
                    if (totalWidth.toFloat() + width > 100) {
                        //store arr
                        val temp = arrayListOf<Int>()
                        pointStartAndEndDataInput.forEach { temp.add(it) }
                        pointStartAndEndData.add(temp)
                        pointStartAndEndDataInput.clear()
                        pointStartAndEndDataInput.add(position)
                        totalWidth = width.toInt()
                        continue
                    } else {
                        //chieu rong item < 100% => tinh toan => tiep tuc store data
                        totalWidth += width.toInt()
                        pointStartAndEndDataInput.add(position)

                        //field end
                        if (position == mList.size - 1) {
                            //store arr
                            val temp = arrayListOf<Int>()
                            // Closing the row at the last index also empties the buffer, so the
                            // block after the loop does not store that row a second time.
                            pointStartAndEndDataInput.forEach { temp.add(it) }
                            pointStartAndEndData.add(temp)
                            pointStartAndEndDataInput.clear()
                            totalWidth = 0
                            continue
                        }
                    }
                }

                //last item started a new row => store that row too
                if (pointStartAndEndDataInput.isNotEmpty()) {
                    val temp = arrayListOf<Int>()
                    pointStartAndEndDataInput.forEach { temp.add(it) }
                    pointStartAndEndData.add(temp)
                    pointStartAndEndDataInput.clear()
                }

                Logger.d("NOTE, point.size: ${pointStartAndEndData.size}")

                // A row with one index is vertical and full width. A wider row is horizontal, and
                // each child's weight is set to its width on a zero base, so widths 50 and 30
                // split the row 5:3, with 10dp start margins between children.
                for (item in pointStartAndEndData) {
                    //add contentView
                    //size group = 1 => trả về 1 contentRow cùng cấp vs rootView
                    if (item.size == 1) {
                        val contentRow = UILinearLayout.add(rootView,
                            object : Action2<LinearLayout, LinearLayout.LayoutParams> {
                                override fun invoke(out1: LinearLayout, out2: LinearLayout.LayoutParams) {
                                    out2.topMargin = width1
                                }
                            }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        contentRow.orientation = LinearLayout.VERTICAL

                        addView(context, contentRow, mList[item[0]])
                    } else {//size group > 1 => trả về 1 contentRow cùng cấp vs rootView vs itemType horizontal
                        val contentRow1 = UILinearLayout.add(rootView,
                            object : Action2<LinearLayout, LinearLayout.LayoutParams> {
                                override fun invoke(out1: LinearLayout, out2: LinearLayout.LayoutParams) {
                                    out2.topMargin = width1
                                }
                            }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        contentRow1.orientation = LinearLayout.HORIZONTAL

                        //add contentView child
                        for (i in item.indices) {
                            val position = item[i]
                            val contentChild = UILinearLayout.add(contentRow1,
                                object : Action2<LinearLayout, LinearLayout.LayoutParams> {
                                    override fun invoke(out1: LinearLayout, out2: LinearLayout.LayoutParams) {
                                        out2.weight = mList[position].width.toFloat()
                                        if (i != 0) out2.marginStart = width1
                                    }
                                }, 0, LinearLayout.LayoutParams.WRAP_CONTENT)
                            contentChild.orientation = LinearLayout.VERTICAL

                            addView(context, contentChild, mList[position])
                        }

                    }
                }
            }
        }
    }

    /**
     * Each cell is a label above its input, because callers pass a vertical layout.
     */
    private fun addView(context: Context, layout: LinearLayout, input: NoteInput) {
        //add view text
        layout.addView(UITextView.create(layout,
            object : Action2<TextView, LinearLayout.LayoutParams> {
                override fun invoke(out1: TextView, out2: LinearLayout.LayoutParams) {
                    out1.text = input.inputLabel
                    out1.setTextAppearance(R.style.BaleFontBold)
                }
            }))

        //add view edit, option, ...
        setTypeEditText(context, layout, input)
    }

    /**
     * Creates the input view for one NoteInput type and records it in hashMap even when the view
     * is null. Sizes: height1 is 50dp, height1OneRow is 10dp, and width is a 5dp top gap. Views
     * are disabled in view mode; H1 and unknown types add only the label.
     */
    private fun setTypeEditText(context: Context, layout: LinearLayout, input: NoteInput) {
        var view: View? = null
        val height1 = UIContext.dpToPx(context, 50f)
        val height1OneRow = UIContext.dpToPx(context, 10f)
        val width = UIContext.dpToPx(context, 5f)
        when (input.type) {
            TYPE_NOTE_H1 -> {}

            TYPE_NOTE_HR -> {
                view = UITextView.create(layout, object : Action2<TextView, LinearLayout.LayoutParams> {
                    override fun invoke(out1: TextView, out2: LinearLayout.LayoutParams) {
                        out1.setTextAppearance(R.style.BaleFontBold)
                        out1.setBackgroundColor(resources.getColor(R.color.colorHide, null))
                        // LayoutParams heights are in pixels, so the divider is 1px tall, with
                        // 10dp above and below it.
                        out2.height = 1
                        //set margin
                        out2.setMargins(0, height1OneRow, 0, height1OneRow)
                    }
                }, LinearLayout.LayoutParams.MATCH_PARENT) as View
            }

            TYPE_NOTE_TEXT -> {
                view = UITextView.createEdit(layout, object : Action2<EditText, LinearLayout.LayoutParams> {
                    override fun invoke(out1: EditText, out2: LinearLayout.LayoutParams) {
                        out2.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        out1.minimumHeight = height1
                        out2.topMargin = width
                        out1.setText(input.value)
                        out1.setTextAppearance(R.style.BaleFont)
                        out1.setPadding(
                            height1OneRow,
                            height1OneRow,
                            height1OneRow,
                            height1OneRow
                        )
                        out1.background = context.getDrawable(R.drawable.bg_2_radius10_all_no_selector)
                        out1.hint = getString(R.string.hint_default)
                        out1.filters = arrayOf(InputFilter.LengthFilter(maxText))
                    }
                }, LinearLayout.LayoutParams.MATCH_PARENT) as View
            }

            TYPE_NOTE_TEXT_AREA -> {
                view = UITextView.createEdit(layout, object : Action2<EditText, LinearLayout.LayoutParams> {
                    override fun invoke(out1: EditText, out2: LinearLayout.LayoutParams) {
                        // Grows with the row count: row 3 gives 50 + 10 × 3 = 80dp, and maxLines
                        // equals row.
                        out1.minimumHeight = height1 + height1OneRow * input.row
                        out2.topMargin = width
                        out1.setText(input.value)
                        out1.setTextAppearance(R.style.BaleFont)
                        out1.setPadding(
                            height1OneRow,
                            height1OneRow,
                            height1OneRow,
                            height1OneRow
                        )
                        out1.background = context.getDrawable(R.drawable.bg_2_radius10_all_no_selector)
                        out1.gravity = Gravity.TOP or Gravity.START
                        out1.hint = getString(R.string.hint_default)
                        out1.filters = arrayOf(InputFilter.LengthFilter(maxText))
                        out1.maxLines = input.row
                    }
                }, LinearLayout.LayoutParams.MATCH_PARENT) as View
            }

            TYPE_NOTE_NUMBER -> {
                view = UITextView.createEdit(layout, object : Action2<EditText, LinearLayout.LayoutParams> {
                    override fun invoke(out1: EditText, out2: LinearLayout.LayoutParams) {
                        out2.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        out1.minimumHeight = height1
                        out2.topMargin = width
                        out1.setText(input.value)
                        out1.setTextAppearance(R.style.BaleFont)
                        out1.setPadding(height1OneRow, height1OneRow, height1OneRow, height1OneRow)
                        out1.background = context.getDrawable(R.drawable.bg_2_radius10_all_no_selector)
                        out1.hint = getString(R.string.hint_default)
                        // Shows a numeric keyboard only; the value is still read and sent as
                        // trimmed text.
                        out1.inputType = InputType.TYPE_CLASS_NUMBER
                        out1.filters = arrayOf(InputFilter.LengthFilter(maxText))
                    }
                }, LinearLayout.LayoutParams.MATCH_PARENT) as View
            }

            // The spinner starts empty. Its options arrive in setDataToViewIsTypeSelect, keyed by
            // the option key, together with the stored value to preselect. Without an option key
            // the spinner is never filled, and submit sends an empty value for it.
            TYPE_NOTE_SELECT -> {
                //Select
                view = UISpinner.create(layout, object : Action2<Spinner, LinearLayout.LayoutParams> {
                    override fun invoke(out1: Spinner, out2: LinearLayout.LayoutParams) {
                        out1.minimumHeight = height1
                        out2.topMargin = width
                        out1.setPadding(height1OneRow, 0, height1OneRow, 0)
                        out1.background = context.getDrawable(R.drawable.bg_2_radius10_all_no_selector)
                    }
                }, LinearLayout.LayoutParams.MATCH_PARENT)
                if (!TextUtils.isEmpty(input.optionKey)) {
                    hashMapOptionKey[input.optionKey] = ItemTypeSelect(view, input.value)
                    optionKey += "${input.optionKey},"
                }
            }

            TYPE_NOTE_DATE -> {
                view = UITextView.create(layout, object : Action2<TextView, LinearLayout.LayoutParams> {
                    override fun invoke(out1: TextView, out2: LinearLayout.LayoutParams) {
                        out2.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        out1.minimumHeight = height1
                        out2.topMargin = width
                        out1.text = input.value
                        out1.setTextAppearance(R.style.BaleFont)
                        out1.setPadding(height1OneRow, height1OneRow, height1OneRow, height1OneRow)
                        out1.background = context.getDrawable(R.drawable.bg_2_radius10_all_no_selector)
                        // Tapping opens the date picker with the current text; invoke writes the
                        // picked date back to this TextView.
                        out1.setOnClickListener { showDatePickerDialog(out1.text.toString(), out1) }
                    }
                }, LinearLayout.LayoutParams.MATCH_PARENT) as View

            }
        }

        // Every input, including one without a view, is stored here, so clickCreate sends a value
        // for it.
        hashMap[input] = view
        view?.isEnabled = modeScreen != MODE_VIEW
        if (view != null) layout.addView(view)

    }

    data class ItemTypeSelect(var view: View, var value: String?)

    /**
     * args is whatever showDatePickerDialog received as data, so it must be a TextView.
     */
    override fun invoke(view: DatePicker, date: Calendar, args: Any) {
        (args as TextView).text = DateTimeUtil.getDateFromCalendar(date)
    }

    /**
     * The existing text is parsed as yyyy/MM/dd; empty text starts from CONSTANT_MIN_DATE instead.
     */
    internal fun showDatePickerDialog(date: String?, data: Any?) {
        val calendar = if (TextUtils.isEmpty(date)) DateTimeUtil.getCalendar(
            CONSTANT_MIN_DATE,
            "yyyy/MM/dd"
        ) else DateTimeUtil.getCalendar(
            date!!,
            "yyyy/MM/dd"
        )

        // Calendar months are zero-based, so MONTH = 1 sets the lower bound to 1 February of
        // CONSTANT_MIN_YEAR, at the current time of day.
        val minDate: Calendar = Calendar.getInstance()
        minDate.set(Calendar.DAY_OF_MONTH, 1)
        minDate.set(Calendar.MONTH, 1)
        minDate.set(Calendar.YEAR, CONSTANT_MIN_YEAR)

        val myDatePickerDialog = MyDatePickerDialog()
        val bundle = Bundle()
        bundle.putSerializable(
            "bundle.date.picker.current.date.as.max.date", true
        )
        bundle.putSerializable(
            "bundle.date.picker.set.date", calendar
        )
        bundle.putLong(
            "BUNDLE_DATE_PICKER_MIN_DATE", minDate.timeInMillis
        )
        myDatePickerDialog.arguments = bundle

        // data comes back as args in invoke, and this fragment is the Action3 that receives the
        // date.
        myDatePickerDialog.setData(data)
        myDatePickerDialog.setAction3(this)
        myDatePickerDialog.show(fragmentManager!!, "datePicker")
    }

    /**
     * A failure to load the previous note is passed on with isShowDialog = false, and so is a
     * config failure. Pattern, input, post and put failures use the default.
     */
    override fun getNoteLastError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>,
                error,
                httpCode,
                isShowDialog = false)
        }
    }

    override fun getNotePatternDetailError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>,
                error,
                httpCode)
        }
    }

    override fun getNoteInputError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>,
                error,
                httpCode)
        }
    }

//---------------------------------------- get config ---------------------------------------------

    override fun getAppConfigSuccess(obj: ArrayList<AppConfigObj>) {
        // Routes each config in the response by key: the lesson-type config goes to the lesson
        // spinner, and every other config goes to its matching select input.
        obj.forEach { home -> setDataToViewIsTypeSelect(home) }
    }

    /**
     * Builds the option list for one select input and preselects its stored value. Body-fat and
     * weight use a numeric range from the first value's min, max and step; other keys list the
     * value names.
     */
    private fun setDataToViewIsTypeSelect(config: AppConfigObj) {
        //select lesson type
        if (config.key == CONFIG_LESSON_TYPE) {
            iniSpinnerLessonType(config.values)
            return
        }

        // A key with no registered select input is ignored.
        val itemValue: ItemTypeSelect? = hashMapOptionKey[config.key]
        if (itemValue != null) {
            val view: Spinner = itemValue.view as Spinner
            //giá trị muốn tự động select
            val inputMapKey: String = itemValue.value ?: ""
            val tempListString: ArrayList<String> = arrayListOf()
            var positionSelect = -1
            // For example, min 40, max 42 and step 1 list 40, 41, 42, and a stored "41" selects
            // index 1. If min, max or step is null, the list stays empty. Kotlin's step needs a
            // positive value and throws otherwise.
            if ((config.key == CONFIG_NOTE_BODY_FAT || config.key == CONFIG_NOTE_WEIGHT) && config.values.size > 0) {
                val start = config.values[0].min
                val end = config.values[0].max
                val step = config.values[0].step

                if (start != null && end != null && step != null) {
                    //add value to list
                    for (j in start..end step step) {
                        tempListString.add(j.toString())

                        if (j.toString().trim() == inputMapKey.trim()) {
                            positionSelect = tempListString.size - 1
                        }
                    }
                }
            } else {
                for (i in 0 until config.values.size) {
                    val item: AppConfigItemObj = config.values[i]
                    tempListString.add(item.name)
                    if (item.name.trim() == inputMapKey.trim()) {
                        positionSelect = i
                    }
                }
            }

            //item không có trong values hiện tại của config
            if (!TextUtils.isEmpty(inputMapKey)) {
                // A stored value that is not in the list is inserted at index 0 and selected. For
                // example, 45 against the 40–42 range gives 45, 40, 41, 42 with 45 selected. With
                // no stored value and no match, positionSelect stays -1.
                if (positionSelect == -1) {
                    tempListString.add(0, inputMapKey)
                    positionSelect = 0
                }
            }

            val dataAdapter = SpinnerSelectTextAdapter()
            activity?.let {
                dataAdapter.setData(it, tempListString)
                dataAdapter.background = it.getColor(R.color.colorBackGround_2)
                view.adapter = dataAdapter
                view.setSelection(positionSelect)
                // The listener only updates the local positionSelect; clickCreate reads the
                // spinner's selectedItem instead.
                view.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                        positionSelect = p2
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {}
                }
            }
        }
    }

    override fun getAppConfigError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>,
                error,
                httpCode,
                isShowDialog = false)
        }
    }

//---------------------------------------- post note ----------------------------------------------

    override fun clickCreate() {
        // Today's target is required first. Then each dynamic input is read and validated, lesson
        // and privacy are read, and the mode decides between post, put, upload-then-save, or
        // switching to edit. Validation runs before the mode branch, so in view mode these checks
        // must also pass before the screen switches.
        val targetToday = binding!!.ediNoteCreateTargetToday.text.toString().trim()
        val teacher = binding!!.ediNoteCreateTeacher.text.toString().trim()

        if (TextUtils.isEmpty(targetToday)) {
            activity?.let {
                DialogUtils.showDialog(
                    it as Activity, getString(R.string.note_create_msg_validate_target_today),
                    getString(R.string.dialog_btn_ok)
                )
            }
            return
        }

        val lstData: ArrayList<NoteDataInput> = arrayListOf()
        // Headers and dividers contribute an empty value; a select uses its selected item's text,
        // and every other view uses its own text. The first required empty field found in HashMap
        // order stops the submit with a dialog.
        for (entry in hashMap.entries) {
            val item = entry.key
            val view = entry.value
            var value = ""
            when (item.type) {
                TYPE_NOTE_H1, TYPE_NOTE_HR -> {}

                else -> when (item.type) {
                    TYPE_NOTE_SELECT -> {
                        with(view as Spinner) {
                            if (this.selectedItem != null) {
                                value = this.selectedItem.toString().trim()
                            }
                        }
                    }

                    else -> with(view as TextView) {
                        value = this.text.toString().trim()
                    }
                }
            }

            //validate
            if (item.required && TextUtils.isEmpty(value)) {
                DialogUtils.showDialog(
                    activity!!,
                    getString(R.string.note_pattern_msg_enter_note, item.inputLabel),
                    getString(R.string.dialog_btn_ok)
                )
                return
            }
            val m = NoteDataInput(item.id, value)
            lstData.add(m)
        }

        // With no lesson selected, the lesson config is requested again and the submit ends
        // without a message.
        val lessonItem =
            requireView().findViewById<Spinner>(R.id.spinnerNoteCreateLesson).selectedItem as AppConfigItemObj?
        if (lessonItem == null) {
            viewModel.getConfig(activity as BaseActivity<*, *>, CONFIG_LESSON_TYPE)
            return
        }
        val lessonType = lessonItem.id
        // Privacy comes from the fixed list built in iniSpinnerPrivacy, and its code is sent as
        // is.
        val privacy =
            (requireView().findViewById<Spinner>(R.id.spinnerNoteCreatePrivacy).selectedItem as AppConfigItemObj).code
        val stepId = idStep
        val themeId = idTheme

        val noteDataPushObj =
            NoteDataPushObj(
                stepId,
                themeId,
                null,
                privacy,
                targetToday,
                teacher,
                requireView().findViewById<EditText>(R.id.ediNoteCreateTargetNext).text.toString().trim(),
                if (requireView().findViewById<CheckBox>(R.id.cbNoteCreateComplete).isChecked) 1 else 0,
                lessonType,
                null,
                requireView().findViewById<TagView>(R.id.hashTagNoteCreate).getHasTag(),
                attachmentId,
                null,
                AppManager.profileObj?.id
            )

        // The attachment kind follows the last capture or pick.
        val type = if (isRecordVideo) TYPE_VIDEOS else TYPE_IMAGES

        when (modeScreen) {
            // Edit sends the loaded note id and a null isPremium. A new local file goes through
            // getFileUrl with false as its last argument; otherwise putNote saves directly.
            MODE_EDIT -> {
                if (idNote != idFake) {
                    noteDataPushObj.id = idNote
                }
                noteDataPushObj.isPremium = null
                noteDataPushObj.inputs = lstData
                if (TextUtils.isEmpty(pathFile)) {
                    viewModel.putNote(
                        activity as BaseActivity<*, *>,
                        noteDataPushObj
                    )
                } else {
                    viewModel.getFileUrl(activity as BaseActivity<*, *>,
                        noteDataPushObj,
                        pathFile!!,
                        type,
                        false)
                }
            }

            // Create clears the id, sends templatePremium, and passes true as getFileUrl's last
            // argument when a file is attached.
            MODE_CREATE, MODE_QUICK_CREATE -> {
                noteDataPushObj.id = null
                noteDataPushObj.isPremium = templatePremium
                noteDataPushObj.inputs = lstData

                if (TextUtils.isEmpty(pathFile)) {
                    viewModel.postNote(
                        activity as BaseActivity<*, *>,
                        noteDataPushObj
                    )
                } else {
                    viewModel.getFileUrl(activity as BaseActivity<*, *>,
                        noteDataPushObj,
                        pathFile!!,
                        type,
                        true)
                }
            }

            // In view mode the action switches the screen to edit in place and enables all
            // generated and fixed inputs; no request is sent.
            MODE_VIEW -> {
                modeScreen = MODE_EDIT

                //setText
                requireView().findViewById<TextView>(R.id.btnBack).text =
                    getString(R.string.note_edit_title)

                //setImage
                requireView().findViewById<ImageView>(R.id.ivActionBarIcon)
                    .setImageResource(R.mipmap.ic_done_active)

                //view enable
                for (item in hashMap) {
                    item.value?.isEnabled = true
                }
                checkEnableViewLocal(modeScreen != MODE_VIEW)
                viewModel.isShowBtnDeleteFile.set(false)
                if (attachmentId != null) viewModel.isShowBtnDeleteFile.set(true)
                viewModel.isVisibleLayoutFile.set(true)
            }
        }
    }

    /**
     * Leaves the screen after a 100 ms delay. handlerCreateSuccess checks isAdded again because
     * the fragment may be gone by then.
     */
    override fun postNoteSuccess() {
        Logger.d("NOTE, postNoteSuccess")
        Handler().postDelayed(Runnable { handlerCreateSuccess() }, 100L)
    }

    private fun handlerCreateSuccess() {
        if (!isAdded) return
        // The first back press detaches this fragment, so the activity is kept for the rest.
        val activity = (activity as MainActivity?) ?: return

        // Both branches pop two entries. Quick create then reloads the mandala group through
        // MainActivity, while normal create sets AppManager.isCreateNote and pushes
        // EVENT_NOTE_REFRESH_INFO.
        if (modeScreen == MODE_QUICK_CREATE) {
            AppManager.isCreateNoteByQuickNote = true
            activity.onBackPressed()
            activity.onBackPressed()
            activity.getMandalaGroup()
        } else {
            activity.onBackPressed()
            activity.onBackPressed()
            AppManager.isCreateNote = true
            Stream.pushEvent(EVENT_NOTE_REFRESH_INFO, true, EventSource.BEHAVIOR)
        }
    }

    override fun postNoteError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>,
            error,
            httpCode)
        }
    }

    /**
     * After an edit, the screen returns to view mode, flags the update in MandalaDataManager,
     * announces EVENT_NOTE_REFRESH_INFO and pops one entry.
     */
    override fun putNoteSuccess() {
        modeScreen = MODE_VIEW
        requireView().findViewById<TextView>(R.id.btnBack).text =
            getString(R.string.note_preview_title)
        activity?.let {
            MandalaDataManager.isUpdateNoteSuccess = true
            Stream.pushEvent(EVENT_NOTE_REFRESH_INFO, true, EventSource.BEHAVIOR)
            (it as MainActivity).onBackPressed()
        }
    }

    override fun putNoteError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(it as BaseActivity<*, *>,
            error,
            httpCode)
        }
    }

    /**
     * Tapping the attachment area sends non-premium users to PremiumFragment. Otherwise an
     * existing local file, or else a server original, is previewed, each only with a network
     * connection. In view mode nothing else happens; in other modes the permission sequence begins
     * and may end in the bottom sheet.
     */
    override fun clickLayoutFile() {
        if (!AppManager.userIsPremium) {
            activity?.let {
                (activity as MainActivity).pushFragment(PremiumFragment())
            }
            return
        }

        if (!TextUtils.isEmpty(pathFile)) {
            if (!Utils.checkNettwork(activity!!)) {
                DialogUtils.showDialog(activity!!, activity!!.getString(R.string.message_error_server_nettword),
                    activity!!.getString(R.string.dialog_btn_ok))
            } else {
                startPreview(pathFile!!)
            }
            return
        }

        if (!TextUtils.isEmpty(viewModel.urlOriginal)) {
            if (!Utils.checkNettwork(activity!!)) {
                DialogUtils.showDialog(activity!!, activity!!.getString(R.string.message_error_server_nettword),
                    activity!!.getString(R.string.dialog_btn_ok))
            } else {
                startPreview(viewModel.urlOriginal!!)
            }
            return
        }

        if (modeScreen == MODE_VIEW) return

        //permission (0: granted, 1: denied)
        countOnGranted = 0
        // The count restarts at 0, so each tap needs two fresh grants before the sheet opens.
        val result = permission.check(this@NoteCreateFragment)
        if (result.result == 0) {
            countOnGranted++
            // permission audio
            val resultAudio = permissionAudio.check(this@NoteCreateFragment)
            when (resultAudio.result) {
                0 -> {
                    countOnGranted++
                    handlerShowBottomSheet.sendEmptyMessage(WHAT_CODE_GALLERY_ON_GRANTED)
                }

                1 -> showDialogGotoAppInfo(getString(R.string.permission_audio))
            }
        }
        // Only result 1 shows the settings dialog; any other non-zero result does nothing.
        if (result.result == 1) showDialogGotoAppInfo(getString(R.string.cant_access_camera_or_gallery))
    }

    /**
     * Launches PreviewActivity for a local path or a remote URL; viewModel.isVideo decides which
     * extra carries it.
     */
    private fun startPreview(path: String) {
        val intent = Intent(activity, PreviewActivity::class.java)
        intent.putExtra(
            "bundle.preview.is.camera",
            false
        )
        if (viewModel.isVideo.get()) {
            intent.putExtra(
                "bundle.preview.video.path",
                path
            )
        } else {
            intent.putExtra(
                "bundle.preview.image.path",
                path
            )
        }
        startActivity(intent)
    }

    /**
     * Clears both the local file and the server attachment, so the next submit sends no attachment
     * id and uploads nothing.
     */
    override fun clickDelete() {
        attachmentId = null
        pathFile = null
        viewModel.isVideo.set(false)
        viewModel.url.set(null)
        viewModel.urlOriginal = null
        viewModel.isShowBtnDeleteFile.set(false)
    }

    /**
     * Handles a gallery pick under MY_REQUEST_CODE_GALLERY; other request codes and cancelled
     * results are ignored.
     */
    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_CANCELED) return

        if (requestCode == MY_REQUEST_CODE_GALLERY) {
            if (data != null) {
                if (activity == null) return
                val realUri: Uri = data.data ?: return

                // Image or video is decided before the size check because each has its own limit.
                isRecordVideo = activity!!.isVideoFile(realUri)

                // The resolved path is used only for the emptiness and size checks; the attachment
                // itself is the copy made below.
                val path = RealPathUtil.getRealPath(activity!!, realUri) ?: ""

                val mPathnameImage = path
                if (TextUtils.isEmpty(mPathnameImage)) {
                    DialogUtils.showDialog(activity!!, getString(R.string.profile_input_error_get_image),
                        getString(R.string.dialog_btn_ok))
                    return
                }

                // Converts bytes to megabytes; for example, 5,242,880 bytes / 1,048,576 = 5.0 MB.
                // The result is compared with NOTE_MAX_SIZE_IMAGE or NOTE_MAX_SIZE_VIDEO.
                val size = File(mPathnameImage).length().toFloat() / (1024 * 1024) //MB

                if (!isRecordVideo) { //trường hợp chọn image
                    if (size > NOTE_MAX_SIZE_IMAGE) {
                        DialogUtils.showDialog(activity!!, getString(R.string.note_create_msg_image_exceed),
                            getString(R.string.dialog_btn_ok))
                        return
                    }
                } else { //trường hợp chọn video
                    if (size > NOTE_MAX_SIZE_VIDEO) {
                        DialogUtils.showDialog(activity!!, getString(R.string.note_create_msg_video_exceed),
                            getString(R.string.dialog_btn_ok))
                        return
                    }
                }

                //set hình qua path
                val file = FileUtil.getImageNote(activity!!)
                // The picked content is copied into the file returned by FileUtil.getImageNote,
                // and that copy's path becomes pathFile.
                FileUtil.copy(activity!!, realUri, file)
                showImage(file.absolutePath)
            } else {
                if (activity != null) {
                    DialogUtils.showDialog(activity!!, getString(R.string.profile_input_error_get_image),
                        getString(R.string.dialog_btn_ok))
                }
            }
        }
    }

    /**
     * Records a new local attachment for preview and upload. When detached it does nothing,
     * leaving pathFile unchanged.
     */
    private fun showImage(path: String) {
        if (activity != null) {
            viewModel.isShowBtnDeleteFile.set(true)
            pathFile = path
            viewModel.isVideo.set(isRecordVideo)
            viewModel.url.set(path)
        }
    }

    override fun onCacheView(): Boolean {
        return true
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_note_create
    }
}
