/*
 * Sends three kinds of requests for the mandala creation screen (the create call, posting a child
 * target, and marking the tutorial done) and routes each result to a weakly held navigator. Each
 * request follows the same order: show the dialog, pass a SingleLiveEvent to a repository call
 * whose disposable is tracked, drop any earlier observers for the activity, then observe to hide
 * the dialog and call the success or error callback. The click handlers forward to the navigator
 * after the double-click check, and the observable fields hold tutorial state.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaChartRepository

import java.lang.ref.WeakReference

class CreateMandalaViewModel(
    private val repository: CreateMandalaRepository,
    private val repositoryMyMandala: MandalaChartRepository
): BaseViewModel() {

    /**
     * Held weakly so the view model does not keep the screen alive; every call goes through get()
     * and does nothing once the navigator is gone or was never set.
     */
    private var navigator: WeakReference<CreateMandalaNavigator>? = null

    fun setNavigator(_navigator: CreateMandalaNavigator) {
        navigator = WeakReference(_navigator)
    }

    private val mutableLiveDataScheduler: SingleLiveEvent<BaseResponseAPIObj<Int, Error>> by lazy {
        SingleLiveEvent<BaseResponseAPIObj<Int, Error>>()
    }
    private val singleEventTutorialDone: SingleLiveEvent<BaseResponseAPIObj<Any, Error>> by lazy {
        SingleLiveEvent<BaseResponseAPIObj<Any, Error>>()
    }
    /**
     * Alias of mutableLiveDataScheduler; reading it creates the lazy instance once, so every
     * requestApi call reuses the same event.
     */
    private val mutableLiveData: SingleLiveEvent<BaseResponseAPIObj<Int, Error>>
        get() = mutableLiveDataScheduler

    fun requestApi(activity: BaseActivity<*, *>, obj: CreateMandalaBottomObj) {
        navigator?.get()?.showDialog(true)
        disposable.addAll(repository.postCreateScheduler(mutableLiveData, obj))
        // Removing earlier observers before observing keeps repeated calls from stacking observers
        // that would each fire the callbacks for a single response.
        mutableLiveData.removeObservers(activity)
        mutableLiveData.observe(activity, object : Observer<BaseResponseAPIObj<Int, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Int, Error>) {
                navigator?.get()?.showDialog(false)

                // Only an httpCode equal to HTTP_CODE_SUCCESS counts as success; any other code,
                // including null, takes the error path, where error and httpCode must both be
                // non-null or the !! throws.
                if(obj.httpCode == HTTP_CODE_SUCCESS) {
                    navigator?.get()?.createSuccess()
                } else {
                    navigator?.get()?.createError(obj.error!!, obj.httpCode!!)
                }
            }
        })
    }

    private var singleLiveEventTargetInfo: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>? = null
    /**
     * Creates the event on first use and returns that same instance afterwards, so the repository
     * call and the observer in postTargetChildInfo share one event.
     */
    private fun getSingleLiveEventTarget() : SingleLiveEvent<BaseResponseAPIObj<Any, Error>> {
        if(singleLiveEventTargetInfo == null)
            singleLiveEventTargetInfo = SingleLiveEvent<BaseResponseAPIObj<Any, Error>>()
        return singleLiveEventTargetInfo!!
    }

    fun postTargetChildInfo(activity: BaseActivity<*, *>, id: Int, target: String) {
        navigator?.get()?.showDialog(true)
        disposable.add(repositoryMyMandala.requestPostMandalaChildTarget(getSingleLiveEventTarget(), id, target))
        getSingleLiveEventTarget().removeObservers(activity)
        getSingleLiveEventTarget().observe(activity, object : Observer<BaseResponseAPIObj<Any, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Any, Error>) {
                navigator?.get()?.showDialog(false)

                if(obj.httpCode != HTTP_CODE_SUCCESS) {
                    navigator?.get()?.postTargetError(obj.error!!, obj.httpCode!!)
                } else {
                    navigator?.get()?.postTargetSuccess()
                }
            }
        })
    }

    fun postTutorialDone(activity: BaseActivity<*, *>) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.postTutorialDOne(singleEventTutorialDone))
        singleEventTutorialDone.removeObservers(activity)
        singleEventTutorialDone.observe(activity, object : Observer<BaseResponseAPIObj<Any, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Any, Error>) {
                // Unlike the other two requests, this one hides the dialog after the success or
                // error callback runs rather than before it.
                if(obj.httpCode != HTTP_CODE_SUCCESS) {
                    navigator?.get()?.postTutorialDoneError(obj.error!!, obj.httpCode!!)
                } else {
                    navigator?.get()?.postTutorialDoneSuccess()
                }
                navigator?.get()?.showDialog(false)
            }
        })
    }

    fun clickTutorialMask() {

    }
    fun clickPreMandalaInfo() {
        // When checkDoubleClick returns true the tap is ignored; otherwise each click method here
        // forwards to the navigator method of the same name.
        if (checkDoubleClick()) return
        navigator?.get()?.clickPreMandalaInfo()
    }
    fun clickCreateNote() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickCreateNote()
    }
    fun clickPreNote() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickPreNote()
    }
    fun clickTutorialDone() {
        if (checkDoubleClick()) return
        navigator?.get()?.clickTutorialDone()
    }

    /**
     * Observable state for data binding: both flags start false and the message starts as an empty
     * string.
     */
    val isShowTutorial = ObservableBoolean(false)
    val isShowTutorialDone = ObservableBoolean(false)
    val msgTutorialDone = ObservableField<String>("")

}
