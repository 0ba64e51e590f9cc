/*
 * Collects a new user's profile (names, kana names, address, optional birth date, a year, gender,
 * slogan and avatar) and passes it to the injected view model to validate and create. onViewActive
 * fills the spinners and pre-fills the avatar and last name from intent extras. The view model
 * reports back through the navigator callbacks (slogans, loading state, register success or
 * error). An avatar goes through a permission check, a camera or gallery pick, CropActivity, and a
 * copy to the avatar file; its local path is kept in pathAvatar. On register, a set pathAvatar
 * makes the view model upload the file first; otherwise the profile is sent directly, and success
 * stores it and opens MainActivity.
 */
package co.jp.selvanex.slash.ui.login.profile

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker

import co.bribemex.my.library.Action1
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.Logger
import co.bribemex.my.library.widget.MyDatePickerDialog
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ActivityInputInfoBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.AppConfigItemObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.permission.Permission
import co.jp.selvanex.slash.system.createDialogLoading
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.crop.CropActivity
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.util.DateTimeUtil
import co.jp.selvanex.slash.util.FileUtil
import co.jp.selvanex.slash.widget.dialog.DialogSelectCameraGallery
import co.jp.selvanex.slash.widget.dialog.LoadingDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_input_info.*

import org.koin.android.ext.android.inject

import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Locale

