/*
 * Backs a screen that posts an advice entry, either as plain text or after uploading one image or
 * video file to S3. The `getFileUrl` method asks for an upload URL, puts the file there, and on
 * success calls `postConfusion` with the returned attachment id. Results come back through
 * `SingleLiveEvent`s observed on the activity passed in. UI callbacks and click handlers reach the
 * screen only through the navigator, so `setNavigator` must be called first or they do nothing.
 */
package co.jp.selvanex.slash.ui.main.menu.advice.create

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.GetUrlFileModel
import co.jp.selvanex.slash.ui.S3Repository
import co.jp.selvanex.slash.ui.main.menu.advice.AdviceCreateResponseModel
import co.jp.selvanex.slash.ui.main.menu.advice.AdviceRepository
import java.lang.ref.WeakReference

class AdviceCreateViewModel(
    private val repository: AdviceRepository,
    private val s3Repository: S3Repository
) : BaseViewModel() {

    /**
     * Held weakly so the view model does not keep the screen alive; once it is cleared, every
     * navigator call becomes a no-op.
     */
    private var navigator: WeakReference<AdviceCreateNavigator>? = null
    fun setNavigator(_navigator: AdviceCreateNavigator) {
        this.navigator = WeakReference(_navigator)
    }

    val isConfusion = ObservableBoolean(false)

    /**
     * Example: typing "  " trims to empty and sets `isConfusion` false, while "a " sets it true.
     */
    var typingConfusion: (String) -> Unit = { text ->
        navigator?.get()?.enterConfusion(text)
        isConfusion.set(!text.trim().isNullOrEmpty())
    }

    private val mutablePostConfusion by lazy { SingleLiveEvent<BaseResponseAPIObj<AdviceCreateResponseModel, Error>>() }

    fun postConfusion(activity: BaseActivity<*, *>, content: String, isPrivate: Boolean = false, attachmentId: Int? = null, isShowDialog: Boolean = true) {
        if (isShowDialog) {
            navigator?.get()?.showDialog(true)
        }
        // Drops observers from an earlier call before observing again, so one response does not
        // trigger several handlers.
        mutablePostConfusion.removeObservers(activity as LifecycleOwner)
        disposable.add(this.repository.postAdvice(mutablePostConfusion, content, isPrivate, attachmentId))
        mutablePostConfusion.observe(activity as LifecycleOwner, Observer {
            navigator?.get()?.showDialog(false)
            // Any code other than `HTTP_CODE_SUCCESS` is treated as a failure, and both `error`
            // and `httpCode` must be non-null or `!!` throws.
            if (it.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.postConfusionSuccess()
            } else {
                navigator?.get()?.postConfusionError(it.error!!, it.httpCode!!)
            }
        })
    }

    var checkAnonymousAction: (Boolean) -> Unit = { isCheck ->
        navigator?.get()?.checkAnonymous(isCheck)
    }

    // region Image
    val isShowBtnDeleteFile = ObservableBoolean(false)
    val isVideo = ObservableBoolean(false)
    val path = ObservableField("")

    private val mutableLiveGetUrl by lazy { SingleLiveEvent<BaseResponseAPIObj<GetUrlFileModel, Error>>() }
    private val mutableLivePutImage by lazy { SingleLiveEvent<Boolean>() }
    fun getFileUrl(
        activity: BaseActivity<*, *>,
        content: String,
        isPrivate: Boolean = false,
        imagePath: String,
        type: String
    ) {
        navigator?.get()?.showDialog(true)
        mutableLiveGetUrl.removeObservers(activity as LifecycleOwner)
        // The dialog opened above stays up across the URL request, the upload and the post, and is
        // closed on any failure.
        disposable.add(this.s3Repository.getUrlUpload(mutableLiveGetUrl, type))
        mutableLiveGetUrl.observe(activity as LifecycleOwner, Observer {
            if (it.httpCode == HTTP_CODE_SUCCESS) {
                mutableLivePutImage.removeObservers(activity)
                // If the response has no data, an empty URL is passed to the upload.
                disposable.add(this.s3Repository.putAvatarToS3(mutableLivePutImage, it.data?.url ?: "", imagePath, type))
                mutableLivePutImage.observe(activity, Observer { flag ->
                    if (flag) {
                        // Passes `isShowDialog` false because the dialog is already showing; the
                        // attachment id comes from the upload URL response.
                        postConfusion(activity, content, isPrivate, it.data?.id, false)
                    } else {
                        navigator?.get()?.showDialog(false)
                        // Here `it` is still the upload URL response, not the put result, so an
                        // error is shown only if that response carried both fields.
                        if (it.error != null && it.httpCode != null) {
                            navigator?.get()?.postConfusionError(it.error!!, it.httpCode!!)
                        }
                    }
                })
            } else {
                navigator?.get()?.showDialog(false)
                navigator?.get()?.postConfusionError(it.error!!, it.httpCode!!)
            }
        })
    }
    // endregion

    // region Click
    fun clickBack() {
        // Each click handler forwards to the navigator only when `checkDoubleClick` returns false.
        if (!checkDoubleClick()) {
            navigator?.get()?.clickBack()
        }
    }

    fun clickConfusion() {
        if (!checkDoubleClick()) {
            navigator?.get()?.clickConfusion()
        }
    }

    fun clickMedia() {
        if (!checkDoubleClick()) {
            navigator?.get()?.clickMedia()
        }
    }

    fun clickRemoveMedia() {
        if (!checkDoubleClick()) {
            navigator?.get()?.clickRemoveMedia()
        }
    }

    fun clickPreView() {
        if (!checkDoubleClick()) {
            navigator?.get()?.clickPreView()
        }
    }
    // endregion
}
