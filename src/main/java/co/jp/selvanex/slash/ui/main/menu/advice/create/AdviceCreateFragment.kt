/*
 * Lets the user compose a text post with an optional single image or video, and acts as the
 * navigator that its view model calls back into. enterConfusion and checkAnonymous store the text
 * and anonymity flag. clickMedia checks storage permission and opens a gallery picker started from
 * MainActivity, so the host activity must forward that result to onFragmentResult.
 * onFragmentResult checks the file's size, copies it locally and records the copy's path.
 * clickConfusion then either posts at once or first sends the file through getFileUrl, and the
 * view model answers through showDialog, postConfusionSuccess or postConfusionError.
 */
package co.jp.selvanex.slash.ui.main.menu.advice.create

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.KeyboardUtils
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentAdviceCreateBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.permission.Permission
import co.jp.selvanex.slash.permission.model.PermissionCheckResult
import co.jp.selvanex.slash.permission.model.PermissionRequestResult
import co.jp.selvanex.slash.system.setupUI
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.util.FileUtil
import co.jp.selvanex.slash.util.RealPathUtil
import org.koin.android.ext.android.inject
import java.io.File

class AdviceCreateFragment : BaseFragment<FragmentAdviceCreateBinding, AdviceCreateViewModel>(), AdviceCreateNavigator {

    companion object {
        const val MY_REQUEST_CODE_GALLERY = 101
    }

    private var isAnonymous: Boolean = false
    private var confusion: String = ""
    private var isRecordVideo = false
    /**
     * Local copy of the attached media, or null when nothing is attached; clickConfusion uses its
     * emptiness to decide whether a file step comes before posting.
     */
    private var pathFile: String? = null
    /**
     * Mirrors the last showDialog call so onResume can keep the keyboard shut while loading.
     */
    private var isShowDialog = false

    private val viewModel: AdviceCreateViewModel by inject()

    val sharedPreferencesUtil: SharedPreferencesUtil by inject()

