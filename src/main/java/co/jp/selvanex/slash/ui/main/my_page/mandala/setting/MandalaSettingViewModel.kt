/*
 * Backs the mandala settings screen. It sends the settings, uploads a background image and then
 * sends the settings with its attachment id, loads the default colors, and deletes the background.
 * Each request hands a SingleLiveEvent to a repository, which posts the result into it, and the
 * method then observes that event with the given activity. Results reach the screen through the
 * navigator, so setNavigator must run first. Until then, every callback is skipped.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.setting

import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.GetUrlFileModel
import co.jp.selvanex.slash.ui.S3Repository
import java.lang.ref.WeakReference

class MandalaSettingViewModel(
    private val repository: MandalaSettingRepository,
    internal val s3Repository: S3Repository
) : BaseViewModel() {
    /**
     * Held weakly so this view model does not keep the screen alive. Each use goes through get(),
     * so a missing or collected navigator makes the call a no-op.
     */
    internal var navigator: WeakReference<MandalaSettingNavigator>? = null

    fun setNavigator(edtiNavigator: MandalaSettingNavigator) {
        this.navigator = WeakReference(edtiNavigator)
    }

    /**
     * Filled only by a successful getDefaultColor with non-null data, which replaces the whole
     * contents. A failure leaves the previous colors in place.
     */
    val listDefaultColor = arrayListOf<String>()

    /**
     * Data-bound field that starts as an empty string until setPathBackGround sets it.
     */
    val pathBackground = ObservableField("")

    fun setPathBackGround(path: String) {
        pathBackground.set(path)
    }

    private val mutableLiveDataScheduler by lazy {
        SingleLiveEvent<BaseResponseAPIObj<Any, Error>>()
    }

    /**
     * Old observers from this activity are removed before adding a new one, so repeated calls do
     * not stack callbacks on the shared event. A null httpCode counts as failure: with no error
     * body, the navigator gets editError(Error(), -1). Only HTTP_CODE_SUCCESS leads to
     * editSuccess.
     */
    fun requestApi(
        activity: BaseActivity<*, *>,
        obj: MandalaSettingPassDataObj,
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog) navigator?.get()?.showDialog(true)
        disposable.addAll(
            repository.requestSettingSchedules(
                mutableLiveDataScheduler,
                obj
            )
        )
        mutableLiveDataScheduler.removeObservers(activity)
        mutableLiveDataScheduler.observe(activity, object :
            Observer<BaseResponseAPIObj<Any, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Any, Error>) {
                navigator?.get()?.showDialog(false)
                if (obj.httpCode == null || obj.httpCode != HTTP_CODE_SUCCESS) {
                    navigator?.get()?.editError(obj.error ?: Error(), obj.httpCode ?: -1)
                } else {
                    navigator?.get()?.editSuccess(obj.httpCode!!)
                }
            }
        })
    }

    private var mutableLiveGetUrl: SingleLiveEvent<BaseResponseAPIObj<GetUrlFileModel, Error>>? =
        null

    /**
     * Created on first call, and the same instance is reused afterwards, so every getFileUrl call
     * observes one event.
     */
    private fun getMutableLiveGetUrl(): SingleLiveEvent<BaseResponseAPIObj<GetUrlFileModel, Error>> {
        if (mutableLiveGetUrl == null) {
            mutableLiveGetUrl = SingleLiveEvent()
        }
        return mutableLiveGetUrl!!
    }

    private var mutableLivePutImage: SingleLiveEvent<Boolean>? = null

    internal fun getMutableLivePutImage(): SingleLiveEvent<Boolean> {
        if (mutableLivePutImage == null) {
            mutableLivePutImage = SingleLiveEvent()
        }
        return mutableLivePutImage!!
    }

    /**
     * Runs three steps in order: get an upload URL, put the image at that URL, then send the
     * settings. The dialog opened here stays up through all three. The last step calls requestApi
     * with isShowDialog false, and its observer hides the dialog.
     */
    fun getFileUrl(
        activity: BaseActivity<*, *>,
        obj: MandalaSettingPassDataObj,
        imagePath: String,
        imageType: String
    ) {
        navigator?.get()?.showDialog(true)
        disposable.add(s3Repository.getUrlUpload(getMutableLiveGetUrl(), imageType))

        getMutableLiveGetUrl().removeObservers(activity)
        getMutableLiveGetUrl().observe(
            activity,
            Observer { response ->
                if (response.httpCode != HTTP_CODE_SUCCESS) {
                    navigator?.get()?.editError(response.error!!, response.httpCode!!)
                    navigator?.get()?.showDialog(false)
                } else {
                    disposable.add(
                        s3Repository.putAvatarToS3(
                            getMutableLivePutImage(),
                            response.data?.url ?: "",
                            imagePath,
                            imageType
                        )
                    )

                    getMutableLivePutImage().removeObservers(activity)
                    getMutableLivePutImage().observe(activity, Observer { isPut ->
                        if (isPut) {
                            // The id comes from the get-URL response, not from the put step, and
                            // it is written into the caller's object before it is sent.
                            obj.attachmentId = (response.data?.id)
                            requestApi(activity, obj, false)
                        } else {
                            navigator?.get()?.showDialog(false)
                            // The put step only reports a Boolean, so the error and code passed
                            // here come from the earlier successful URL response.
                            navigator?.get()?.editError(response.error ?: Error(), response.httpCode!!)
                        }
                    })
                }
            })
    }

    private val mutableColor by lazy {
        SingleLiveEvent<BaseResponseAPIObj<ArrayList<String>, Error>>()
    }

    fun getDefaultColor(activity: BaseActivity<*, *>) {
        // On success, the repository fills mutableColor and the observer below copies the list
        // into listDefaultColor.
        disposable.add(repository.getColorDefault(mutableColor))
        mutableColor.observe(activity, object :
            Observer<BaseResponseAPIObj<ArrayList<String>, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<ArrayList<String>, Error>) {
                if (obj.httpCode != null && obj.httpCode == HTTP_CODE_SUCCESS) {
                    obj.data?.let {
                        listDefaultColor.clear()
                        listDefaultColor.addAll(it)
                    }
                }
            }
        })
    }

    private val mutableBackground by lazy {
        SingleLiveEvent<BaseResponseAPIObj<Any, Error>>()
    }

    fun deleteBackground(activity: BaseActivity<*, *>) {
        disposable.add(repository.deleteBackground(mutableBackground))
        mutableBackground.removeObservers(activity)
        mutableBackground.observe(activity, object :
            Observer<BaseResponseAPIObj<Any, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Any, Error>) {

            }
        })
    }

    fun clickBack() {
        navigator?.get()?.clickBack()
    }

    fun clickUpdateSetting() {
        // A true result from checkDoubleClick drops the click, so the navigator is not opened
        // twice by a quick double tap.
        if (checkDoubleClick()) return
        navigator?.get()?.clickSettingMandala()
    }

    fun clickUpload() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickUploadBackground()
    }
}
