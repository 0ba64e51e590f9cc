/*
 * Backs a profile input screen. It checks the name fields, can upload an avatar image to S3, posts
 * the profile and loads slogan settings. getFileUrl requests an upload URL, then puts the image,
 * then calls requestCreateProfile, and each step starts from the observer of the step before it.
 * Results go to the UI through SingleLiveEvent observers tied to the given activity and through
 * the navigator, so setNavigator must be called first, or every navigator callback is skipped.
 */
package co.jp.selvanex.slash.ui.login.profile

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Observer
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.GetUrlFileModel
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.ui.S3Repository
import co.jp.selvanex.slash.util.Utils
import java.lang.ref.WeakReference
import java.util.Locale

class ProfileInputViewModel(private val context: Context,
                            private val repository: ProfileInputRepository, private val s3Repository: S3Repository) : BaseViewModel() {
    /**
     * Held weakly so the view model does not keep the screen alive; it stays null until
     * setNavigator runs.
     */
    private var navigator: WeakReference<ProfileInputNavigator>? = null

    fun setNavigator(loginNavigator: ProfileInputNavigator) {
        this.navigator = WeakReference(loginNavigator)
    }

    /**
     * Created once on first use; mutableLiveData below returns this same instance, so every
     * profile post shares one event.
     */
    private val mutableLiveDataUpdate by lazy {
        SingleLiveEvent<BaseResponseAPIObj<ProfileObj, Error>>()
    }

    private val mutableLiveData: SingleLiveEvent<BaseResponseAPIObj<ProfileObj, Error>>
        get() {
            return mutableLiveDataUpdate
        }

    /**
     * These three events are created on first access by their getter functions, and each getter
     * then returns the same event.
     */
    private var mutableLiveGetSlogan: SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>? =
            null
    private var mutableLiveGetUrl: SingleLiveEvent<BaseResponseAPIObj<GetUrlFileModel, Error>>? =
            null
    private var mutableLivePutImage: SingleLiveEvent<Boolean>? = null

    private fun getMutableLiveGetSlogan(): SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>> {
        if (mutableLiveGetSlogan == null) {
            mutableLiveGetSlogan = SingleLiveEvent()
        }
        return mutableLiveGetSlogan!!
    }

    private fun getMutableLiveGetUrl(): SingleLiveEvent<BaseResponseAPIObj<GetUrlFileModel, Error>> {
        if (mutableLiveGetUrl == null) {
            mutableLiveGetUrl = SingleLiveEvent()
        }
        return mutableLiveGetUrl!!
    }

    internal fun getMutableLivePutImage(): SingleLiveEvent<Boolean> {
        if (mutableLivePutImage == null) {
            mutableLivePutImage = SingleLiveEvent()
        }
        return mutableLivePutImage!!
    }

    /**
     * Returns an empty string when the input is valid, otherwise the error message to show. For
     * example, a firstName of " " trims to empty and gives the enter-name error. The kana checks
     * run only when the device language equals PREFIX_LANGUAGE_JAPAN, and then both kana fields
     * must be non-null.
     */
    fun validate(postObj: ProfileInputPostObj): String {
        return if (!TextUtils.isEmpty(postObj.firstName.trim())
            && !TextUtils.isEmpty(postObj.lastName.trim())
        ) {
            val locale = Locale.getDefault()
            if (locale.language == PREFIX_LANGUAGE_JAPAN) {
                // An empty first or last kana gives the same message; non-katakana kana gets a
                // separate message.
                if (TextUtils.isEmpty(postObj.fistNameKana!!.trim())) {
                    context.getString(R.string.profile_input_error_enter_name_kana)
                } else if (TextUtils.isEmpty(postObj.lastNameKana!!.trim())) {
                    context.getString(R.string.profile_input_error_enter_name_kana)
                } else if (!Utils.isKatakana(postObj.fistNameKana!!.trim())
                    || !Utils.isKatakana(postObj.lastNameKana!!.trim())
                ) {
                    context.getString(R.string.profile_input_error_enter_name_kana_validate)
                } else {
                    ""
                }
            } else {
                ""
            }
        } else {
            context.getString(R.string.profile_input_error_enter_name)
        }
    }

    /**
     * Shows the progress dialog here; it is hidden on the error paths below or by the observer in
     * requestCreateProfile after the profile post.
     */
    fun getFileUrl(activity: BaseActivity<*, *>, postObj: ProfileInputPostObj, imagePath: String, imageType: String) {
        navigator?.get()?.showDialog(true)
        disposable.add(s3Repository.getUrlUpload(getMutableLiveGetUrl(), imageType))
        // Drops earlier observers for this activity so a repeated upload does not run old
        // callbacks a second time.
        getMutableLiveGetUrl().removeObservers(activity)
        getMutableLiveGetUrl().observe(activity, object : Observer<BaseResponseAPIObj<GetUrlFileModel, Error>> {
            override fun onChanged(response: BaseResponseAPIObj<GetUrlFileModel, Error>?) {
                if (response!!.httpCode != HTTP_CODE_SUCCESS) {
                    // Error
                    navigator?.get()?.registerError(response.error!!, response.httpCode!!)
                    navigator?.get()?.showDialog(false)
                } else {
                    // Success
                    disposable.add(
                        s3Repository.putAvatarToS3(
                            getMutableLivePutImage(),
                            response.data?.url ?: "",
                            imagePath,
                            imageType
                        )
                    )

                    // Removing old put-image observers keeps an earlier upload's callback from
                    // posting the profile again.
                    getMutableLivePutImage().removeObservers(activity)
                    getMutableLivePutImage().observe(activity, object : Observer<Boolean> {
                        override fun onChanged(isSuccess: Boolean?) {
                            if (isSuccess!!) {
                                // The id comes from the upload URL response, not from the put
                                // result, and avatarUrl is cleared so only the new id is sent.
                                postObj.avatarId = response?.data?.id
                                postObj.avatarUrl = null
                                // Passes false because the dialog from the start of getFileUrl is
                                // still showing.
                                requestCreateProfile(activity, postObj, false)
                            } else {
                                // A failed put only hides the dialog; no error is passed to the
                                // navigator.
                                navigator?.get()?.showDialog(false)
                            }
                        }

                    })
                }
            }
        })
    }

    /**
     * isShowDialog defaults to true; getFileUrl passes false so the dialog is not shown a second
     * time.
     */
    fun requestCreateProfile(activity: BaseActivity<*, *>, postObj: ProfileInputPostObj, isShowDialog: Boolean = true) {
        if (isShowDialog)
            navigator?.get()?.showDialog(true)

        disposable.add(
            repository.requestApiPostProfile(
                    mutableLiveData,
                    postObj
            )
        )
        mutableLiveData.removeObservers(activity)
        mutableLiveData.observe(
                activity,
                object : Observer<BaseResponseAPIObj<ProfileObj, Error>> {
                    override fun onChanged(response: BaseResponseAPIObj<ProfileObj, Error>?) {
                        // The dialog is hidden on every response, before the result is checked.
                        navigator?.get()?.showDialog(false)
                        if (response!!.httpCode == HTTP_CODE_SUCCESS) {
                            navigator?.get()?.registerSuccess(
                                    response.data!!
                            )
                        } else if (response.error != null && !TextUtils.isEmpty(response.error!!.error_code))
                            navigator?.get()?.registerError(response.error!!, response.httpCode!!)
                    }
                }
        )
    }

    fun requestSlogan(activity: BaseActivity<*, *>, typeCode: String) {
        navigator?.get()?.showDialog(true)
        disposable.add(
            repository.getSlogan(getMutableLiveGetSlogan(), typeCode)
        )
        getMutableLiveGetSlogan().observe(
            activity,
            object : Observer<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>> {
                override fun onChanged(response: BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>?) {
                    navigator?.get()?.showDialog(false)
                    if (response!!.httpCode == HTTP_CODE_SUCCESS) {
                        // Keeps only the config entries whose key equals typeCode and uses the
                        // first match. With entries keyed "A" and "B" and a typeCode of "B", the
                        // values of the "B" entry go to getSloganSuccess.
                        val list = response.data!!.filter { obj-> obj.key == typeCode }
                        if (list.isNotEmpty())
                            navigator?.get()?.getSloganSuccess(
                                list[0].values
                            )
                        else
                            navigator?.get()?.getSloganError(
                                response.error ?: Error(),
                                response.httpCode!!
                            )
                    } else {
                        navigator?.get()?.getSloganError(response.error!!, response.httpCode!!)
                    }
                }
            }
        )
    }

    /**
     * On click avatar
     */
    fun clickAvatar() {
        // When checkDoubleClick returns true the click is dropped; the other click handlers below
        // follow the same rule.
        if (checkDoubleClick()) return
        navigator?.get()?.clickAvatar()
    }

    /**
     * On click register button
     */
    fun clickRegister() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickRegister()
    }

    /**
     * On click birthday
     */
    fun clickBrithDay() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickBirthDay()
    }
}