class ProfileInputActivity : BaseActivity<ActivityInputInfoBinding, ProfileInputViewModel>(),
    ProfileInputNavigator, MyDatePickerDialog.DatePickerDialogListener, AdapterView.OnItemSelectedListener {

    /**
     * Binding variable id that the base class binds the view model to, used as the literal 1.
     */
    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.activity_input_info
    }

    /**
     * Koin-injected; setupViewModel returns this same instance, so the base class and this
     * activity share one view model.
     */
    val viewModel: ProfileInputViewModel by inject()

    override fun setupViewModel(): ProfileInputViewModel {
        return viewModel
    }

    /**
     * Path or URL last passed to loadAvatar; empty means there is nothing to upload. clickRegister
     * clears it when an avatar URL extra is present.
     */
    private var pathAvatar = ""
    /**
     * Picture URL from the intent extra; while non-empty it is sent as avatarUrl instead of an
     * upload. A finished crop sets it to null so the cropped image wins.
     */
    private var urlAvatarLine: String? = null
    private var displayName: String? = null
    /**
     * Camera output target, set before capture is launched and read in onActivityResult, because
     * the camera result intent is not used to locate the image.
     */
    private var imageCaptureUri: Uri? = null
    private val sharedPreferencesUtil: SharedPreferencesUtil by inject()
    /**
     * Last server-error dialog, kept so registerError does not open a second one while it is
     * showing.
     */
    private var alertDialog: AlertDialog? = null

    private lateinit var dialogLoading: LoadingDialog

    private var sloganAdapter: ArrayAdapter<String>? = null
    /**
     * Backing list of the slogan spinner: resource entries first, then names appended by
     * getSloganSuccess. The adapter shares this list, so notifyDataSetChanged shows the additions.
     */
    private val optionSlogan = ArrayList<String>()

    override fun onViewActive() {
        val view: View = this.findViewById(android.R.id.content)
        val rootView: View = view.rootView
        setupUI(rootView)

        viewModel.setNavigator(this)

        dialogLoading = createDialogLoading(this)

        // Results arrive asynchronously through getSloganSuccess or getSloganError.
        viewModel.requestSlogan(this, CONFIG_SLOGAN)

        val timeLearnList = ArrayList<String>()
        // The adapter wraps timeLearnList itself, so the years added by the loop below still
        // appear even though they are added after the adapter is built.
        val timeLearnAdapter = ArrayAdapter(this, R.layout.item_spinner, timeLearnList)

        val sexAdapter =
            ArrayAdapter(this, R.layout.item_spinner, this.resources.getStringArray(R.array.sex))
        spinnerSex.adapter = sexAdapter

        // Adds one entry per year from CONSTANT_MIN_YEAR through CONSTANT_MAX_YEAR inclusive; for
        // example, bounds 2000 and 2002 give "2000", "2001", "2002".
        for (i in CONSTANT_MIN_YEAR..CONSTANT_MAX_YEAR) {
            timeLearnList.add("$i")
        }

        spinnerTimeLearn.adapter = timeLearnAdapter
        // Both selections are list indexes, not values, so each must be below its list's size.
        spinnerTimeLearn.setSelection(CONSTANT_INDEX_TIME_LEARN_YEAR)
        spinnerSex.setSelection(CONSTANT_INDEX_GENDER)

        // Resource entries come first, so position 1 in onItemSelected is the second resource
        // entry.
        for (looper in this.resources.getStringArray(R.array.sologan)) {
            optionSlogan.add(looper)
        }

        sloganAdapter = ArrayAdapter(this, R.layout.item_spinner, optionSlogan)
        spinnerSlogan.adapter = sloganAdapter
        spinnerSlogan.onItemSelectedListener = this

        if (intent != null) {
            if (intent.extras != null) {
                urlAvatarLine = intent.getStringExtra(EXTRA_PICTURE_URL)
                urlAvatarLine?.let {
                    loadAvatar(it)
                }
                displayName = intent.getStringExtra(EXTRA_DISPLAY_NAME)
                // The display name is cut to its first 30 characters (a 35-character name keeps
                // characters 0 to 29) and placed in the last-name field.
                if (displayName != null) {
                    displayName?.let {
                        var fullName = it
                        if (it.length > 30) {
                            fullName = it.substring(0, 30)
                        }

                        edtLastName.setText(fullName)
                    }
                }
            }
        }

        // Tapping the background clears focus and trims leading and trailing whitespace from each
        // text field in place.
        relative.setOnClickListener {
            relative.clearFocus()
            edtLastName.setText(edtLastName.text.trim())
            edtFirstName.setText(edtFirstName.text.trim())
            edtLastNameKana.setText(edtLastNameKana.text.trim())
            edtFirstNameKana.setText(edtFirstNameKana.text.trim())
            edtAddress.setText(edtAddress.text.trim())
            etInputCustomSlogan.setText(etInputCustomSlogan.text.trim())
        }

        // Default text; showDatePickerDialog parses any non-blank text here as yyyy/MM/dd.
        edtBirthDate.text = CONSTANT_DATE_DEFAULT

        scllInputInfo.isEnabled = false

        // The checkbox only toggles visibility; clickRegister reads the same checkbox to decide
        // whether a birth date is sent.
        cbDateOfBirth.setOnCheckedChangeListener { _, isChecked ->
            binding.edtBirthDate.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    /**
     * Callback from the date picker; a null calendar leaves the text unchanged.
     */
    override fun onDateSet(view: DatePicker?, calendar: Calendar?) {
        if (calendar != null) {
            edtBirthDate.text = DateTimeUtil.getDateFromCalendar(calendar)
        }
    }

    /**
     * Position 1 shows the custom slogan field and every other position hides it, whereas
     * clickRegister matches the selected text against slogan_manual_input.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 1) {
            etInputCustomSlogan.visibility = View.VISIBLE
            return
        }

        etInputCustomSlogan.visibility = View.GONE
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun clickBirthDay() {
        showDatePickerDialog()
    }

    /**
     * Appends server slogan names after the existing entries; duplicates are not filtered.
     */
    override fun getSloganSuccess(slogans: ArrayList<AppConfigItemObj>) {
        slogans.forEach { appConfigItemObj ->
            optionSlogan.add(appConfigItemObj.name)
        }

        sloganAdapter?.notifyDataSetChanged()
    }

    /**
     * Errors are ignored, so the spinner keeps only the resource entries.
     */
    override fun getSloganError(error: Error, httpCode: Int) {
        // nothing
    }

    override fun onResume() {
        super.onResume()

        // Re-checked on every resume, so the kana row hides or shows when the default language
        // changes while the screen is in the background.
        val current = Locale.getDefault()
        if (current.language == PREFIX_LANGUAGE_ENGLISH) {
            rlLayoutKana.visibility = View.GONE
        } else {
            rlLayoutKana.visibility = View.VISIBLE
        }
    }

    /**
     * The picker opens at the birth-date text, or at CONSTANT_MIN_DATE when the text is blank. The
     * upper bound is now, and the lower bound is 1 February of CONSTANT_MIN_YEAR at the current
     * time of day.
     */
    private fun showDatePickerDialog() {
        val maxDate = Calendar.getInstance()
        val minDate = Calendar.getInstance()

        val currentSetDate = if (TextUtils.isEmpty(
                edtBirthDate.text.trim()
            )
        ) {
            DateTimeUtil.getCalendar(
                CONSTANT_MIN_DATE,
                "yyyy/MM/dd"
            )
        } else {
            val date = edtBirthDate.text.toString()
            DateTimeUtil.getCalendar(date.trim(), "yyyy/MM/dd")
        }

        minDate.set(Calendar.DAY_OF_MONTH, 1)
        minDate.set(Calendar.MONTH, Calendar.FEBRUARY)
        minDate.set(Calendar.YEAR, CONSTANT_MIN_YEAR)

        val newFragment = MyDatePickerDialog()
        val bundle = Bundle()
        // The flag and the Calendar go in as Serializable values, and the bounds as epoch
        // milliseconds.
        bundle.putSerializable("bundle.date.picker.current.date.as.max.date", true)
        bundle.putSerializable("bundle.date.picker.set.date", currentSetDate)
        bundle.putLong("BUNDLE_DATE_PICKER_MAX_DATE", maxDate.timeInMillis)
        bundle.putLong("BUNDLE_DATE_PICKER_MIN_DATE", minDate.timeInMillis)
        newFragment.arguments = bundle
        newFragment.show(supportFragmentManager, "datePicker")
    }

    /**
     * Driven by the view model around its requests; dialogLoading must already be created in
     * onViewActive.
     */
    override fun showDialog(isShow: Boolean) {
        if (isShow) {
            dialogLoading.show(supportFragmentManager, ProfileInputActivity::class.java.simpleName)
        } else {
            dialogLoading.dismiss()
        }
    }

    /**
     * Permission check results: 0 opens the picker, and 1 offers to open this app's settings page.
     * Any other value does nothing here.
     */
    override fun clickAvatar() {
        val result = permission.check(this)
        // 0: granted
        if (result.result == 0) {
            showBottomSheet(this)
        }

        // 1: access refused, user is sent to the app settings
        if (result.result == 1) {
            val msg = getString(R.string.cant_access_camera_or_gallery)
            val ok = getString(R.string.next_chosse)
            val cancel = getString(R.string.cancel_chosse)

            DialogUtils.showDialog(this, msg, ok, cancel, { _, _ ->
                AppManager.isReStartMain = true
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:co.jp.selvanex.slash")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }, { dialog, _ ->
                dialog.dismiss()
            })
        }
    }

    private fun showBottomSheet(context: Context) {
        // Both permission flags are recorded as true whenever the picker opens;
        // onRequestPermissionsResult sets them to false on result 1.
        sharedPreferencesUtil.put(PRE_PERMISSION_CAMERA, true)
        sharedPreferencesUtil.put(PRE_PERMISSION_STORAGE, true)
        val dialogBottomSheet = DialogSelectCameraGallery()
        dialogBottomSheet.show(supportFragmentManager, dialogBottomSheet.javaClass.simpleName)
        dialogBottomSheet.actionClick = Action1 { out ->
            if (checkDoubleClick()) return@Action1

            when (out) {
                "click.cancel" -> {
                    dialogBottomSheet.dismiss()
                }
                "click.camera" -> {
                    // The camera writes the full image to the avatar file through EXTRA_OUTPUT;
                    // the URI is kept in a field because the result intent is not used.
                    val file = FileUtil.getAvatarFile(context)
                    imageCaptureUri = Uri.fromFile(file)

                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri)
                    startActivityForResult(intent, MY_REQUEST_CODE_CAMERA)
                    dialogBottomSheet.dismiss()
                }
                "click.gallery" -> {
                    // The gallery returns the chosen image's URI in the result data.
                    val intent =
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(intent, MY_REQUEST_CODE_GALLERY)
                    dialogBottomSheet.dismiss()
                }
            }
        }
    }

    /**
     * Reads each field trimmed. A slogan matching slogan_none becomes empty, and one matching
     * slogan_manual_input is replaced by the custom text. The gender is the spinner position, and
     * the birth date is sent only when the checkbox is checked, otherwise as an empty string.
     */
    override fun clickRegister() {
        val lastName = edtLastName.text.toString().trim()
        val firstName = edtFirstName.text.toString().trim()
        val lastNameKana = edtLastNameKana.text.toString().trim()
        val firstNameKana = edtFirstNameKana.text.toString().trim()
        val address = edtAddress.text.toString().trim()
        val birthDate = edtBirthDate.text.toString().trim()
        val timeLearn = spinnerTimeLearn.selectedItem.toString().trim()
        val gender = spinnerSex.selectedItemPosition
        var sloganValue = spinnerSlogan.selectedItem.toString().trim()

        if (sloganValue == getString(R.string.slogan_none)) {
            sloganValue = ""
        }

        if (sloganValue == getString(R.string.slogan_manual_input)) {
            sloganValue = etInputCustomSlogan.text.toString()
        }

        val isDateOfBirth = binding.cbDateOfBirth.isChecked
        val profileInputPostObj = ProfileInputPostObj(
            firstName = firstName,
            lastName = lastName,
            fistNameKana = firstNameKana,
            lastNameKana = lastNameKana,
            address = address,
            dateTime = if (isDateOfBirth) birthDate else "",
            learnTime = timeLearn,
            sex = gender,
            slogan = sloganValue
        )

        // loadAvatar also stored the URL extra in pathAvatar, so pathAvatar is cleared here to
        // send the URL as avatarUrl without attempting a file upload.
        if (!TextUtils.isEmpty(urlAvatarLine)) {
            profileInputPostObj.avatarUrl = urlAvatarLine!!.trim()
            pathAvatar = ""
        }

        // An empty or null message means the input is valid; otherwise the message is shown and
        // nothing is sent.
        val errorMsg = viewModel.validate(profileInputPostObj)

        if (TextUtils.isEmpty(errorMsg)) {
            // With a local image, the view model uploads the file first through getFileUrl with
            // TYPE_IMAGES; otherwise the profile is created directly.
            if (!TextUtils.isEmpty(pathAvatar)) {
                viewModel.getFileUrl(this, profileInputPostObj, pathAvatar, TYPE_IMAGES)
                return
            }

            viewModel.requestCreateProfile(this, profileInputPostObj)
        } else {
            DialogUtils.showDialog(this, errorMsg, getString(R.string.dialog_btn_ok))
        }
    }

    /**
     * Stores the profile in memory, its JSON and id in preferences, and the current language. It
     * then opens MainActivity and finishes, so Back cannot return here.
     */
    override fun registerSuccess(obj: ProfileObj) {
        AppManager.profileObj = obj
        val profileToString = Gson().toJson(obj)
        sharedPreferencesUtil.put(PRE_PROFILE_DETAIL, profileToString)
        sharedPreferencesUtil.put(PRE_PROFILE_ID, obj.id)
        val lang = Locale.getDefault().language
        sharedPreferencesUtil.put(PRE_LOCAL_LANGUAGE, lang)
        val intentDashboard = Intent(this, MainActivity::class.java)
        startActivity(intentDashboard)
        finish()
    }

    override fun registerError(error: Error, httpCode: Int) {
        // Ignored while the previous error dialog is still showing.
        if (alertDialog?.isShowing == true) return

        alertDialog = handleErrorFromServer(this, error, httpCode)
    }

    /**
     * The body is empty and super is not called, so Back does not close this screen.
     */
    override fun onBackPressed() {
        // None
    }

    /**
     * Built on first use. The request code is what the system passes back into
     * onRequestPermissionsResult.
     */
    private val permission: Permission by lazy {
        Permission.Builder(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).setRequestCode(MY_PERMISSIONS_REQUEST_CODE).build()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Same result codes as clickAvatar: 0 opens the picker straight after the grant, and 1
        // records both permissions as false.
        val result = permission.onRequestPermissionsResult(this, requestCode, grantResults)

        if (result.result == 0) {
            showBottomSheet(this)
        }

        if (result.result == 1) {
            sharedPreferencesUtil.put(PRE_PERMISSION_CAMERA, false)
            sharedPreferencesUtil.put(PRE_PERMISSION_STORAGE, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_CANCELED) {
            return
        }

        Logger.e("onActivityResult")
        when (requestCode) {
            MY_REQUEST_CODE_CAMERA -> {
                // A null target shows an error dialog instead of cropping.
                if (imageCaptureUri != null) {
                    requestCropImage(imageCaptureUri!!)
                } else {
                    DialogUtils.showDialog(
                        this,
                        getString(R.string.profile_input_error_get_image),
                        getString(R.string.dialog_btn_ok)
                    )
                }
            }

            MY_REQUEST_CODE_GALLERY -> {
                if (data != null) {
                    val imageUri: Uri? = data.data

                    // A missing image URI returns silently, without a dialog.
                    if (imageUri == null) {
                        return
                    }

                    requestCropImage(imageUri)
                } else {
                    DialogUtils.showDialog(
                        this,
                        getString(R.string.profile_input_error_get_image),
                        getString(R.string.dialog_btn_ok)
                    )
                }
            }

            MY_REQUEST_CODE_CROP -> {
                if (data != null) {
                    // The crop result carries a file URI under "cropUri", whose path becomes a
                    // File.
                    val urlCrop = data.getParcelableExtra<Uri>("cropUri")
                    val file = File(urlCrop!!.path!!)

                    try {
                        // Clearing the URL extra makes clickRegister upload the cropped file
                        // instead of sending the URL.
                        urlAvatarLine = null
                        // Without an avatar file, the method returns before copying or showing the
                        // image.
                        val fileAvatar = FileUtil.getAvatarFile(applicationContext) ?: return
                        FileUtil.copy(file, fileAvatar)
                        // Shows the crop file's path, which also becomes pathAvatar for the
                        // upload.
                        loadAvatar(file.path)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        DialogUtils.showDialog(
                            this,
                            getString(R.string.profile_input_error_get_image),
                            getString(R.string.dialog_btn_ok)
                        )
                    }
                }
            }

            else -> {
                // nothing
            }
        }
    }

    /**
     * Records whatever is shown (URL or local path) as pathAvatar. Disk and memory caching are
     * off, so reloading a reused file path shows its new content.
     */
    private fun loadAvatar(path: String) {
        pathAvatar = path
        Glide.with(this).load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .placeholder(R.mipmap.ic_avt_df)
            .apply(RequestOptions.circleCropTransform()).into(imgAvatar)
    }

    /**
     * The parameter shadows the field of the same name; the result comes back under
     * MY_REQUEST_CODE_CROP.
     */
    private fun requestCropImage(imageCaptureUri: Uri) {
        val intentCrop = Intent(this, CropActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(CropActivity.BUNDLE_IMAGE_CROP, imageCaptureUri)
        intentCrop.putExtras(bundle)
        startActivityForResult(intentCrop, MY_REQUEST_CODE_CROP)
    }

    /**
     * The request codes tell apart the results in onActivityResult and the permission callback;
     * the extras are read in onViewActive.
     */
    companion object {
        const val EXTRA_DISPLAY_NAME = "extra.display.name"
        const val EXTRA_PICTURE_URL = "extra.picture.line.url"
        const val MY_REQUEST_CODE_CAMERA = 100
        const val MY_REQUEST_CODE_GALLERY = 101
        const val MY_REQUEST_CODE_CROP = 102
        const val MY_PERMISSIONS_REQUEST_CODE = 99
    }
}
