/*
 * Drives the edit-profile screen: it checks name input, saves profile changes, fetches a slogan by
 * type code, and chains an avatar upload into a profile save. Each request passes a
 * SingleLiveEvent to a repository call and keeps the returned disposable in the base class's
 * disposable set. It then removes the activity's earlier observers and subscribes a fresh one, so
 * repeated requests do not stack callbacks. Results go to a navigator held weakly, and every
 * navigator call is skipped when setNavigator was never called or the navigator is gone. The
 * avatar path runs getFileUrl, then the S3 put, then requestApi.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile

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

class EditProfileViewModel(
    private val context: Context,
    private val repository: EditProfileRepository,
    private val s3Repository: S3Repository
) : BaseViewModel() {

    /**
     * Held weakly, so once the navigator is collected, get() returns null and every callback below
     * does nothing.
     */
    var navigator: WeakReference<EditProfileNavigator>? = null

    fun setNavigator(loginNavigator: EditProfileNavigator) {
        this.navigator = WeakReference(loginNavigator)
    }

    /**
     * One event shared by every requestApi call, including the save that ends the avatar upload
     * chain.
     */
    private val mutableLiveDataForgot: SingleLiveEvent<BaseResponseAPIObj<ProfileObj, Error>> by lazy {
        SingleLiveEvent<BaseResponseAPIObj<ProfileObj, Error>>()
    }

    private fun getMutableLiveData(): SingleLiveEvent<BaseResponseAPIObj<ProfileObj, Error>> {
        return mutableLiveDataForgot
    }

    private var mutableLiveGetSlogan: SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>? =
        null

    /**
     * Created on first use and reused by all later slogan requests.
     */
    private fun getMutableLiveGetSlogan(): SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>> {
        if (mutableLiveGetSlogan == null) {
            mutableLiveGetSlogan =
                SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>()
        }
        return this.mutableLiveGetSlogan!!
    }

    /**
     * Returns an empty string when all checks pass, otherwise the message for the first failing
     * check: names, then kana presence, then katakana. For example, a firstName of "  " trims to
     * empty and returns the enter-name message. The !! calls require firstName and lastName to be
     * non-null, and also the kana fields for non-English locales.
     */
    fun validate(postObj: EditProfileObj): String {
        if (postObj.firstName!!.trim().isEmpty() || postObj.lastName!!.trim().isEmpty()) {
            return context.getString(R.string.profile_input_error_enter_name)
        }
        // Kana names are only required when the device language is not English
        if (Locale.getDefault().language != PREFIX_LANGUAGE_ENGLISH) {

            if (postObj.fistNameKana!!.trim().isEmpty() || postObj.lastNameKana!!.trim()
                    .isEmpty()
            ) {
                return context.getString(R.string.profile_input_error_enter_name_kana)
            }
            // Reached only when both kana fields are non-blank; if Utils.isKatakana rejects either
            // trimmed value, the kana-format message is returned.
            if (!Utils.isKatakana(postObj.fistNameKana!!.trim() + "") || !Utils.isKatakana(
                    postObj.lastNameKana!!.trim() + ""
                )
            ) {
                return context.getString(R.string.profile_input_error_enter_name_kana_validate)
            }
        }
        return ""
    }

    /**
     * getFileUrl passes isShowDialog false because its dialog is already showing; this callback
     * hides the dialog either way.
     */
    fun requestApi(activity: BaseActivity<*, *>, postObj: EditProfileObj, isShowDialog: Boolean = true) {
        if (navigator != null && isShowDialog) {
            navigator!!.get()?.showDialog(true)
        }
        disposable.add(repository.requestAPIEditProfile(getMutableLiveData(), postObj))
        // Drops observers this activity registered earlier, so a response triggers only the newest
        // callback.
        getMutableLiveData().removeObservers(activity)
        getMutableLiveData().observe(activity, object : Observer<BaseResponseAPIObj<ProfileObj, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<ProfileObj, Error>) {
                if (navigator != null) {
                    navigator!!.get()?.showDialog(false)
                }
                // Any missing code or any code other than HTTP_CODE_SUCCESS counts as failure. A
                // failure whose error has no error_code is not reported; only the dialog is
                // hidden.
                if (obj.httpCode == null || obj.httpCode != HTTP_CODE_SUCCESS) {
                    if (obj.error != null && !TextUtils.isEmpty(obj.error!!.error_code)) {
                        if (navigator != null) {
                            navigator!!.get()?.registerError(obj.error!!, obj.httpCode ?: -1)
                        }

                    }
                } else {
                    if (navigator != null) {
                        // On success, data must be non-null, or the !! throws.
                        navigator!!.get()?.registerSuccess(obj.data!!)
                    }
                }
            }

        })
    }

    fun requestSlogan(activity: BaseActivity<*, *>, typeCode: String) {
        if (navigator != null) {
            navigator!!.get()?.showDialog(true)
        }
        disposable.add(repository.getSlogan(getMutableLiveGetSlogan(), typeCode))
        getMutableLiveGetSlogan().removeObservers(activity)
        getMutableLiveGetSlogan().observe(activity, object : Observer<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>) {
                if (navigator != null) {
                    navigator!!.get()?.showDialog(false)
                }
                if (obj.httpCode == null || obj.httpCode != HTTP_CODE_SUCCESS) {
                    if (navigator != null) {
                        // A failed response with no error body sends an empty Error and code -1
                        // when httpCode is null.
                        navigator!!.get()?.getSloganError(obj.error ?: Error(), obj.httpCode ?: -1)
                    }
                } else {
                    // Keeps only the entries whose key equals typeCode, and only the first match
                    // reaches the navigator. For keys [B, A, A] with typeCode A, the first A's
                    // values are sent.
                    val list = obj.data!!.filter {
                        it.key == typeCode
                    }
                    if (list.isNotEmpty()) {
                        if (navigator != null) {
                            navigator!!.get()?.getSloganSuccess(list[0].values)
                        }
                    } else {
                        if (navigator != null) {
                            // No matching key is reported as an error even though the HTTP call
                            // succeeded, so the code passed is the success code.
                            navigator!!.get()?.getSloganError(obj.error ?: Error(), obj.httpCode!!)
                        }
                    }
                }
            }

        })
    }

    private var mutableLiveGetUrl: SingleLiveEvent<BaseResponseAPIObj<GetUrlFileModel, Error>>? =
        null

    private fun getMutableLiveGetUrl(): SingleLiveEvent<BaseResponseAPIObj<GetUrlFileModel, Error>> {
        if (mutableLiveGetUrl == null) {
            mutableLiveGetUrl =
                SingleLiveEvent<BaseResponseAPIObj<GetUrlFileModel, Error>>()
        }
        return this.mutableLiveGetUrl!!
    }

    private var mutableLivePutImage: SingleLiveEvent<Boolean>? =
        null

    /**
     * Public, unlike the other event getters, and created on first use.
     */
    fun getMutableLivePutImage(): SingleLiveEvent<Boolean> {
        if (mutableLivePutImage == null) {
            mutableLivePutImage =
                SingleLiveEvent()
        }
        return this.mutableLivePutImage!!
    }

    // Gets an upload URL, puts the image to S3, then saves the profile with the new avatar id
    fun getFileUrl(
        activity: BaseActivity<*, *>,
        postObj: EditProfileObj,
        imagePath: String,
        imageType: String
    ) {
        // The dialog stays up across the URL fetch, the upload and the save. It is hidden here on
        // failure or by requestApi's callback.
        if (navigator != null) {
            navigator!!.get()?.showDialog(true)
        }
        disposable.add(s3Repository.getUrlUpload(getMutableLiveGetUrl(), imageType))
        getMutableLiveGetUrl().removeObservers(activity)
        getMutableLiveGetUrl().observe(activity, object : Observer<BaseResponseAPIObj<GetUrlFileModel, Error>> {
            override fun onChanged(t: BaseResponseAPIObj<GetUrlFileModel, Error>) {
                // If the URL fetch fails, the error is reported first and then the dialog is
                // hidden; no upload or save follows.
                if (t.httpCode == null || t.httpCode != HTTP_CODE_SUCCESS) {
                    if (navigator != null) {
                        navigator?.get()?.registerError(t.error ?: Error(), t.httpCode ?: -1)
                    }
                    if (navigator != null) {
                        navigator!!.get()?.showDialog(false)
                    }
                } else {
                    // The upload URL and the id stored as avatarId below both come from this one
                    // response.
                    disposable.add(
                        s3Repository.putAvatarToS3(
                            getMutableLivePutImage(),
                            t.data?.url?:"",
                            imagePath,
                            imageType
                        )
                    )
                    // Registered inside the URL callback, so each successful URL fetch replaces
                    // the previous upload observer for this activity.
                    getMutableLivePutImage().removeObservers(activity)
                    getMutableLivePutImage().observe(activity, object : Observer<Boolean> {
                        override fun onChanged(isSuccess: Boolean) {
                            if (isSuccess) {
                                // The new avatar id is set on the caller's postObj before the
                                // save, so the profile request carries the uploaded image.
                                postObj.avatarId = t.data?.id
                                requestApi(activity, postObj, false)
                            } else {
                                if (navigator != null) {
                                    navigator!!.get()?.showDialog(false)
                                }
                                if (navigator != null) {
                                    // The put result is only a Boolean, so the failure reuses the
                                    // URL response's error, or an empty Error, along with its
                                    // success code.
                                    navigator!!.get()?.registerError(
                                        t.error ?: Error(),
                                        t.httpCode!!
                                    )
                                }
                            }
                        }

                    })
                }
            }

        })
    }
}
