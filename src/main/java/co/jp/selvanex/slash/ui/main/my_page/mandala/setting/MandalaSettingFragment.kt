/*
 * Lets the user recolor the eight schedulers of the current mandala group and set, replace or
 * reset its background image, then saves the result. onViewActive builds one
 * MandalaSettingItemObject per scheduler from MandalaDataManager.obj and wires a horizontal
 * palette whose clicks recolor whichever item is selected. Picking an image goes through a
 * permission check, a camera or gallery bottom sheet and onFragmentResult, which scales the
 * picture into a local file and records its path in avatarPath. clickSettingMandala sends the
 * colors as JSON through the view model, uploading the file first when avatarPath is set. isEdited
 * gates both the save and the refresh event pushed when the fragment is popped.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.setting

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import co.bribemex.my.library.Action1
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.BitmapUtil
import co.bribemex.my.library.utils.DialogUtils
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentMandalaSettingThemesBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.permission.Permission
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.util.FileUtil
import co.jp.selvanex.slash.util.Utils
import co.jp.selvanex.slash.widget.dialog.DialogSelectCameraGallery

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson

import kotlinx.android.synthetic.main.fragment_mandala_setting_themes.*

import org.koin.android.ext.android.inject

class MandalaSettingFragment : BaseFragment<FragmentMandalaSettingThemesBinding, MandalaSettingViewModel>(),
    MandalaSettingNavigator {

    private val sharedPreferencesUtil: SharedPreferencesUtil by inject()

    val viewModel: MandalaSettingViewModel by inject()
    /**
     * One entry per scheduler, in scheduler order; the palette callback recolors the first entry
     * whose boolean is true, so at least one entry must stay selected.
     */
    private val itemsMandala = ArrayList<MandalaSettingItemObject>()
    /**
     * Read once when the fragment is created; when it is null, onViewActive skips building the
     * items and showing the group's name and background.
     */
    private val mandalaGroupObj = MandalaDataManager.obj
    /**
     * Local path of the resized picked image; null or empty means no new background, and
     * clickSettingMandala then skips the upload.
     */
    private var avatarPath: String? = null
    /**
     * Cleared and rebuilt in clickSettingMandala before serialization, so the values added in
     * setColorForSchedule never reach the server.
     */
    private val dataColor = arrayListOf<MandalaSettingColorObj>()
    /**
     * Holds the camera output target first, or the gallery URI, and is then replaced in
     * getBitmapAndResize by the URI of the resized local file.
     */
    private var imageCaptureUri: Uri? = null
    private val listScheduleCenter: ArrayList<View> = ArrayList()
    /**
     * Set by every color, background or image change; when false, saving just goes back and
     * popping pushes no refresh event.
     */
    private var isEdited = false

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_mandala_setting_themes
    }

    override fun onCacheView(): Boolean {
        return true
    }

    override fun setupViewModel(): MandalaSettingViewModel {
        return viewModel
    }

    /**
     * Requests camera and storage together and reuses the gallery request code for the permission
     * dialog.
     */
    private val permission by lazy {
        Permission.Builder(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).setRequestCode(MY_REQUEST_CODE_GALLERY).build()
    }

    /**
     * Creates the items before the palette and click listeners, because both read itemsMandala;
     * with a null group the list stays empty and no item listeners are attached.
     */
    override fun onViewActive() {
        viewModel.setNavigator(this)
        activity?.let {
            val activity = it as BaseActivity<*, *>
            viewModel.getDefaultColor(activity)
            addView()
            mandalaGroupObj?.let {
                setColorForSchedule()
                iniDataMandala()
            }
            val colorArray = activity.resources.getStringArray(R.array.color_pick)
            itemsList = ArrayList()
            // color_pick is read in pairs, so six entries give three MandalaAdapterColorObj built
            // from indices (0,1), (2,3) and (4,5); an odd length makes the last i + 1 go out of
            // range.
            for (i in colorArray.indices step 2) {
                itemsList.add(MandalaAdapterColorObj(colorArray[i], colorArray[i + 1]))
            }
            this.myRC.layoutManager = LinearLayoutManager(context)
            this.myRC.setHasFixedSize(true)
            this.myRC.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            this.myRC.adapter =
                ColorItemAdapter(itemsList, Action1 {
                    isEdited = true
                    // Works because setColorForSchedule selects the first item and each item click
                    // selects exactly one after clearing all.
                    itemsMandala.filter { it.boolean }[0].setColor(it)
                })
            itemsMandala.forEach { item ->
                item.contraint.setOnClickListener {
                    // Clears every selection before marking the clicked item, keeping a single
                    // selected item, then refreshes the indicator views to match.
                    setSelectFalseAll()
                    item.boolean = true
                    setLayoutWhenSelectItem()
                }
            }
        }
        // Uses a Handler on the current looper, so the layout becomes visible about 100 ms after
        // the view is set up.
        Handler().postDelayed({
            this.myLL.isVisible = true
        }, 100)

        compositeDisposable.add(binding.tvSetDefaultColor.reactiveClick {
            isEdited = true
            // Maps default colors onto items by index and adds the "#" prefix; listDefaultColor
            // must not have more entries than itemsMandala.
            viewModel.listDefaultColor.forEachIndexed { index, s ->
                itemsMandala[index].setColor("#$s")
            }
        })

        compositeDisposable.add(binding.tvSetDefaultBackground.reactiveClick {
            isEdited = true
            // Clearing both avatarPath and the server path is what makes clickSettingMandala
            // delete the stored background on save.
            avatarPath = null
            viewModel.pathBackground.set("")
            binding.background.isVisible = false
            binding.tvSetDefaultBackground.isVisible = false
        })
    }

    /**
     * Requires mandalaGroupObj to be non-null; only called inside its null check.
     */
    private fun iniDataMandala() {
        val data = mandalaGroupObj!!
        // Tints the center button's existing background drawable with colorBackGround; views
        // without a background are left untouched by setFilterColor.
        setFilterColor(this.btnShcOverviewCenter, resources.getColor(R.color.colorBackGround, null))
        if (!TextUtils.isEmpty(data.groupName)) {
            this.tvSchedulersTotal_Name.text = data.groupName
        }
        val dataItem = data.avatar
        dataItem?.apply {
            if (!TextUtils.isEmpty(url)) {
                binding.background.isVisible = true
                binding.tvSetDefaultBackground.isVisible = true
                // A non-empty server URL shows the background and the reset button and hands the
                // URL to the view model for display.
                viewModel.setPathBackGround(url!!)
            }
        }
    }

    private fun setFilterColor(view: View, color: Int) {
        val drawable = view.background
        drawable?.let { it ->
            view.background = Utils.setFilterColorTint(it, color)
        }
    }

    /**
     * Sets both permission flags to true before showing the sheet; onRequestPermissionsResult sets
     * them back to false when the result is 1.
     */
    private fun showBottomSheet(context: Context) {
        sharedPreferencesUtil.put(PRE_PERMISSION_CAMERA, true)
        sharedPreferencesUtil.put(PRE_PERMISSION_STORAGE, true)
        val modalbottomsheet = DialogSelectCameraGallery()
        modalbottomsheet.show(childFragmentManager, modalbottomsheet::class.java.simpleName)
        // Dispatches on the action string sent by the sheet; any value other than these three
        // leaves the sheet open.
        modalbottomsheet.actionClick = Action1 {
            when (it) {
                "click.gallery" -> {
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    intent.type = PICK_GALLERY_IMAGE
                    (activity as MainActivity).startActivityForResult(intent, MY_REQUEST_CODE_GALLERY)
                    modalbottomsheet.dismiss()
                }
                "click.camera" -> {
                    // The camera writes straight into the background file, and its URI is kept
                    // because the camera result comes back without image data.
                    imageCaptureUri = Uri.fromFile(FileUtil.getBackgroundFile(context))
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri)
                    (activity as MainActivity).startActivityForResult(intent, MY_REQUEST_CODE_CAMERA)
                    modalbottomsheet.dismiss()
                }
                "click.cancel" -> {
                    modalbottomsheet.dismiss()
                }
            }
        }
    }

    fun setSelectFalseAll() {
        itemsMandala.indices.forEach { itemsMandala[it].boolean = false }
    }

    override fun clickBack() {
        (activity as MainActivity).onBackPressed()
    }

    /**
     * Without edits this only goes back; otherwise it needs mandalaGroupObj and its id to be
     * non-null, or the !! throws.
     */
    override fun clickSettingMandala() {
        if (!isEdited) {
            clickBack()
            return
        }
        dataColor.clear()
        val schedulersId = mandalaGroupObj!!.id!!
        itemsMandala.indices.forEach {
            var color = itemsMandala[it].stringColor
            // Strips the leading "#" from each color, so "#3F51B5" is sent as "3F51B5", paired
            // with the item's scheduler id.
            if (color.startsWith("#")) {
                color = color.substring(1, color.length)
            }
            dataColor.add(MandalaSettingColorObj(itemsMandala[it].id, color))
        }
        val jsonColor = Gson().toJson(dataColor)
        val dataPost = MandalaSettingPassDataObj(schedulersId, jsonColor, null)
        // Without a new image the colors are posted directly; with one, getFileUrl first uploads
        // the local file as TYPE_IMAGES with the same payload.
        if (TextUtils.isEmpty(avatarPath)) viewModel.requestApi(
            activity as BaseActivity<*, *>,
            dataPost
        ) else {
            viewModel.getFileUrl(activity as BaseActivity<*, *>, dataPost, avatarPath!!, TYPE_IMAGES)
        }

        // This runs after the save request is started. It deletes the server background only when
        // the group had one, no new image was picked and the server path was cleared by the reset
        // button.
        if (!TextUtils.isEmpty(mandalaGroupObj?.avatar?.url) && TextUtils.isEmpty(avatarPath) &&
            TextUtils.isEmpty(viewModel.pathBackground.get())) {
            viewModel.deleteBackground(activity as BaseActivity<*, *>)
        }
    }

    //region CAMERA AND GALLERY
    override fun clickUploadBackground() {
        // Result 0 opens the picker sheet and result 1 offers the app settings screen; any other
        // result does nothing here.
        val checkPermission = permission.check(this)
        if (checkPermission.result == 0) {
            showBottomSheet(context!!)
        }
        if (checkPermission.result == 1) {
            DialogUtils.showDialog(
                activity!!, getString(R.string.cant_access_camera_or_gallery),
                getString(R.string.next_chosse),
                getString(R.string.cancel_chosse),
                DialogInterface.OnClickListener { dialog, which ->
                    AppManager.isReStartMain = true
                    // Opens this app's details page in system settings as a new task, after
                    // setting AppManager.isReStartMain.
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        data = Uri.parse("package:co.jp.selvanex.slash")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        this@MandalaSettingFragment.startActivity(this)
                    }
                },
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Result 0 opens the picker sheet with the activity as context; result 1 clears both
        // stored permission flags.
        val checkPermission =
            permission.onRequestPermissionsResult(this, requestCode, grantResults)
        if (checkPermission.result == 0) {
            activity?.apply {
                showBottomSheet(this)
            }
        }
        if (checkPermission.result == 1) {
            sharedPreferencesUtil.put(PRE_PERMISSION_CAMERA, false)
            sharedPreferencesUtil.put(PRE_PERMISSION_STORAGE, false)
        }
    }

    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled pickers return early and keep the current background and avatarPath.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            MY_REQUEST_CODE_CAMERA -> {
                // The camera case reads the URI stored before launch; without it, an error dialog
                // is shown.
                imageCaptureUri?.let { getBitmapAndResize(it) } ?: run {
                    activity?.apply {
                        DialogUtils.showDialog(
                            this,
                            getString(R.string.profile_input_error_get_image),
                            this.getString(R.string.dialog_btn_ok)
                        )
                    }
                }
            }
            MY_REQUEST_CODE_GALLERY -> {
                // A gallery intent that exists but carries no URI falls through silently; the
                // error dialog appears only when the intent itself is null.
                data?.apply {
                    this.data?.let {
                        imageCaptureUri = it
                        getBitmapAndResize(it)
                    }
                } ?: run {
                    activity?.apply {
                        DialogUtils.showDialog(
                            this, getString(R.string.profile_input_error_get_image),
                            this.getString(R.string.dialog_btn_ok)
                        )
                    }
                }
            }
        }
    }

    /**
     * Scales the image to SIZE_IMAGE_PX and overwrites the single background file, so each new
     * pick replaces the previous one; a bitmap that cannot be decoded makes the !! throw.
     */
    private fun getBitmapAndResize(uri: Uri) {
        isEdited = true
        activity?.apply {
            val bitmap = BitmapUtil.getBitmapFormUri(this.applicationContext, uri)
            val bitmapResize: Bitmap = BitmapUtil.getScaledDownBitmap(bitmap!!, SIZE_IMAGE_PX, false)
            FileUtil.saveBitmapToLocal(FileUtil.getBackgroundFile(this.applicationContext)!!.path, bitmapResize)
            // Points imageCaptureUri and avatarPath at the resized file, so the upload sends the
            // scaled copy, not the original.
            imageCaptureUri = Uri.fromFile(FileUtil.getBackgroundFile(this.applicationContext))
            avatarPath = FileUtil.getBackgroundFile(this.applicationContext)!!.path
            loadBackground(imageCaptureUri!!)
        }
    }

    //EndRegion

    private fun loadBackground(path: Any) {
        binding.background.isVisible = true
        binding.tvSetDefaultBackground.isVisible = true
        // Clears the server path so the newly loaded local picture replaces the server background.
        viewModel.pathBackground.set("")
        activity?.apply {
            Glide.with(this)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.background)
        }
    }

    override fun editError(error: Error, httpCode: Int) {
        (activity as BaseActivity<*, *>).handleErrorFromServer(error, httpCode)
    }

    override fun showDialog(isShow: Boolean) {
        activity?.let {
            if (isShow) {
                (it as MainActivity).showDialogLoading()
            } else {
                (it as MainActivity).dissDialogLoading()
            }
        }
    }

    override fun editSuccess(obj: Any) {
        (activity as MainActivity).onBackPressed()
    }

    /**
     * The refresh event goes out whenever edits were made, even if the save was never confirmed.
     */
    override fun onPopFragment() {
        if (isEdited) {
            Stream.pushEvent(EVENT_MANDALA_REFRESH, true, delay = 100)
        }
    }

    override fun onResumeView() {

    }

    companion object {
        /**
         * Child index, inside each item layout, of the view shown when that item is selected.
         */
        const val POSITION_SELECT = 2
        const val SIZE_IMAGE_PX = 1000
        /**
         * Both codes must match the ones used in showBottomSheet, since onFragmentResult picks its
         * branch by them.
         */
        const val MY_REQUEST_CODE_CAMERA = 100
        const val MY_REQUEST_CODE_GALLERY = 101
    }

    private fun addView() {
        addViewToList(listScheduleCenter, this.layoutOverview)
    }

    /**
     * The range is inclusive, so the default 8 takes nine children, indices 0 to 8.
     */
    private fun addViewToList(list: ArrayList<View>, layout: ConstraintLayout, childs: Int = 8) {
        for (i in 0..childs) {
            list.add(layout.getChildAt(i))
        }
    }

    /**
     * Requires at least eight schedulers, each with non-null color and id; " 3F51B5" becomes
     * "#3F51B5" after trim and prefix, and only the first item starts selected.
     */
    private fun setColorForSchedule() {
        mandalaGroupObj?.apply {
            itemsMandala.add(
                MandalaSettingItemObject(
                    this@MandalaSettingFragment.btnShcOverview1,
                    "#" + this.schedulers!![0].color!!.trim(), true,
                    this.schedulers!![0].schedulerName, this.schedulers!![0].id!!
                )
            )
            itemsMandala.add(
                MandalaSettingItemObject(
                    this@MandalaSettingFragment.btnShcOverview2,
                    "#" + this.schedulers!![1].color!!.trim(), false,
                    this.schedulers!![1].schedulerName, this.schedulers!![1].id!!
                )
            )
            itemsMandala.add(
                MandalaSettingItemObject(
                    this@MandalaSettingFragment.btnShcOverview3,
                    "#" + this.schedulers!![2].color!!.trim(), false,
                    this.schedulers!![2].schedulerName, this.schedulers!![2].id!!
                )
            )
            itemsMandala.add(
                MandalaSettingItemObject(
                    this@MandalaSettingFragment.btnShcOverview4,
                    "#" + this.schedulers!![3].color!!.trim(), false,
                    this.schedulers!![3].schedulerName, this.schedulers!![3].id!!
                )
            )
            itemsMandala.add(
                MandalaSettingItemObject(
                    this@MandalaSettingFragment.btnShcOverview5,
                    "#" + this.schedulers!![4].color!!.trim(), false,
                    this.schedulers!![4].schedulerName, this.schedulers!![4].id!!
                )
            )
            itemsMandala.add(
                MandalaSettingItemObject(
                    this@MandalaSettingFragment.btnShcOverview6,
                    "#" + this.schedulers!![5].color!!.trim(), false,
                    this.schedulers!![5].schedulerName, this.schedulers!![5].id!!
                )
            )
            itemsMandala.add(
                MandalaSettingItemObject(
                    this@MandalaSettingFragment.btnShcOverview7,
                    "#" + this.schedulers!![6].color!!.trim(), false,
                    this.schedulers!![6].schedulerName, this.schedulers!![6].id!!
                )
            )
            itemsMandala.add(
                MandalaSettingItemObject(
                    this@MandalaSettingFragment.btnShcOverview8,
                    "#" + this.schedulers!![7].color!!.trim(), false,
                    this.schedulers!![7].schedulerName, this.schedulers!![7].id!!
                )
            )
        }
        itemsMandala.indices.forEach {
            dataColor.add(
                MandalaSettingColorObj(
                    itemsMandala[it].id,
                    itemsMandala[it].stringColor
                )
            )
        }
        setLayoutWhenSelectItem()
    }

    /**
     * Shows the indicator child only on the selected item and hides it on the others.
     */
    fun setLayoutWhenSelectItem() {
        itemsMandala.forEach {
            if (it.boolean) {
                it.contraint.getChildAt(POSITION_SELECT).isVisible = true
            } else {
                it.contraint.getChildAt(POSITION_SELECT).isVisible = false
            }
        }
    }

    /**
     * Assigned in onViewActive before the palette adapter is created; reading it earlier throws.
     */
    private lateinit var itemsList: ArrayList<MandalaAdapterColorObj>
}
