/*
 * Runs the notification request through Retrofit and pushes the outcome, either the response or a
 * converted error, into a SingleLiveEvent that the caller supplies instead of returning it.
 */
package co.jp.selvanex.slash.ui.main.notification

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class NotificationRepository(private val retrofit: Retrofit) {

    fun getNotification(
        mutable: SingleLiveEvent<BaseResponseAPIObj<NotificationReceiverModel, Error>>,
        offset: Int,
        limit: Int
    ): Disposable {
        // A service proxy is built from the Retrofit instance on every call.
        val rsl = retrofit.create(NotificationService::class.java).getNotifications(offset, limit)
        // The work runs on the IO scheduler and results arrive on the main thread; the returned
        // Disposable lets the caller cancel the request.
        return rsl.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutable.postValue(it)
            }, {
                // errorThrowable turns the failure into the same response type, so observers
                // handle both outcomes through one path.
                mutable.postValue(it.errorThrowable())
            })
    }
}
