/*
 * Loads paged English questions and sends like and unlike requests for them, passing each result
 * to an EnglishNavigator. Each public method shows a loading dialog and hands a SingleLiveEvent to
 * a repository call, whose subscription is kept in the inherited disposable. It then rebinds one
 * observer on that event to the given activity. The observer hides the dialog and calls the
 * navigator's success or error method, depending on whether httpCode equals HTTP_CODE_SUCCESS.
 * Call setNavigator first: with no navigator, every dialog and result callback is skipped.
 */
package co.jp.selvanex.slash.ui.main.menu.english

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.ui.main.LikeRepository
import java.lang.ref.WeakReference

class EnglishViewModel(
    private val repository: EnglishRepository,
    private val repositoryLike: LikeRepository
) : BaseViewModel() {

    /**
     * Held weakly, so the ViewModel does not keep the navigator reachable; once it is collected,
     * every navigator call here does nothing.
     */
    private var navigator: WeakReference<EnglishNavigator>? = null

    fun setNavigator(_navigator: EnglishNavigator) {
        this.navigator = WeakReference(_navigator)
    }

    /**
     * Created on first use and shared by every getEnglishQuestion call.
     */
    private val mutableSet by lazy { SingleLiveEvent<BaseResponseAPIObj<ListObj<EnglishModel>, Error>>() }

    private val isNoData = ObservableBoolean(false)

    fun isNoData(): ObservableBoolean {
        return isNoData
    }

    fun getEnglishQuestion(
        activity: BaseActivity<*, *>,
        keyword: String?,
        offset: Int,
        limit: Int,
        isShowDilaog: Boolean = true
    ) {
        // When this is false the dialog is not shown, but the observer still calls
        // showDialog(false) when the result arrives.
        if (isShowDilaog) {
            navigator?.get()?.showDialog(true)
        }
        disposable.add(repository.getEnglishQuestion(mutableSet, keyword, offset, limit))

        // Dropping earlier observers first leaves one observer on the event, so repeated loads do
        // not deliver each result several times.
        mutableSet.removeObservers(activity)
        mutableSet.observe(
            activity,
            Observer<BaseResponseAPIObj<ListObj<EnglishModel>, Error>> { obj ->

                navigator?.get()?.showDialog(false)
                if (obj.httpCode == HTTP_CODE_SUCCESS) {
                    navigator?.get()?.getEnglishQuestionSuccess(obj.data)
                } else {
                    navigator?.get()?.getEnglishQuestionError(obj.error!!, obj.httpCode!!)
                }
            })
    }

    private val mutableLike by lazy { SingleLiveEvent<BaseResponseAPIObj<Any, Error>>() }
    fun postLike(
        activity: BaseActivity<*, *>,
        id: Int,
        position: Int
    ) {
        navigator?.get()?.showDialog(true)
        disposable.add(
            repositoryLike.postLike(
                mutableLike, id, TYPE_ENGLISH_LESSON
            )
        )

        mutableLike.removeObservers(activity)
        mutableLike.observe(
            activity,
            Observer<BaseResponseAPIObj<Any, Error>> { obj ->

                navigator?.get()?.showDialog(false)
                if (obj.httpCode == HTTP_CODE_SUCCESS) {
                    navigator?.get()?.postLikeSuccess(position)
                } else {
                    navigator?.get()?.postLikeError(obj.error!!, obj.httpCode!!)
                }
            })
    }

    private val mutableUnLike by lazy { SingleLiveEvent<BaseResponseAPIObj<Any, Error>>() }
    fun postUnLike(
        activity: BaseActivity<*, *>,
        id: Int,
        position: Int
    ) {
        navigator?.get()?.showDialog(true)
        disposable.add(
            repositoryLike.postUnLike(
                mutableUnLike, id, TYPE_ENGLISH_LESSON
            )
        )

        mutableUnLike.removeObservers(activity)
        mutableUnLike.observe(
            activity,
            Observer<BaseResponseAPIObj<Any, Error>> { obj ->

                navigator?.get()?.showDialog(false)
                if (obj.httpCode == HTTP_CODE_SUCCESS) {
                    navigator?.get()?.postUnLikeSuccess(position)
                } else {
                    // Unlike postLike, a missing error or code falls back to Error() and -1
                    // instead of throwing; failures go to postLikeError.
                    navigator?.get()?.postLikeError(obj.error ?: Error(), obj.httpCode ?: -1)
                }
            })
    }
}
