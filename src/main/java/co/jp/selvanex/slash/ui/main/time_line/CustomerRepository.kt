/*
 * Fetches a customer's profile, schedule group and notes over HTTP and hands each result to a
 * caller-supplied SingleLiveEvent. Each method follows the same path: it builds a CustomerService
 * from the injected Retrofit, runs the request on the IO scheduler, and switches to the Android
 * main thread for delivery. Success and failure both end up posted to the same event. The returned
 * Disposable lets the caller cancel the request or drop the subscription.
 */
package co.jp.selvanex.slash.ui.main.time_line

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.SchedulersGroupObj
import co.jp.selvanex.slash.model.errorThrowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class CustomerRepository(private val retrofit: Retrofit) {

    fun getCustomerProfile(
        mutableLiveData: SingleLiveEvent<BaseResponseAPIObj<ProfileObj, Error>>,
        idCustomer: Int,
    ): Disposable {
        // retrofit.create is called again on every request, so no service instance is kept between
        // calls.
        return retrofit.create(CustomerService::class.java).getCustomerProfile(
            idCustomer,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableLiveData.postValue(it)
            }, {
                // A failed request is not rethrown. errorThrowable turns the Throwable into a
                // value of the same response type, so observers receive every outcome through this
                // one event.
                mutableLiveData.postValue(it.errorThrowable())
            })
    }

    fun getCustomerMandala(
        mutableLiveData: SingleLiveEvent<BaseResponseAPIObj<SchedulersGroupObj, Error>>,
        idCustomer: Int,
    ): Disposable {
        return retrofit.create(CustomerService::class.java).getCustomerMandala(
            idCustomer,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableLiveData.postValue(it)
            }, {
                mutableLiveData.postValue(it.errorThrowable())
            })
    }

    /**
     * The offset and limit values are passed through unchanged, with no bounds check. The service
     * sends limit as maxResultCount.
     */
    fun getCustomerNotes(
        mutableLiveData: SingleLiveEvent<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>,
        idCustomer: Int,
        offset: Int,
        limit: Int,
    ): Disposable {
        return retrofit.create(CustomerService::class.java).getCustomerNotes(
            idCustomer,
            offset,
            limit
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableLiveData.postValue(it)
            }, {
                mutableLiveData.postValue(it.errorThrowable())
            })
    }
}
