/*
 * Runs the three mandala chart requests through a MandalaChartService that Retrofit creates,
 * subscribing on the IO scheduler and observing on the Android main thread. Each method puts the
 * response, or an error that errorThrowable builds from the throwable, into a LiveData the caller
 * supplies. Each method returns the Disposable so the caller can cancel the request.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala

import androidx.lifecycle.MutableLiveData

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.SchedulersGroupObj
import co.jp.selvanex.slash.model.errorThrowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class MandalaChartRepository(private val retrofit: Retrofit) {

    fun requestGetMandalaGroup(mutableLiveData: MutableLiveData<BaseResponseAPIObj<SchedulersGroupObj, Error>>): Disposable {
        // A new service proxy is created on every call, while the Retrofit instance is shared.
        return retrofit.create(MandalaChartService::class.java)
            .mandalaGroupInfo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // postValue hands the value to the main thread asynchronously, and if two
                    // values are posted before dispatch, only the last one is kept.
                    mutableLiveData.postValue(it)
                },
                {
                    // Failures go into the same LiveData as successes, so observers must tell them
                    // apart within the BaseResponseAPIObj.
                    mutableLiveData.postValue(errorThrowable(it))
                }
            )
    }

    /**
     * targetName is sent as the groupName form field.
     */
    fun requestPostMandalaInfo(mutableLiveData: MutableLiveData<BaseResponseAPIObj<MandalaTargetInfoObj, Error>>, id: Int, targetName: String): Disposable {
        return retrofit.create(MandalaChartService::class.java)
            .postMandalaInfo(id, targetName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mutableLiveData.postValue(it)
                },
                {
                    mutableLiveData.postValue(errorThrowable(it))
                }
            )
    }

    /**
     * Because this uses a SingleLiveEvent and a body type of Any, the response content stays
     * untyped.
     */
    fun requestPostMandalaChildTarget(singleLiveData: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>, id: Int, targetName: String): Disposable {
        return retrofit.create(MandalaChartService::class.java)
            .postMandalaChildTarget(id, targetName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    singleLiveData.postValue(it)
                },
                {
                    singleLiveData.postValue(errorThrowable(it))
                }
            )
    }
}
