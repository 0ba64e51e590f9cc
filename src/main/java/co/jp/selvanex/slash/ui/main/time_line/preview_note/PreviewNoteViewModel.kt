/*
 * Loads a note for preview and sends likes and unlikes for it, reporting each result to a
 * navigator instead of returning values. The screen starts with getConfig, which fetches app
 * config and, once that reply arrives (success or failure), requests the note detail by the given
 * id. Each request writes into its own lazily created SingleLiveEvent, and the passed activity is
 * re-registered as that event's only observer before the observer runs. The navigator is held
 * weakly, so every callback is dropped when it is unset or gone. Repository and click
 * subscriptions go into the shared disposable.
 */
package co.jp.selvanex.slash.ui.main.time_line.preview_note

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.ui.AppConfigRepository
import co.jp.selvanex.slash.ui.main.LikeRepository

import java.lang.ref.WeakReference

class PreviewNoteViewModel constructor(
    private val repository: PreviewNoteRepository,
    private val repositoryLike: LikeRepository,
    private val repositoryAppConfig: AppConfigRepository
) : BaseViewModel() {

    /**
     * Public observable state for data binding: a bound view updates whenever one of these values
     * is set.
     */
    val isVisibleBtnEdit = ObservableBoolean(false)
    val isVisibleContainer = ObservableBoolean(false)
    val titleActionBar = ObservableField<String>()
    val userUrl = ObservableField<String>()
    val userFullName = ObservableField<String>()
    val userFullNameColor = ObservableInt()
    val dateTime = ObservableField<String>()
    val isMedia = ObservableBoolean(false)
    val isVideo = ObservableBoolean(false)
    val mediaUrl = ObservableField<String>()
    val targetToday = ObservableField<String>()
    val lessonContentAndTeacher = ObservableField<String>()
    val targetTomorrow = ObservableField<String>()
    val isVisibleTargetTomorrow = ObservableBoolean(false)
    val isLike = ObservableBoolean(false)
    val countComment = ObservableField<String>()
    val isComment = ObservableBoolean(false)
    val userCommentUrl = ObservableField<String>()
    val userCommentName = ObservableField<String>()
    val userCommentContent = ObservableField<String>()

    /**
     * Weak so this view model does not keep the screen alive; each use goes through get(), which
     * turns into a silent no-op once it is cleared.
     */
    private var navigator: WeakReference<PreviewNoteNavigator>? = null
    /**
     * Held separately from the bound mediaUrl and only read or written through the accessors
     * below.
     */
    private var mediaUrlOrigin: String? = null

    fun setNavigator(navigator: PreviewNoteNavigator) {
        this.navigator = WeakReference(navigator)
    }

    fun getMediaUrlOrigin() = mediaUrlOrigin

    fun setMediaUrlOrigin(mediaUrlOrigin: String?) {
        this.mediaUrlOrigin = mediaUrlOrigin
    }

    private val mutableLiveInputNote by lazy { SingleLiveEvent<BaseResponseAPIObj<NoteItemObj, Error>>() }
    /**
     * Private, so it is reached only through the config observer in getConfig. It hides the
     * loading dialog that getConfig may have shown, on both the success and the error path.
     */
    private fun getNoteInputDetail(activity: BaseActivity<*, *>, id: Int) {
        disposable.add(
            repository.getNoteInputDetail(
                mutableLiveInputNote,
                id
            )
        )
        // Clearing old observers first keeps repeated calls from stacking observers that would
        // each handle the same result.
        mutableLiveInputNote.removeObservers(activity as LifecycleOwner)
        mutableLiveInputNote.observe(
            activity as LifecycleOwner,
            Observer {
                navigator?.get()?.showDialog(false)
                // A missing code counts as failure: a reply with httpCode null reaches
                // getNoteDetailError with -1, and with Error() if its error is also null. A
                // success with null data reports nothing, but the dialog is still hidden.
                if (it.httpCode == null || it.httpCode != HTTP_CODE_SUCCESS)
                    navigator?.get()?.getNoteDetailError(it.error ?: Error(), it.httpCode ?: -1)
                else
                    it.data?.let { it1 -> navigator?.get()?.getNoteDetailSuccess(it1) }
            }
        )
    }

    private val mutableLiveAppConfig by lazy { SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>() }
    /**
     * The dialog is not hidden here; the note detail observer hides it after the second request,
     * so with isShowLoading true it stays up across both calls.
     */
    fun getConfig(
        activity: BaseActivity<*, *>,
        typeCode: String,
        id: Int,
        isShowLoading: Boolean = true
    ) {
        if (isShowLoading)
            navigator?.get()?.showDialog(true)
        disposable.add(repositoryAppConfig.getAppConfig(mutableLiveAppConfig, typeCode))
        mutableLiveAppConfig.removeObservers(activity as LifecycleOwner)
        mutableLiveAppConfig.observe(activity as LifecycleOwner, Observer {
            if (it.httpCode == null || it.httpCode != HTTP_CODE_SUCCESS)
                navigator?.get()?.getAppConfigError(it.error ?: Error(), it.httpCode ?: -1)
            else
                navigator?.get()?.getAppConfigSuccess(it.data!!)
            // Runs after either config callback, so the note is loaded even when the config
            // request fails.
            getNoteInputDetail(activity, id)
        })
    }

    private val mutableLike by lazy { SingleLiveEvent<BaseResponseAPIObj<Any, Error>>() }
    /**
     * Sends the like with TYPE_NOTE, so the id is read as a note id. The dialog shown here is
     * hidden by the observer before the result is reported.
     */
    fun postLike(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(
            repositoryLike.postLike(
                mutableLike,
                id,
                TYPE_NOTE
            )
        )
        mutableLike.removeObservers(activity as LifecycleOwner)
        mutableLike.observe(activity as LifecycleOwner, androidx.lifecycle.Observer {
            navigator?.get()?.showDialog(false)
            if (it.httpCode == null || it.httpCode != HTTP_CODE_SUCCESS)
                navigator?.get()?.postLikeError(it.error ?: Error(), it.httpCode ?: -1)
            else
                navigator?.get()?.postLikeSuccess()
        })
    }

    private val mutableUnLike by lazy { SingleLiveEvent<BaseResponseAPIObj<Any, Error>>() }
    /**
     * A failure reports through postLikeError, the same callback a failed like uses, so the
     * navigator cannot tell from the callback which of the two failed.
     */
    fun postUnLike(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(
            repositoryLike.postUnLike(
                mutableUnLike,
                id,
                TYPE_NOTE
            )
        )
        mutableUnLike.removeObservers(activity as LifecycleOwner)
        mutableUnLike.observe(activity as LifecycleOwner, androidx.lifecycle.Observer {
            navigator?.get()?.showDialog(false)
            if (it.httpCode == null || it.httpCode != HTTP_CODE_SUCCESS)
                navigator?.get()?.postLikeError(it.error ?: Error(), it.httpCode ?: -1)
            else
                navigator?.get()?.postUnLikeSuccess()
        })
    }

    /** ACTION EVENT **/
    fun clickBack(view: View) {
        // The click subscription is kept in disposable, so it is released together with this view
        // model's other subscriptions. It replaces the binding's listener, which brought this first
        // tap, so the tap is passed on here; later taps come through the subscription.
        disposable.add(
            view.reactiveClick { navigator?.get()?.clickBack() }
        )
        navigator?.get()?.clickBack()
    }

    /**
     * Follows clickBack: the tap that reached this method is forwarded directly, and later taps go
     * through the subscription.
     */
    fun clickMedia(view: View) {
        disposable.add(
            view.reactiveClick { navigator?.get()?.clickMedia() }
        )
        navigator?.get()?.clickMedia()
    }

    /**
     * Only forwards the tap; whether to call postLike or postUnLike is decided by the navigator.
     */
    fun clickLike(view: View) {
        disposable.add(
            view.reactiveClick { navigator?.get()?.clickLike() }
        )
        navigator?.get()?.clickLike()
    }

    fun clickComment(view: View) {
        disposable.add(
            view.reactiveClick { navigator?.get()?.clickComment() }
        )
        navigator?.get()?.clickComment()
    }

}