    /**
     * Built once, on first use; its request code equals the gallery code, which
     * onRequestPermissionsResult hands back to it.
     */
    private val permission by lazy { 
        Permission.Builder(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .setRequestCode(MY_REQUEST_CODE_GALLERY)
            .build()
    }
    
    override fun onViewActive() {
        viewRoot?.let { setupUI(it) }
        getViewModel().setNavigator(this)
        // Clears any attachment whenever the view becomes active, resetting pathFile,
        // isRecordVideo and the bound view model fields together.
        clickRemoveMedia()
    }

    override fun onResume() {
        super.onResume()
        // Keep the keyboard closed while the loading dialog is shown
        if (isShowDialog) {
            binding.edtConfusion.clearFocus()
            KeyboardUtils.forceCloseKeyboard(binding.edtConfusion)
        }
    }

    override fun onResumeView() {
    }

    override fun setupViewModel(): AdviceCreateViewModel = getViewModel()

    override fun getBindingVariable(): Int = 1

    override fun onCacheView(): Boolean = true

    override fun onLoadView(): Int = R.layout.fragment_advice_create

    override fun clickBack() {
        activity?.onBackPressed()
    }

    override fun clickConfusion() {
        activity?.also {
            // With no attachment the text is posted directly with a null file argument; otherwise
            // getFileUrl gets the path plus a type chosen from isRecordVideo.
            if (TextUtils.isEmpty(pathFile)) {
                getViewModel().postConfusion(it as BaseActivity<*, *>, confusion, isAnonymous, null, true)
            } else {
                val type = if (isRecordVideo) TYPE_VIDEOS else TYPE_IMAGES
                getViewModel().getFileUrl(it as BaseActivity<*, *>, confusion, isAnonymous, pathFile!!, type)
            }
        }
    }

    override fun clickPreView() {
    }

    override fun clickMedia() {
        val permissionCheckResult: PermissionCheckResult = permission.check(this)

        // Only results 0 and 1 are acted on; any other value leaves the screen unchanged.
        if (permissionCheckResult.result == 0) {
            openGallery()
        }

        if (permissionCheckResult.result == 1) {
            val message = getString(R.string.cant_access_gallery)
            showDialogGotoAppInfo(message)
        }
    }

    private fun openGallery() {
        // Records that storage access is available; onRequestPermissionsResult stores false when
        // the request returns 1.
        sharedPreferencesUtil.put(PRE_PERMISSION_STORAGE, true)
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = PICK_GALLERY_IMAGE_OR_VIDEO
        (activity as MainActivity).startActivityForResult(intent, MY_REQUEST_CODE_GALLERY)
    }

    private fun showDialogGotoAppInfo(message: String) {
        activity?.also {
            DialogUtils.showDialog(activity!!, message, getString(R.string.next_chosse), getString(R.string.cancel_chosse),
                DialogInterface.OnClickListener { _, _ ->
                    AppManager.isReStartMain = true
                    // Opens this app's details page in system settings; AppManager.isReStartMain
                    // is set before leaving the app.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:co.jp.selvanex.slash")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    it.startActivity(intent)
                }, DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionRequestResult: PermissionRequestResult = permission.onRequestPermissionsResult(this, requestCode, grantResults)

        if (permissionRequestResult.result == 0) {
            openGallery()
        }

        if (permissionRequestResult.result == 1) {
            sharedPreferencesUtil.put(PRE_PERMISSION_STORAGE, false)
        }
    }

    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker returns early and keeps the current attachment.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            MY_REQUEST_CODE_GALLERY -> if (data != null) {
                activity?.also { act ->
                    val uri = data.data ?: return

                    // The media kind is inferred only from whether the URI text contains "video";
                    // this flag later picks the size limit and the upload type.
                    isRecordVideo = uri.toString().contains("video")

                    val realPath = RealPathUtil.getRealPath(activity, uri)
                    if (TextUtils.isEmpty(realPath)) {
                        DialogUtils.showDialog(act, getString(R.string.profile_input_error_get_image), getString(R.string.dialog_btn_ok))
                        return
                    } else {
                        val file = File(realPath)
                        // Size in megabytes, e.g. 3,145,728 bytes gives 3.0, compared with
                        // NOTE_MAX_SIZE_IMAGE or NOTE_MAX_SIZE_VIDEO by kind; an oversized file
                        // shows a message and leaves the previous attachment in place.
                        val sizeMega = file.length().toFloat() / (1024 * 1024).toFloat()

                        if (!isRecordVideo) {
                            if (sizeMega > NOTE_MAX_SIZE_IMAGE) {
                                DialogUtils.showDialog(act, getString(R.string.note_create_msg_image_exceed), getString(R.string.dialog_btn_ok))
                                return
                            }
                        } else {
                            if (sizeMega > NOTE_MAX_SIZE_VIDEO) {
                                DialogUtils.showDialog(act, getString(R.string.note_create_msg_video_exceed), getString(R.string.dialog_btn_ok))
                                return
                            }
                        }
                    }

                    // The picked content is copied into the file from FileUtil.getImageNote, and
                    // that copy's path, not the source path, becomes pathFile.
                    val video = FileUtil.getImageNote(activity)
                    FileUtil.copy(activity, uri, video)

                    showImage(video.absolutePath)
                }
            } else {
                activity?.also {
                    DialogUtils.showDialog(it, getString(R.string.profile_input_error_get_image), getString(R.string.dialog_btn_ok))
                }
            }
        }
    }

    private fun showImage(path: String) {
        activity?.also {
            // pathFile changes only while attached to an activity, in step with
            // isShowBtnDeleteFile, isVideo and path on the view model.
            getViewModel().isShowBtnDeleteFile.set(true)
            pathFile = path
            getViewModel().isVideo.set(isRecordVideo)
            getViewModel().path.set(pathFile)
        }
    }

    override fun clickRemoveMedia() {
        activity?.also {
            getViewModel().isShowBtnDeleteFile.set(false)
            pathFile = null
            isRecordVideo = false
            getViewModel().isVideo.set(isRecordVideo)
            getViewModel().path.set(pathFile)
        }
    }

    override fun checkAnonymous(isAnonymous: Boolean) {
        this.isAnonymous = isAnonymous
    }

    override fun enterConfusion(text: String) {
        // Stored trimmed, so input made only of whitespace is posted as an empty string.
        this.confusion = text.trim()
    }

    override fun postConfusionSuccess() {
        activity?.onBackPressed()
    }

    override fun postConfusionError(error: Error, httpCode: Int) {
        activity?.also {
            handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode)
        }
    }

    override fun showDialog(isShow: Boolean) {
        // Recorded even when detached, so onResume still sees the current loading state.
        isShowDialog = isShow
        activity?.also {
            if (isShow) {
                (it as MainActivity).showDialogLoading()
            } else {
                (it as MainActivity).dissDialogLoading()
            }
        }
    }

    /**
     * Returns the injected instance, which setupViewModel also hands to the base class.
     */
    @JvmName("viewModelOf") private fun getViewModel() = viewModel
}
