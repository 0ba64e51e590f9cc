/*
 * Loads the profile held in AppManager into an edit form and sends the edited values back through
 * EditProfileViewModel. onViewActive wires the listeners, asks the view model for the slogan list
 * and fills the form, keeping the loaded values in dataEditProfile. Choosing an avatar goes
 * through a permission check, a camera/gallery bottom sheet and a crop screen, and
 * onFragmentResult stores the cropped file path in pathAvatar. Save builds an EditProfileObj and
 * validates it, then either uploads the avatar first with getFileUrl or calls requestApi directly.
 * The view model answers through the EditProfileNavigator callbacks, and registerSuccess stores
 * the new profile and closes the screen.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout

import co.bribemex.my.library.Action1
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.Logger
import co.bribemex.my.library.widget.MyDatePickerDialog
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentEditProfileBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.SendBirdManager
import co.jp.selvanex.slash.model.AppConfigItemObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.permission.Permission
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.crop.CropActivity
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.util.DateTimeUtil
import co.jp.selvanex.slash.util.FileUtil
import co.jp.selvanex.slash.widget.dialog.DialogSelectCameraGallery

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.sendbird.android.SendBird

import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Locale

import org.koin.android.ext.android.inject

class EditProfileFragment :
    BaseFragment<FragmentEditProfileBinding, EditProfileViewModel>(), EditProfileNavigator,
    MyDatePickerDialog.DatePickerDialogListener, View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Year list adapter for spinnerTimeLearn, built in initData. iniDataInfo uses it to turn the
     * stored year back into a spinner position.
     */
    private var adapterLearn: ArrayAdapter<String>? = null
    /**
     * Adapter over R.array.sex. The spinner position is the sex value sent on save.
     */
    private var adapterSex: ArrayAdapter<String>? = null
    /**
     * Adapter over optionSlogan. Because it wraps that same list, getSloganSuccess only has to
     * append entries and notify it.
     */
    private var adapterSlogan: ArrayAdapter<String>? = null
    /**
     * File URI passed to the camera as EXTRA_OUTPUT. The camera writes the photo to this file, so
     * onFragmentResult reads this field instead of the result intent.
     */
    private var imageCaptureUri: Uri? = null
    /**
     * Profile the form was filled from. upDateEditSlogan reads its slogan, and registerSuccess
     * replaces it with the saved profile.
     */
    private var profileObj: ProfileObj? = null
    /**
     * Starting date for the date picker when the birth date field is empty. It is parsed with the
     * "yyyy/MM/dd" pattern.
     */
    private val dateMin = CONSTANT_MIN_DATE
    /**
     * Path of the cropped avatar. It stays empty until a crop succeeds, and an empty value makes
     * save skip the upload step.
     */
    private var pathAvatar = ""
    private val sharedPreferencesUtil: SharedPreferencesUtil by inject()

    val viewModel: EditProfileViewModel by inject()
    override fun setupViewModel(): EditProfileViewModel {
        return viewModel
    }

    /**
     * Spinner entries for spinnerYourQuote: the local R.array.sologan entries first, then server
     * slogans appended after them. Position 1 is the one that opens the custom slogan field.
     */
    private val optionSlogan = ArrayList<String>()
    /**
     * Values loaded from the profile at start-up. Save reuses its avatarId, and the ibSex and
     * ibBalletSince branches reset their spinners from it.
     */
    private var dataEditProfile: EditProfileObj? = null

    /**
     * Built on first use, so the request code and permission list are created only when the avatar
     * is tapped.
     */
    private val permission by lazy {
        Permission.Builder(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).setRequestCode(MY_PERMISSIONS_REQUEST_CODE).build()
    }

    /**
     * Setup runs only while the fragment is attached to an activity. The delayed reveal below runs
     * either way.
     */
    override fun onViewActive() {
        if (activity != null) {
            viewModel.setNavigator(this)
            // Asynchronous request. Its answer comes back in getSloganSuccess or getSloganError,
            // which then pick the slogan entry.
            viewModel.requestSlogan(activity as BaseActivity<*, *>, CONFIG_SLOGAN)
            viewRoot?.let { setupUI(view = it) }
            register()
            // Shows the birth date field only while the checkbox is ticked. Save reads the same
            // checkbox to decide whether to send a date.
            binding.cbDateOfBirth.setOnCheckedChangeListener { _, isChecked ->
                binding.edtBirthDate.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            // Runs after register, so the spinner listener is already set when initData attaches
            // adapters and selects entries.
            initData()
        }

        // Makes myRL visible TIMER milliseconds after setup, using a Handler created on the
        // calling thread's looper.
        Handler().postDelayed({
            requireView().findViewById<RelativeLayout>(R.id.myRL).visibility = View.VISIBLE
        }, TIMER.toLong())
        requireView().findViewById<ScrollView>(R.id.scEditProfile).apply { isEnabled = false }
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onCacheView(): Boolean {
        return false
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_edit_profile
    }

    private fun register() {
        requireView().findViewById<ConstraintLayout>(R.id.ccAvatar).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.edtBirthDate).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btnSave).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btnBack).setOnClickListener(this)
        requireView().findViewById<AppCompatSpinner>(R.id.spinnerYourQuote).onItemSelectedListener =
            this
        requireView().findViewById<LinearLayout>(R.id.ll).setOnClickListener(this)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Position 1 of spinnerYourQuote shows the free-text slogan field. Any other position hides
     * it. The text is kept while hidden, but save ignores it unless position 1's label is
     * selected.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            1 -> {
                requireView().findViewById<EditText>(R.id.etEditCustomSlogan).visibility =
                    View.VISIBLE
            }
            else -> {
                requireView().findViewById<EditText>(R.id.etEditCustomSlogan).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Appends server slogans after the local ones, so the local indices stay fixed. It then
     * re-selects the profile's slogan, since its index may only now exist.
     */
    override fun getSloganSuccess(slogans: ArrayList<AppConfigItemObj>) {
        for (slogan in slogans) {
            optionSlogan.add(slogan.name)
        }
        adapterSlogan?.notifyDataSetChanged()
        upDateEditSlogan()
    }

    /**
     * Shows the server error, then still selects a slogan from the local entries so the spinner
     * matches the profile.
     */
    override fun getSloganError(error: Error, httpCode: Int) {
        if (activity != null)
            handleErrorFromServer(activity as BaseActivity<*, *>, error, httpCode, false)
        // requireView throws IllegalStateException when the fragment no longer has a view. The
        // catch keeps a late error callback from crashing.
        try {
            upDateEditSlogan()
        } catch (ignored: Exception) {
        }
    }

    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    override fun onResumeView() {
        super.onResume()
        // The kana name row is hidden when the device language matches PREFIX_LANGUAGE_ENGLISH and
        // shown otherwise. It is checked again on each resume, so a language change made while
        // away is picked up.
        val locale = Locale.getDefault()
        requireView().findViewById<RelativeLayout>(R.id.rlLayoutKana).visibility =
            if (locale.language == PREFIX_LANGUAGE_ENGLISH) View.GONE else View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    private fun initData() {
        // Does nothing without an activity. Without a profile in AppManager, or an earlier one in
        // the profileObj field, no adapters are attached and the form stays empty.
        activity?.let { activity ->
            // init view language
            val locale = Locale.getDefault()
            requireView().findViewById<RelativeLayout>(R.id.rlLayoutKana).visibility =
                if (locale.language == PREFIX_LANGUAGE_ENGLISH) View.GONE else View.VISIBLE

            //init data sex
            val dataSex = activity.resources.getStringArray(R.array.sex)

            // The local slogans go in first so they hold the lowest indices of optionSlogan, ahead
            // of anything getSloganSuccess appends.
            for (slogan in resources.getStringArray(R.array.sologan)) {
                optionSlogan.add(slogan)
            }

            val profileObjLocal = AppManager.profileObj
            if (profileObjLocal != null) {
                profileObj = profileObjLocal
            }

            val profileObjCurrent = profileObj
            if (profileObjCurrent != null) {
                // Passing optionSlogan itself, rather than a copy, lets later additions show up
                // after notifyDataSetChanged.
                adapterSlogan = ArrayAdapter(
                    activity,
                    R.layout.item_spinner,
                    optionSlogan
                )
                adapterSex = ArrayAdapter(activity, R.layout.item_spinner, dataSex)
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerSex).adapter = adapterSex
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerYourQuote).adapter =
                    adapterSlogan

                val dataLearn = ArrayList<String>()
                // One entry per year from CONSTANT_MIN_YEAR to CONSTANT_MAX_YEAR inclusive.
                // Position = year minus CONSTANT_MIN_YEAR, so with a minimum of 1950, "1960" sits
                // at position 10.
                for (i in CONSTANT_MIN_YEAR..CONSTANT_MAX_YEAR) {
                    dataLearn.add(i.toString() + "")
                }
                adapterLearn =
                    ArrayAdapter(activity, R.layout.item_spinner, dataLearn)
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerTimeLearn).adapter =
                    adapterLearn

                // learnFrom is stored as text so it can be matched against the year strings with
                // getPosition.
                dataEditProfile = EditProfileObj(
                    profileObjCurrent.firstName,
                    profileObjCurrent.lastName,
                    profileObjCurrent.firstNameKana,
                    profileObjCurrent.lastNameKana,
                    profileObjCurrent.address,
                    profileObjCurrent.dOB,
                    profileObjCurrent.learnFrom.toString(),
                    profileObjCurrent.sex, profileObjCurrent.slogan,
                    profileObjCurrent.avatar?.id
                )
                iniDataInfo(profileObjCurrent)
            }
        }
    }

    /**
     * Copies the profile into the widgets. It needs adapterSex and adapterLearn to be set first,
     * which initData does just before calling it.
     */
    private fun iniDataInfo(profileObj: ProfileObj) {
        // Replaces empty kana values with "" before they are shown. TextUtils.isEmpty is true for
        // both null and "".
        if (TextUtils.isEmpty(profileObj.lastNameKana)) {
            profileObj.lastNameKana = ""
        }
        if (TextUtils.isEmpty(profileObj.firstNameKana)) {
            profileObj.firstNameKana = ""
        }
        requireView().findViewById<EditText>(R.id.edtFirstName)
            .setText(profileObj.firstName)
        requireView().findViewById<EditText>(R.id.edtLastName)
            .setText(profileObj.lastName)
        requireView().findViewById<EditText>(R.id.edtFirstNameKana).setText(
            profileObj.firstNameKana
        )
        requireView().findViewById<EditText>(R.id.edtLastNameKana).setText(
            profileObj.lastNameKana
        )

        // profileObj.sex is used directly as a position and again below as an index into
        // R.array.sex. A value outside that array's range throws ArrayIndexOutOfBoundsException.
        requireView().findViewById<AppCompatSpinner>(R.id.spinnerSex).setSelection(profileObj.sex)
        requireView().findViewById<AppCompatSpinner>(R.id.spinnerTimeLearn).setSelection(
            adapterLearn!!.getPosition(profileObj.learnFrom.toString())
        )

        // Ticks the checkbox only when a birth date is stored. Otherwise the field shows
        // CONSTANT_DATE_DEFAULT and stays hidden.
        binding.cbDateOfBirth.isChecked = !TextUtils.isEmpty(profileObj.dOB)
        if (binding.cbDateOfBirth.isChecked) {
            binding.edtBirthDate.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.edtBirthDate).text =
                profileObj.dOB
        } else {
            binding.edtBirthDate.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.edtBirthDate).text =
                CONSTANT_DATE_DEFAULT
        }
        requireView().findViewById<AppCompatSpinner>(R.id.spinnerSex).setSelection(
            adapterSex!!.getPosition(
                resources.getStringArray(R.array.sex)[profileObj.sex]
            )
        )
        requireView().findViewById<EditText>(R.id.edtAddress)
            .setText(profileObj.address)
        // With no avatar URL, the bundled default image is loaded instead.
        val url = profileObj.avatar?.url ?: ""
        if (!TextUtils.isEmpty(url)) {
            loadAvatar(url)
        } else {
            loadAvatar(R.mipmap.ic_avt_df)
        }
    }

    /**
     * Chooses the slogan entry for the profile. An empty slogan selects position 0 and hides the
     * custom field. A slogan found at index 2 or later selects that entry. Otherwise position 1 is
     * selected and the slogan is shown as custom text.
     */
    @SuppressLint("SetTextI18n")
    private fun upDateEditSlogan() {
        if (TextUtils.isEmpty(profileObj?.slogan)) {
            requireView().findViewById<EditText>(R.id.etEditCustomSlogan).visibility = View.GONE
            requireView().findViewById<AppCompatSpinner>(R.id.spinnerYourQuote).setSelection(0)
        } else {
            // indexOf returns -1 for text that is not in the list. For example, "Keep going" not
            // found gives -1 ≤ 1, so it becomes custom text. If it were found at index 3, entry 3
            // would be selected instead. With only two entries there is nothing past index 1 to
            // match.
            if (optionSlogan.size <= 2 || optionSlogan.indexOf(profileObj?.slogan?.trim()) <= 1) {
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerYourQuote).setSelection(1)
                requireView().findViewById<EditText>(R.id.etEditCustomSlogan).visibility =
                    View.VISIBLE
                requireView().findViewById<EditText>(R.id.etEditCustomSlogan)
                    .setText(profileObj?.slogan)
            } else {
                requireView().findViewById<EditText>(R.id.etEditCustomSlogan).visibility = View.GONE
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerYourQuote)
                    .setSelection(optionSlogan.indexOf(profileObj?.slogan?.trim()))

            }

        }

    }

    /**
     * Shows or hides the loading dialog through MainActivity. It assumes the host activity is a
     * MainActivity.
     */
    override fun showDialog(isShow: Boolean) {
        if (activity != null) {
            if (isShow) {
                (activity as MainActivity).showDialogLoading()
            } else {
                (activity as MainActivity).dissDialogLoading()
            }
        }
    }

    /**
     * Runs after the profile was saved. It updates the global copy and this fragment's copy before
     * anything reads them.
     */
    override fun registerSuccess(obj: ProfileObj) {
        AppManager.profileObj = obj
        profileObj = obj
        // Update nickname and avatar
        SendBirdManager.updateUserNickname(
            obj.userName,
            obj.avatar?.url,
            SendBird.UserInfoUpdateHandler { e ->
                Logger.e("Send Bird: Update nickname and avatar error: ${e?.message}")
            })

        // Saves the whole profile as JSON under PRE_PROFILE_DETAIL and its id under
        // PRE_PROFILE_ID, then leaves the screen.
        val profileJson = Gson().toJson(profileObj)
        sharedPreferencesUtil.put(
            PRE_PROFILE_DETAIL,
            profileJson
        )
        sharedPreferencesUtil.put(
            PRE_PROFILE_ID,
            obj.id
        )
        activity?.onBackPressed()
    }

    override fun registerError(error: Error, httpCode: Int) {
        (activity as? BaseActivity<*, *>)?.let { handleErrorFromServer(it, error, httpCode) }
    }

    /**
     * Accepts a URL, a file path or a drawable resource id, whatever Glide can load. It shows the
     * image cropped to a circle, uses the default avatar as placeholder and caches it on disk. It
     * does nothing when the fragment is detached.
     */
    private fun loadAvatar(path: Any?) {
        Logger.e("Tuan-loadAvatar")
        run {
            activity?.let {
                Glide.with(it)
                    .load(path)
                    .placeholder(
                        R.mipmap.ic_avt_df
                    ) // optional
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.circleCropTransform())
                    .into(requireView().findViewById<ImageView>(R.id.imgAvatar))
            }

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onDateSet(view: DatePicker?, calendar: Calendar?) {
        calendar?.let {
            requireView().findViewById<TextView>(R.id.edtBirthDate).text =
                DateTimeUtil.getDateFromCalendar(
                    it
                )
        }
    }


    /**
     * Handles every view registered in register. Taps that checkDoubleClick reports as repeats are
     * dropped before anything else runs.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        if (checkDoubleClick()) {
            return
        }
        // This local year adapter has the same entries as the adapterLearn field. It is only used
        // to map dataEditProfile.learnTime back to a position.
        val data = ArrayList<String>()
        for (i in CONSTANT_MIN_YEAR..CONSTANT_MAX_YEAR) {
            data.add(i.toString() + "")
        }
        val adapterLearn = context?.let { ArrayAdapter(it, R.layout.item_spinner_edit, data) }

        when (v?.id) {
            // Resets the sex spinner to the value loaded at start-up.
            R.id.ibSex -> {
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerSex).setSelection(
                    adapterSex!!.getPosition(
                        resources.getStringArray(R.array.sex)[dataEditProfile!!.sex]
                    )
                )
            }

            // Resets the learn-year spinner to the loaded year, found through the local adapter
            // built above.
            R.id.ibBalletSince -> {
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerTimeLearn)
                    .setSelection(adapterLearn!!.getPosition(dataEditProfile!!.learnTime))
            }
            // Opens the camera/gallery sheet when permission is granted. After a permanent denial
            // it offers to open the app's system settings. Any other result does nothing here.
            R.id.ccAvatar -> {
                val permissionResult = permission.check(this)
                // 0: granted, 1: denied permanently
                if (permissionResult.result == 0) {
                    showBottomSheet(requireActivity())
                } else if (permissionResult.result == 1) {
                    activity?.let {
                        DialogUtils.showDialog(it, getString(R.string.cant_access_camera_or_gallery),
                            getString(R.string.next_chosse),
                            getString(R.string.cancel_chosse),
                            DialogInterface.OnClickListener { _, _ ->
                                AppManager.isReStartMain = true
                                val intent =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // Opens the app-details settings page for the package named in the
                                // URI, in a new task.
                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                intent.data = Uri.parse(
                                    "package:co.jp.selvanex.slash"
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            },
                            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    }
                }
            }
            // Reads every field trimmed. Only the custom slogan text is sent untrimmed.
            R.id.btnSave -> {
                val firstName =
                    requireView().findViewById<EditText>(R.id.edtFirstName).text.toString()
                        .trim()
                val lastName =
                    requireView().findViewById<EditText>(R.id.edtLastName).text.toString()
                        .trim()
                val firstNameKana =
                    requireView().findViewById<EditText>(R.id.edtFirstNameKana).text.toString()
                        .trim()
                val lastNameKana =
                    requireView().findViewById<EditText>(R.id.edtLastNameKana).text.toString()
                        .trim()
                val address =
                    requireView().findViewById<EditText>(R.id.edtAddress).text.toString()
                        .trim()
                val birthDay =
                    requireView().findViewById<TextView>(R.id.edtBirthDate).text.toString()
                        .trim()
                val timeLearn = requireView().findViewById<AppCompatSpinner>(R.id.spinnerTimeLearn)
                    .selectedItem.toString().trim()
                // Sex is sent as the spinner position, which is an index into R.array.sex.
                val sex =
                    requireView().findViewById<AppCompatSpinner>(R.id.spinnerSex).selectedItemPosition
                var sologan =
                    requireView().findViewById<AppCompatSpinner>(R.id.spinnerYourQuote).selectedItem.toString()
                        .trim()

                // The two special spinner labels are replaced. "None" becomes an empty slogan, and
                // manual input takes the text typed into etEditCustomSlogan.
                if (sologan == getString(R.string.slogan_none)) {
                    sologan = ""
                }
                if (sologan == getString(R.string.slogan_manual_input)) {
                    sologan =
                        requireView().findViewById<EditText>(R.id.etEditCustomSlogan).text.toString()
                }

                // When the checkbox is off, an empty birth date is sent, whatever the field still
                // shows.
                val birthDate = if (binding.cbDateOfBirth.isChecked) {
                    birthDay
                } else {
                    ""
                }

                // Keeps the avatar id loaded at start-up. A newly chosen image goes through
                // getFileUrl instead.
                val profileObj = EditProfileObj(
                    firstName,
                    lastName,
                    firstNameKana,
                    lastNameKana,
                    address,
                    birthDate,
                    timeLearn,
                    sex,
                    sologan,
                    dataEditProfile?.avatarId
                )
                // validate returns an empty message when the input passes. Any other message is
                // shown in a dialog and nothing is sent.
                val msg = viewModel.validate(
                    profileObj
                )

                if (TextUtils.isEmpty(msg)) {
                    // A cropped image is uploaded first through getFileUrl. Without one, the
                    // profile goes straight to requestApi. Both answer through registerSuccess or
                    // registerError.
                    if (!TextUtils.isEmpty(pathAvatar)) {
                        viewModel.getFileUrl(
                            activity as BaseActivity<*, *>, profileObj,
                            pathAvatar, TYPE_IMAGES
                        )
                    } else {
                        viewModel.requestApi(activity as BaseActivity<*, *>, profileObj)
                    }
                } else {
                    DialogUtils.showDialog(activity as BaseActivity<*, *>, msg, getString(R.string.dialog_btn_ok))
                }

            }
            R.id.btnBack ->
                (activity as MainActivity)
                    .onBackPressed()
            R.id.edtBirthDate -> {
                showDatePickerDialog()
            }
            // Tapping the outer layout drops focus and trims surrounding spaces in each text
            // field, so the form shows what save will send.
            R.id.ll -> {
                requireView().findViewById<LinearLayout>(R.id.ll).clearFocus()
                requireView().findViewById<EditText>(R.id.edtLastName)
                    .setText(requireView().findViewById<EditText>(R.id.edtLastName).text.trim())
                requireView().findViewById<EditText>(R.id.edtFirstName)
                    .setText(requireView().findViewById<EditText>(R.id.edtFirstName).text.trim())
                requireView().findViewById<EditText>(R.id.edtLastNameKana)
                    .setText(requireView().findViewById<EditText>(R.id.edtLastNameKana).text.trim())
                requireView().findViewById<EditText>(R.id.edtFirstNameKana)
                    .setText(requireView().findViewById<EditText>(R.id.edtFirstNameKana).text.trim())
                requireView().findViewById<EditText>(R.id.edtAddress)
                    .setText(requireView().findViewById<EditText>(R.id.edtAddress).text.trim())
                requireView().findViewById<EditText>(R.id.etEditCustomSlogan)
                    .setText(requireView().findViewById<EditText>(R.id.etEditCustomSlogan).text.trim())
            }
        }
    }

    /**
     * Records both permissions as granted in preferences, then shows the picker sheet. The sheet's
     * actions arrive as plain strings through actionClick.
     */
    private fun showBottomSheet(context: Context) {
        sharedPreferencesUtil.put(
            PRE_PERMISSION_CAMERA,
            true
        )
        sharedPreferencesUtil.put(
            PRE_PERMISSION_STORAGE,
            true
        )
        val bottomSheetDialog = DialogSelectCameraGallery()
        // Without a fragment manager, no sheet is shown and the preferences written above stay as
        // they are.
        fragmentManager?.let { manager ->
            bottomSheetDialog.show(manager, bottomSheetDialog.javaClass.simpleName)
            bottomSheetDialog.actionClick = Action1 {
                when (it) {
                    "click.cancel" -> bottomSheetDialog.dismiss()
                    "click.camera" -> {
                        // The photo is written to the avatar file, and its URI is kept in
                        // imageCaptureUri for the crop step.
                        val avaFile = FileUtil.getAvatarFile(context)
                        imageCaptureUri = Uri.fromFile(avaFile)
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            imageCaptureUri
                        )
                        (activity as MainActivity).startActivityForResult(intent,
                            MY_REQUEST_CODE_CAMERA
                        )
                        bottomSheetDialog.dismiss()
                    }
                    "click.gallery" -> {
                        // Picks an image from external storage. The chosen URI comes back as the
                        // result intent's data.
                        val intent =
                            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        (activity as MainActivity).startActivityForResult(intent,
                            MY_REQUEST_CODE_GALLERY
                        )
                        bottomSheetDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Opens the date picker on the date already in the field, or on dateMin when the field is
     * empty. The latest selectable date is today, and the earliest falls in CONSTANT_MIN_YEAR.
     */
    private fun showDatePickerDialog() {
        val calendar: Calendar
        calendar = if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.edtBirthDate).text.trim())) {
            DateTimeUtil.getCalendar(
                dateMin,
                "yyyy/MM/dd"
            )
        } else {
            DateTimeUtil.getCalendar(
                requireView().findViewById<TextView>(R.id.edtBirthDate).text.toString().trim(),
                "yyyy/MM/dd"
            )
        }
        val maxDate = Calendar.getInstance()

        val minDate = Calendar.getInstance()
        minDate[Calendar.DAY_OF_MONTH] = 1
        minDate[Calendar.MONTH] = 1
        minDate[Calendar.YEAR] = CONSTANT_MIN_YEAR

        val datePickerDialog = MyDatePickerDialog()
        val bundle = Bundle()
        // MyDatePickerDialog reads these argument keys, so they have to be spelled exactly as it
        // expects.
        bundle.putSerializable("bundle.date.picker.current.date.as.max.date", true)
        bundle.putSerializable("bundle.date.picker.set.date",
            calendar
        )
        bundle.putLong(
            "BUNDLE_DATE_PICKER_MAX_DATE",
            maxDate.timeInMillis
        )
        bundle.putLong(
            "BUNDLE_DATE_PICKER_MIN_DATE",
            minDate.timeInMillis
        )

        datePickerDialog.arguments = bundle
        datePickerDialog.setDatePickerDialogListener(this)
        activity?.supportFragmentManager?.let { datePickerDialog.show(it, "datePicker") }
    }

    /**
     * Routes camera, gallery and crop results. Camera and gallery images go to the crop screen. A
     * crop result becomes the new avatar. Cancelled results are ignored.
     */
    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            // Uses the stored capture URI because the camera result carries no data when
            // EXTRA_OUTPUT is set. If the URI is missing, an error dialog is shown.
            MY_REQUEST_CODE_CAMERA -> {
                imageCaptureUri?.let {
                    requestCropImage(
                        it
                    )
                } ?: run {
                    if (activity != null) {
                        DialogUtils.showDialog(
                            activity as Activity,
                            getString(R.string.profile_input_error_get_image),
                            getString(R.string.dialog_btn_ok)
                        )
                    }
                }
            }
            MY_REQUEST_CODE_GALLERY -> {
                if (data != null) {
                    // A gallery result without a data URI ends silently. A missing intent shows
                    // the error dialog.
                    val contentURI = data.data ?: return
                    requestCropImage(
                        contentURI
                    )
                } else {
                    if (activity != null) {
                        DialogUtils.showDialog(
                            activity as Activity,
                            getString(R.string.profile_input_error_get_image),
                            getString(R.string.dialog_btn_ok)
                        )
                    }
                }
            }
            MY_REQUEST_CODE_CROP -> {
                if (data != null) {
                    // CropActivity returns the cropped image's URI under the "cropUri" extra.
                    val cropUri: Uri? =
                        data.getParcelableExtra("cropUri")
                    val mFile = File(cropUri!!.path!!)
                    try {
                        // Copies the cropped file into the avatar file. If no avatar file is
                        // available, it returns without changing pathAvatar. If the copy fails, it
                        // shows the error dialog and keeps the previous avatar.
                        val avaFile = FileUtil.getAvatarFile(context) ?: return

                        FileUtil.copy(
                            mFile,
                            avaFile
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        if (activity != null) {
                            DialogUtils.showDialog(
                                activity as Activity,
                                getString(R.string.profile_input_error_get_image),
                                getString(R.string.dialog_btn_ok)
                            )
                        }
                        return
                    }
                    // The crop file's own path is stored, so the later upload reads from it rather
                    // than from the copied avatar file.
                    pathAvatar = mFile.path
                    loadAvatar(pathAvatar)
                }
            }
        }
    }

    /**
     * Sends the chosen image URI to CropActivity under BUNDLE_IMAGE_CROP. The result comes back as
     * MY_REQUEST_CODE_CROP.
     */
    private fun requestCropImage(imageCaptureUri: Uri) {
        activity?.let {
            val intent = Intent(it, CropActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(
                CropActivity.BUNDLE_IMAGE_CROP,
                imageCaptureUri
            )
            intent.putExtras(bundle)
            (activity as MainActivity).startActivityForResult(intent,
                MY_REQUEST_CODE_CROP
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets Permission interpret the answer with the same result codes as the check in onClick.
        // Granting opens the picker sheet, and a permanent denial stores false for both permission
        // flags.
        val permissionResult = permission.onRequestPermissionsResult(this, requestCode, grantResults)
        if (permissionResult.result == 0) {
            run { activity?.let { showBottomSheet(it) } }
        }
        if (permissionResult.result == 1) {
            sharedPreferencesUtil.put(
                PRE_PERMISSION_CAMERA,
                false
            )
            sharedPreferencesUtil.put(
                PRE_PERMISSION_STORAGE,
                false
            )
        }
    }

    /**
     * Request codes are distinct so onFragmentResult and the permission helper can tell the flows
     * apart. TIMER is the delay in milliseconds before myRL is shown.
     */
    companion object {
        const val MY_PERMISSIONS_REQUEST_CODE = 99
        const val MY_REQUEST_CODE_CAMERA = 100
        const val MY_REQUEST_CODE_GALLERY = 101
        const val MY_REQUEST_CODE_CROP = 102
        const val TIMER = 10
    }
}
