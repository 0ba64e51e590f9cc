/*
 * Backs the note create/edit screen: each request method shows a loading dialog, starts a
 * repository call that delivers its response into a lazily created SingleLiveEvent, and observes
 * that event to hide the dialog and route success or error to the navigator. The navigator is held
 * weakly, so setNavigator must be called before any request, or every callback is skipped through
 * the null-safe calls. getFileUrl chains three steps: fetch an upload URL, send the file to S3,
 * then call postNote or putNote with the attachment id. Observable fields hold the file preview
 * state for data binding.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.GetUrlFileModel
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.ui.AppConfigRepository
import co.jp.selvanex.slash.ui.S3Repository
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.NoteDataPushObj

import java.lang.ref.WeakReference

class NoteCreateViewModel(
    private val repository: NoteCreateRepository,
    private val repositoryAppConfig: AppConfigRepository,
    internal val s3Repository: S3Repository
) : BaseViewModel() {
    /**
     * Each event below stays null until its getter first creates it; after that the same instance
     * is reused, so repeated requests of one kind share one event and its observers.
     */
    private var mutableLivePatternNote: SingleLiveEvent<BaseResponseAPIObj<NoteItemObj, Error>>? = null
    private var mutableLiveInputNote: SingleLiveEvent<BaseResponseAPIObj<NoteItemObj, Error>>? = null
    private var mutableLiveLastNote: SingleLiveEvent<BaseResponseAPIObj<NoteLastObj, Error>>? = null
    private var mutableLiveAppconfig: SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>? = null
    private var mutableLivePostNote: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>? = null
    private var mutableLivePutNote: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>? = null
    private var mutableLiveGetUrl: SingleLiveEvent<BaseResponseAPIObj<GetUrlFileModel, Error>>? = null
    private var mutableLivePutImage: SingleLiveEvent<Boolean>? = null
    /**
     * A weak reference keeps this ViewModel from holding the screen alive; once the navigator is
     * collected, get() returns null and all callbacks are silently dropped.
     */
    private var navigator: WeakReference<NoteCreateNavigator>? = null
    var urlOriginal: String? = null
    /**
     * Starts as an empty string and the flags below start false; any change notifies bound views.
     */
    val url: ObservableField<String> = ObservableField("")
    val isVideo: ObservableBoolean = ObservableBoolean(false)
    val isShowBtnDeleteFile: ObservableBoolean = ObservableBoolean(false)
    val isVisibleLayoutFile: ObservableBoolean = ObservableBoolean(false)
    fun setNavigator(_navigator: NoteCreateNavigator) {
        navigator = WeakReference(_navigator)
    }

    private fun getMutableLivePatternNote(): SingleLiveEvent<BaseResponseAPIObj<NoteItemObj, Error>> {
        if (mutableLivePatternNote == null) {
            mutableLivePatternNote = SingleLiveEvent()
        }
        // The field was assigned just above, so this non-null cast cannot fail.
        return mutableLivePatternNote as SingleLiveEvent<BaseResponseAPIObj<NoteItemObj, Error>>
    }

    fun getNotePatternDetail(activity: BaseActivity<*, *>, id: Int) {
        // The dialog is shown before the request starts and hidden by the observer on any
        // response, whether success or error.
        navigator?.get()?.showDialog(true)
        // The repository writes its response into the event. The returned subscription is added to
        // disposable, so it is held with the ViewModel's other requests.
        disposable.add(repository.getNotePatternDetail(getMutableLivePatternNote(), id))
        getMutableLivePatternNote().observe(activity, Observer { obj ->
            navigator?.get()?.showDialog(false)
            // Any code other than HTTP_CODE_SUCCESS goes to the error callback, and the !! there
            // requires both error and httpCode to be non-null.
            when (obj.httpCode) {
                HTTP_CODE_SUCCESS -> {
                    // Success here uses data!!, so it requires data in the response.
                    navigator?.get()?.getNotePatternDetailSuccess(obj.data!!)
                }
                else -> navigator?.get()?.getNotePatternDetailError(obj.error!!, obj.httpCode!!)
            }
        }
        )
    }

    private fun getMutableLiveInputNote(): SingleLiveEvent<BaseResponseAPIObj<NoteItemObj, Error>> {
        if (mutableLiveInputNote == null) {
            mutableLiveInputNote = SingleLiveEvent()
        }
        return mutableLiveInputNote as SingleLiveEvent<BaseResponseAPIObj<NoteItemObj, Error>>
    }

    fun getNoteInputDetail(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.getNoteInputDetail(getMutableLiveInputNote(), id))
        getMutableLiveInputNote().observe(activity, Observer { obj ->
            navigator?.get()?.showDialog(false)
            when (obj.httpCode) {
                HTTP_CODE_SUCCESS -> {
                    // A success with null data hides the dialog but calls no navigator method.
                    obj.data?.let {
                        navigator?.get()?.getNoteInputSuccess(it)
                    }
                }
                else -> navigator?.get()?.getNoteInputError(obj.error!!, obj.httpCode!!)
            }
        }
        )
    }

    private fun getMutableLiveLastNote(): SingleLiveEvent<BaseResponseAPIObj<NoteLastObj, Error>> {
        if (mutableLiveLastNote == null) {
            mutableLiveLastNote = SingleLiveEvent()
        }
        return mutableLiveLastNote as SingleLiveEvent<BaseResponseAPIObj<NoteLastObj, Error>>
    }

    fun getNoteLastDetail(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.getNoteLastDetail(getMutableLiveLastNote(), id))
        // observe() with a fresh lambda adds another observer each time. Removing this activity's
        // earlier observers first means one response triggers the callback once, not once for
        // every previous call.
        getMutableLiveLastNote().removeObservers(activity)
        getMutableLiveLastNote().observe(activity, Observer { obj ->
            navigator?.get()?.showDialog(false)
            when (obj.httpCode) {
                HTTP_CODE_SUCCESS -> {
                    obj.data?.let {
                        navigator?.get()?.getNoteLastSuccess(it)
                    }
                }
                else -> navigator?.get()?.getNoteLastError(obj.error!!, obj.httpCode!!)
            }
        }
        )
    }

    private fun getMutableLiveAppconfig(): SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>> {
        if (mutableLiveAppconfig == null) {
            mutableLiveAppconfig = SingleLiveEvent()
        }
        return mutableLiveAppconfig!!
    }

    /**
     * typeCode is passed unchanged to the config repository. The response list reaches
     * getAppConfigSuccess only on success.
     */
    fun getConfig(activity: BaseActivity<*, *>, typeCode: String) {
        navigator?.get()?.showDialog(true)
        disposable.add(repositoryAppConfig.getAppConfig(getMutableLiveAppconfig(), typeCode))
        getMutableLiveAppconfig().removeObservers(activity)
        getMutableLiveAppconfig().observe(activity,
            Observer {
                navigator?.get()?.showDialog(false)
                when (it.httpCode) {
                    HTTP_CODE_SUCCESS -> {
                        navigator?.get()?.getAppConfigSuccess(it.data!!)
                    }
                    else -> navigator?.get()?.getAppConfigError(it.error!!, it.httpCode!!)
                }
            }
        )

    }

    private fun getMutableLivePostNote(): SingleLiveEvent<BaseResponseAPIObj<Any, Error>> {
        if (mutableLivePostNote == null) {
            mutableLivePostNote = SingleLiveEvent()
        }
        return mutableLivePostNote!!
    }

    /**
     * isShowDialog is false when getFileUrl chains into this call, because its dialog is already
     * showing. The observer still hides the dialog on the result.
     */
    fun postNote(activity: BaseActivity<*, *>, data: NoteDataPushObj, isShowDialog: Boolean = true) {
        if (isShowDialog) {
            navigator?.get()?.showDialog(true)
        }
        // The response body is typed Any and never read. Only httpCode and error decide which
        // callback runs.
        disposable.add(repository.postNote(getMutableLivePostNote(), data))
        getMutableLivePostNote().removeObservers(activity)
        getMutableLivePostNote().observe(activity, Observer { obj ->
            navigator?.get()?.showDialog(false)
            when (obj.httpCode) {
                HTTP_CODE_SUCCESS -> {
                    navigator?.get()?.postNoteSuccess()
                }
                else -> navigator?.get()?.postNoteError(obj.error!!, obj.httpCode!!)
            }
        }
        )
    }

    private fun getMutableLivePutNote(): SingleLiveEvent<BaseResponseAPIObj<Any, Error>> {
        if (mutableLivePutNote == null) {
            mutableLivePutNote = SingleLiveEvent()
        }
        return mutableLivePutNote!!
    }

    /**
     * Mirrors postNote but sends the data through repository.putNote and reports to the put
     * callbacks.
     */
    fun putNote(activity: BaseActivity<*, *>, data: NoteDataPushObj, isShowDialog: Boolean = true) {
        if (isShowDialog) {
            navigator?.get()?.showDialog(true)
        }
        disposable.add(repository.putNote(getMutableLivePutNote(), data))
        getMutableLivePutNote().removeObservers(activity)
        getMutableLivePutNote().observe(activity, Observer { obj ->
            navigator?.get()?.showDialog(false)
            when (obj.httpCode) {
                HTTP_CODE_SUCCESS -> {
                    navigator?.get()?.putNoteSuccess()
                }
                else -> navigator?.get()?.putNoteError(obj.error!!, obj.httpCode!!)
            }
        }
        )
    }

    private fun getMutableLiveGetUrl(): SingleLiveEvent<BaseResponseAPIObj<GetUrlFileModel, Error>> {
        if (mutableLiveGetUrl == null) {
            mutableLiveGetUrl = SingleLiveEvent()
        }
        return mutableLiveGetUrl!!
    }

    /**
     * Carries only the S3 upload outcome: true means the file was stored.
     */
    internal fun getMutableLivePutImage(): SingleLiveEvent<Boolean> {
        if (mutableLivePutImage == null) {
            mutableLivePutImage = SingleLiveEvent()
        }
        return mutableLivePutImage!!
    }

    // Gets an upload URL, uploads the file to S3, then posts or updates the note with the attachment id.
    fun getFileUrl(activity: BaseActivity<*, *>, postObj: NoteDataPushObj, imagePath: String, type: String, isPost: Boolean) {
        // One dialog covers all three steps. The only places it is hidden are the failure branches
        // here, or the postNote/putNote observer after the final step.
        navigator?.get()?.showDialog(true)
        // The first step requests an upload URL for the given file type.
        disposable.add(s3Repository.getUrlUpload(getMutableLiveGetUrl() as MutableLiveData<BaseResponseAPIObj<GetUrlFileModel, Error>>, type))

        // Clearing this activity's earlier observers stops a second getFileUrl call from running
        // the upload chain twice for one response.
        getMutableLiveGetUrl().removeObservers(activity)
        getMutableLiveGetUrl().observe(activity,
            Observer { obj ->
                when (obj.httpCode) {
                    // The upload URL was obtained, so the file at imagePath is now sent to the
                    // returned URL.
                    HTTP_CODE_SUCCESS -> {
                        disposable.add(
                            s3Repository.putAvatarToS3(
                                getMutableLivePutImage(),
                                obj.data?.url ?: "",
                                imagePath, type
                            )
                        )
                        // Inner observers are cleared for the same reason, so each upload result
                        // is handled once.
                        getMutableLivePutImage().removeObservers(activity)
                        getMutableLivePutImage().observe(activity,
                            Observer {
                                if (it) {
                                    // The id comes from the upload-URL response, not the S3
                                    // result. It links the uploaded file to the note being saved.
                                    postObj.attachmentId = obj.data?.id
                                    if (isPost) {
                                        // Passing false keeps the existing dialog instead of
                                        // showing it again.
                                        postNote(activity, postObj, false)
                                    } else {
                                        putNote(activity, postObj, false)
                                    }
                                } else {
                                    // The S3 upload failed, so the chain stops here and the error
                                    // goes to the post or put callback chosen by isPost.
                                    navigator?.get()?.showDialog(false)
                                    if (isPost) {
                                        // obj is still the upload-URL response, so its error is
                                        // passed on, with a new Error() used when it has none,
                                        // together with that response's httpCode.
                                        navigator?.get()?.postNoteError(obj.error ?: Error(), obj.httpCode!!)
                                    } else {
                                        navigator?.get()?.putNoteError(obj.error ?: Error(), obj.httpCode!!)
                                    }

                                }
                            })
                    }
                    else -> {
                        // Failure at the first step: the dialog is hidden and no upload or note
                        // request is made.
                        navigator?.get()?.showDialog(false)
                        if (isPost) {
                            navigator?.get()?.postNoteError(obj.error!!, obj.httpCode!!)
                        } else {
                            navigator?.get()?.putNoteError(obj.error!!, obj.httpCode!!)
                        }
                    }
                }
            }
        )
    }

    fun clickBack() {
        // When checkDoubleClick() returns true the tap is ignored and the navigator is not called.
        // clickLayoutFile and clickDelete use the same guard.
        if (checkDoubleClick()) return
        navigator?.get()?.clickBack()
    }

    fun clickLayoutFile() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickLayoutFile()
    }

    fun clickDelete() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickDelete()
    }
}
