/*
 * Loads a page of notifications by having the repository fill a shared SingleLiveEvent, observing
 * it with the activity's lifecycle, and forwarding the result to a weakly held navigator;
 * setNavigator must come first or callbacks are skipped.
 */
package co.jp.selvanex.slash.ui.main.notification

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

import java.lang.ref.WeakReference

class NotificationViewModel(private val notificationRepository: NotificationRepository) :
    BaseViewModel() {

    /**
     * Weak so the view model does not keep the screen alive; once cleared, every callback becomes
     * a no-op.
     */
    private var navigator: WeakReference<NotificationNavigator>? = null

    private val isShowLayoutNoData = ObservableBoolean(false)
    private val mutableNotification:
            SingleLiveEvent<BaseResponseAPIObj<NotificationReceiverModel, Error>>
            by lazy { SingleLiveEvent<BaseResponseAPIObj<NotificationReceiverModel, Error>>() }

    fun setNavigator(_navigator: NotificationNavigator) {
        this.navigator = WeakReference(_navigator)
    }

    fun isShowLayoutNoData(): ObservableBoolean {
        return isShowLayoutNoData
    }

    fun getNotification(activity: BaseActivity<*, *>, offset: Int, limit: Int, isShowDialog: Boolean = true) {
        if (isShowDialog) navigator?.get()?.showDialog(true)
        val rsl = notificationRepository.getNotification(
            mutable = mutableNotification,
            offset = offset,
            limit = limit
        )
        disposable.add(rsl)
        // Dropping earlier observers keeps repeated calls from stacking callbacks, so each result
        // reaches the navigator once.
        mutableNotification.removeObservers(activity)
        mutableNotification.observe(activity, Observer { it ->
            navigator?.get()?.showDialog(false)
            // A null code or any code other than HTTP_CODE_SUCCESS counts as failure; a null code
            // is reported as -1 with a default Error.
            if (it.httpCode == null || it.httpCode != HTTP_CODE_SUCCESS) {
                navigator?.get()?.getNotificationsError(it.error ?: Error(), it.httpCode ?: -1)
                return@Observer
            }
            navigator?.get()?.getNotificationsSuccess(it.data?.items)
        })

    }
}
