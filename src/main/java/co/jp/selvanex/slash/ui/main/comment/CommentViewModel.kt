/*
 * Loads and posts comments for a screen and turns each result into navigator callbacks. Each
 * request is added to the base disposable set. Its live event is observed with the activity as
 * lifecycle owner. The loading dialog is shown before the call and hidden when the result arrives.
 */
package co.jp.selvanex.slash.ui.main.comment

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.CommentObj
import co.jp.selvanex.slash.model.Error

import java.lang.ref.WeakReference

class CommentViewModel(private val repository: CommentRepository) : BaseViewModel() {

    /**
     * Held weakly so the view model does not keep the screen alive; once the reference is cleared,
     * every navigator call below is skipped.
     */
    private var navigator: WeakReference<CommentNavigator>? = null

    fun setNavigator(_navigator: CommentNavigator) {
        navigator = WeakReference<CommentNavigator>(_navigator)
    }

    val urlAvatar = ObservableField<String>()

    private val isSelect = ObservableBoolean(false)
    fun isSelect() = isSelect

    private val mutableLiveData: SingleLiveEvent<BaseResponseAPIObj<ArrayList<CommentObj>, Error>> by lazy {
        SingleLiveEvent()
    }

    private val mutableLiveDataPost: SingleLiveEvent<BaseResponseAPIObj<CommentObj, Error>> by lazy {
        SingleLiveEvent()
    }

    fun getComment(
        activity: BaseActivity<*, *>,
        id: Int,
        type: String,
        offset: Int,
        limit: Int,
        isShowDilag: Boolean = true
    ) {

        // Passing false allows a silent reload, but the arriving result still calls
        // showDialog(false).
        if (isShowDilag) {
            navigator?.get()?.showDialog(true)
        }

        disposable.add(repository.getComment(mutableLiveData, id, type, offset, limit))
        // Clearing first keeps repeated loads from stacking observers on the same activity, which
        // would deliver each result more than once.
        mutableLiveData.removeObservers(activity)
        mutableLiveData.observe(activity, Observer {
            navigator?.get()?.showDialog(false)
            // Any code other than HTTP_CODE_SUCCESS counts as a failure, and error and httpCode
            // are then expected to be non-null.
            if (it.httpCode != HTTP_CODE_SUCCESS) {
                navigator?.get()?.getCommentError(it.error!!, it.httpCode!!)
            } else {
                navigator?.get()?.getCommentSuccess(it.data)
            }

        })
    }

    fun postComment(activity: BaseActivity<*, *>, id: Int, type: String, comment: String) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.postComment(mutableLiveDataPost, id, type, comment))
        mutableLiveDataPost.removeObservers(activity)
        mutableLiveDataPost.observe(activity, Observer {
            navigator?.get()?.showDialog(false)
            if (it.httpCode != HTTP_CODE_SUCCESS) {
                navigator?.get()?.postCommentError(it.error!!, it.httpCode!!)
            } else {
                navigator?.get()?.postCommentSuccess(it.data)
            }

        })
    }

    fun clickPostComment() {
        // A click that checkDoubleClick reports as a repeat is ignored.
        if (checkDoubleClick()) return
        navigator?.get()?.clickPostComment()
    }

    fun clickBack() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickBack()
    }

}
