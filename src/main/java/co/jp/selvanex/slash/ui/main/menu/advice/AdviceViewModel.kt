/*
 * Loads advice lists and sends like or unlike requests for advice, passing each result to a
 * navigator. Each public call shows the navigator's dialog, hands a repository a SingleLiveEvent
 * and adds the returned disposable to the base class's `disposable`. It then swaps in one observer
 * bound to the given activity, which hides the dialog and calls the matching success or error
 * callback. Call setNavigator first; until then, and once the navigator is collected, every
 * navigator call does nothing.
 */
package co.jp.selvanex.slash.ui.main.menu.advice

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.ui.main.LikeRepository
import java.lang.ref.WeakReference

class AdviceViewModel(private val repository: AdviceRepository, private val repositoryLike: LikeRepository) : BaseViewModel() {
    /**
     * Held weakly so the view model does not keep the navigator alive; every use goes through
     * `?.get()?`.
     */
    private var navigator: WeakReference<AdviceNavigator>? = null
    /**
     * Stays null until getMuTableLike first runs, and is then reused for every like request.
     */
    private var mutableLike: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>? = null
    private var mutableUnLike: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>? = null

    val isShowLayoutNoData = ObservableBoolean(false)

    /**
     * One event instance serves every getAdvice call, so removeObservers below can clear the
     * observer added by the previous call.
     */
    private val mutableAdvice: SingleLiveEvent<BaseResponseAPIObj<AdviceListModel, Error>> by lazy {
        SingleLiveEvent<BaseResponseAPIObj<AdviceListModel, Error>>()
    }

    fun setNavigator(_navigator: AdviceNavigator) {
        navigator = WeakReference(_navigator)
    }

    // When set, advice is loaded from the endpoint that needs no login
    private var isSkipLogin: Boolean = false

    fun isSkipLogin(): Boolean {
        return isSkipLogin
    }

    fun setSkipLogin(isSkipLogin: Boolean) {
        this.isSkipLogin = isSkipLogin
    }

    /**
     * With isShowDialog false no dialog is shown, but the observer still calls showDialog(false).
     */
    fun getAdvice(activity: BaseActivity<*, *>, keyword: String?, offset: Int, limit: Int, isShowDialog: Boolean = true) {
        if (isShowDialog) {
            navigator?.get()?.showDialog(true)
        }
        if (isSkipLogin) {
            disposable.add(repository.getAdviceWithoutAuth(mutableAdvice, keyword, offset, limit))
        } else {
            disposable.add(repository.getAdvice(mutableAdvice, keyword, offset, limit))
        }

        // Each call replaces the earlier observer on this event, tied to the activity's lifecycle.
        mutableAdvice.removeObservers(activity)
        mutableAdvice.observe(activity, Observer { obj ->
            navigator?.get()?.showDialog(false)
            // A null httpCode counts as failure. A missing error becomes Error() and a missing
            // code becomes -1. On success with null data no callback runs, though the dialog is
            // hidden.
            if (obj.httpCode == null || obj.httpCode != HTTP_CODE_SUCCESS) {
                navigator?.get()?.getAdviceError(obj.error ?: Error(), obj.httpCode ?: -1)
            } else obj.data?.let {
                navigator?.get()?.getAdvicesSuccess(it)
            }
        })
    }

    /**
     * The `!!` holds because the field was assigned just above whenever it was null.
     */
    private fun getMuTableLike(): SingleLiveEvent<BaseResponseAPIObj<Any, Error>> {
        if (mutableLike == null) {
            mutableLike = SingleLiveEvent()
        }
        return mutableLike!!
    }

    fun postLike(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(repositoryLike.postLike(getMuTableLike(), id, TYPE_ADVICE))

        // The observer is attached after the request starts. SingleLiveEvent delivers each value
        // once, to this single observer.
        getMuTableLike().removeObservers(activity)
        getMuTableLike().observe(activity, Observer { obj ->
            navigator?.get()?.showDialog(false)
            if (obj.httpCode == null || obj.httpCode != HTTP_CODE_SUCCESS) {
                navigator?.get()?.postLikeError(obj.error ?: Error(), obj.httpCode ?: -1)
            } else navigator?.get()?.postLikeSuccess()
        })
    }

    private fun getMuTableUnLike(): SingleLiveEvent<BaseResponseAPIObj<Any, Error>> {
        if (mutableUnLike == null) {
            mutableUnLike = SingleLiveEvent()
        }
        return mutableUnLike!!
    }

    fun postUnLike(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(repositoryLike.postUnLike(getMuTableUnLike(), id, TYPE_ADVICE))

        getMuTableUnLike().removeObservers(activity)
        getMuTableUnLike().observe(activity, Observer { obj ->
            navigator?.get()?.showDialog(false)
            if (obj.httpCode == null || obj.httpCode != HTTP_CODE_SUCCESS) {
                // Unlike failures go to postLikeError too, so that callback alone does not say
                // which request failed.
                navigator?.get()?.postLikeError(obj.error ?: Error(), obj.httpCode ?: -1)
            } else navigator?.get()?.postUnLikeSuccess()
        })
    }
}
