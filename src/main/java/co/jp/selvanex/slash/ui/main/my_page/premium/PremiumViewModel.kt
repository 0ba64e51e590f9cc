/*
 * Posts a purchase log and reports the outcome to a PremiumNavigator. The navigator is held
 * weakly, so its calls do nothing before setNavigator or after it is collected. postPayLog shows a
 * loading dialog, starts the repository request, and observes the shared event on the given
 * activity. It then hides the dialog and calls the success or error path by HTTP code.
 */
package co.jp.selvanex.slash.ui.main.my_page.premium

import androidx.lifecycle.Observer

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

import java.lang.ref.WeakReference

class PremiumViewModel(private val repository: PremiumRepository) : BaseViewModel() {

    private var navigator: WeakReference<PremiumNavigator>? = null

    fun setNavigator(premiumNavigator: PremiumNavigator) {
        this.navigator = WeakReference(premiumNavigator)
    }

    private val mutablePayLog: SingleLiveEvent<BaseResponseAPIObj<Any, Error>> by lazy {
        SingleLiveEvent<BaseResponseAPIObj<Any, Error>>()
    }

    fun postPayLog(activity: BaseActivity<*, *>, token: String) {
        Logger.e("Billing: postPayLog\n $token")
        navigator?.get()?.showDialog(true)
        val disposable = repository.postPayLog(mutablePayLog, token)
        disposable.also { this.disposable.add(it) }

        // Removing earlier observers first stops repeated calls from stacking observers, so each
        // response reaches the navigator once.
        mutablePayLog.removeObservers(activity)
        mutablePayLog.observe(activity, Observer {
            navigator?.get()?.showDialog(false)

            if (it.httpCode != HTTP_CODE_SUCCESS) {
                Logger.e("Billing: postPayLog postLogError")
                navigator?.get()?.postLogError(it.error!!, it.httpCode!!)
            } else {
                Logger.e("Billing: postPayLog postLogSuccess")
                navigator?.get()?.postLogSuccess()
            }
        })
    }

}
