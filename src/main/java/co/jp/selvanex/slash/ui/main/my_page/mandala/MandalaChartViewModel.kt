/*
 * Backs the mandala chart screen. Each request method starts a repository call that posts its
 * response into a single-shot live event, observes that event on the given activity, and routes
 * the result to the navigator's success or error callback. Results reach the screen only after
 * setNavigator has been called; until then, or once the navigator is collected, every callback is
 * silently skipped. Data-binding fields expose a background path and tutorial and dialog
 * visibility flags, and the click handlers forward taps to the navigator behind a double-click
 * guard.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.SchedulersGroupObj

import java.lang.ref.WeakReference

class MandalaChartViewModel(val context: Context, private val repository: MandalaChartRepository) :
    BaseViewModel() {

    val pathBackground: ObservableField<String> = ObservableField("")
    /**
     * Held weakly so this view model does not keep the navigator alive; once it is collected, the
     * safe calls below do nothing.
     */
    private var navigator: WeakReference<MandalaChartNavigator>? = null
    /**
     * Created on first access; the two nullable events below get the same create-once behaviour
     * through their getters.
     */
    private val mutableLiveDataScheduler by lazy {
        SingleLiveEvent<BaseResponseAPIObj<SchedulersGroupObj, Error>>()
    }
    private var mutableLiveDataSchedulerInfo: SingleLiveEvent<BaseResponseAPIObj<MandalaTargetInfoObj, Error>>? =
        null

    private var singleLiveEventMandalaChildInfo: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>? =
        null

    /**
     * Replaces any navigator set earlier, so only the latest one receives callbacks.
     */
    fun setNavigator(loginNavigator: MandalaChartNavigator) {
        this.navigator = WeakReference(loginNavigator)
    }

    fun setPathBackGround(path:String) {
        pathBackground.set(path)
    }

    private fun getMutableLiveData(): SingleLiveEvent<BaseResponseAPIObj<SchedulersGroupObj, Error>> = mutableLiveDataScheduler

    private fun getMutableLiveDataInfo(): SingleLiveEvent<BaseResponseAPIObj<MandalaTargetInfoObj, Error>> {
        return mutableLiveDataSchedulerInfo ?: SingleLiveEvent<BaseResponseAPIObj<MandalaTargetInfoObj, Error>>().also {
            mutableLiveDataSchedulerInfo = it }
    }

    private fun getSingleLiveEventMandalaChild(): SingleLiveEvent<BaseResponseAPIObj<Any, Error>> {
        return singleLiveEventMandalaChildInfo ?: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>().
            also { singleLiveEventMandalaChildInfo = it }
    }

    fun requestSchedulers(activity: BaseActivity<*, *>) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.requestGetMandalaGroup(getMutableLiveData()))
        // Dropping this activity's earlier observers first means repeated requests leave one
        // observer, so a single response is not handled twice.
        getMutableLiveData().removeObservers(activity)
        getMutableLiveData().observe(activity, object : Observer<BaseResponseAPIObj<SchedulersGroupObj, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<SchedulersGroupObj, Error>?) {
                // Any httpCode other than HTTP_CODE_SUCCESS is sent to the error callback together
                // with the response's error object.
                if (obj?.httpCode != HTTP_CODE_SUCCESS) {
                    navigator?.get()?.getMandalaGroupError(obj?.error!!, obj.httpCode!!)
                } else {
                    navigator?.get()?.getMandalaGroupSuccess(obj.data!!)
                }
                // Runs after either branch, so the dialog shown at the start of the request is
                // hidden on success and on error alike.
                navigator?.get()?.showDialog(false)
            }
        })
    }

    /**
     * Works like requestSchedulers but shows no progress dialog and reports success without
     * passing the response data.
     */
    fun postSchedulersInfo(activity: BaseActivity<*, *>, id: Int, targetName: String) {
        disposable.add(repository.requestPostMandalaInfo(getMutableLiveDataInfo(), id, targetName))
        getMutableLiveDataInfo().removeObservers(activity)
        getMutableLiveDataInfo().observe(activity,
            object : Observer<BaseResponseAPIObj<MandalaTargetInfoObj, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<MandalaTargetInfoObj, Error>?) {
                if (obj?.httpCode != HTTP_CODE_SUCCESS) {
                    navigator?.get()?.postMandalaInfoError(obj?.error!!, obj.httpCode!!)
                } else {
                    navigator?.get()?.postMandalaInfoSuccess()
                }
            }
        })
    }

    /**
     * Same flow for a child target; the response body is typed as Any because only its code and
     * error are read.
     */
    fun postMandalaChildInfo(activity: BaseActivity<*, *>, id: Int, target: String) {
        disposable.add(repository.requestPostMandalaChildTarget(getSingleLiveEventMandalaChild(), id, target))
        getSingleLiveEventMandalaChild().removeObservers(activity)
        getSingleLiveEventMandalaChild().observe(activity,
            object : Observer<BaseResponseAPIObj<Any, Error>> {
                override fun onChanged(obj: BaseResponseAPIObj<Any, Error>?) {
                    if (obj?.httpCode != HTTP_CODE_SUCCESS) {
                        navigator?.get()?.postMandalaChildInfoError(obj?.error!!, obj.httpCode!!)
                    } else {
                        navigator?.get()?.postMandalaChildInfoSuccess()
                    }
                }
            })
    }

    /**
     * Only tutorial and dialog visibility is bound here; isShowDialogStart starts visible, and all
     * the other flags start hidden.
     */
    val isShowTutorial: ObservableBoolean = ObservableBoolean(false)
    val isShowDialogStart: ObservableBoolean = ObservableBoolean(true)
    val isShowMsg8Element: ObservableBoolean = ObservableBoolean(false)
    val isShowMsgStartElement: ObservableBoolean = ObservableBoolean(false)
    val isShowNextTutorial: ObservableBoolean = ObservableBoolean(false)
    val isShowMsgDoneTutorialMandalaChart: ObservableBoolean = ObservableBoolean(false)

    fun clickSettingScheduler() {
        // checkDoubleClick comes from BaseViewModel; when it returns true the tap is dropped, and
        // the click methods below apply the same guard.
        if (checkDoubleClick()) return
        navigator?.get()?.onClickSchedulerSetting()
    }

    fun clickStartTutorial() {
        if (checkDoubleClick()) return
        navigator?.get()?.onClickStartTutorial()
    }

    fun clickStartElement() {
        if (checkDoubleClick()) return
        navigator?.get()?.onClickStartElement()
    }

    fun clickStartElementStepByStep() {
        if (checkDoubleClick()) return
        navigator?.get()?.onClickStartElementStepByStep()
    }

    fun clickStartNextTutorial() {
        if (checkDoubleClick()) return
        navigator?.get()?.onClickStartNextTutorial()
    }

    fun clickStartNewTutorial() {
        if (checkDoubleClick()) return
        navigator?.get()?.onClickStartNewTutorial()
    }

    fun clickMask() {
    }

}
