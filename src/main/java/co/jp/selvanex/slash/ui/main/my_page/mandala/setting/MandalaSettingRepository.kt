/*
 * Wraps three mandala-setting HTTP calls in RxJava pipelines that deliver each outcome into a
 * LiveData holder supplied by the caller. Each method builds the Retrofit service, runs the
 * request on the io scheduler and observes on the main thread. It then posts either the server
 * response or the error object that errorThrowable builds from the failure. The returned
 * Disposable lets the caller cancel the request, and a disposed request posts nothing further.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.setting

import androidx.lifecycle.MutableLiveData

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import retrofit2.Retrofit

class MandalaSettingRepository(val retrofit: Retrofit) {

    /**
     * groupId is turned into a string to fit the form field, while schedules is sent as a
     * ready-made string and attachmentId may be null.
     */
    fun requestSettingSchedules(mutableLiveData: MutableLiveData<BaseResponseAPIObj<Any, Error>>, obj: MandalaSettingPassDataObj): Disposable {
        return retrofit.create(MandalaSettingService::class.java).createSchedule(obj.groupId.toString(), obj.schedules, obj.attachmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { mutableLiveData.postValue(it) },
                        { mutableLiveData.postValue(errorThrowable(it)) }
                )
    }

    /**
     * Success and failure both land in the same single-use event holder, so one observer handles
     * both outcomes.
     */
    fun getColorDefault(mutable: SingleLiveEvent<BaseResponseAPIObj<ArrayList<String>, Error>>): Disposable {
        return retrofit.create(MandalaSettingService::class.java).getColorDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { mutable.postValue(it) },
                        { mutable.postValue(errorThrowable(it)) }
                )
    }

    fun deleteBackground(mutable: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>): Disposable {
        return retrofit.create(MandalaSettingService::class.java).deleteBackground()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { mutable.postValue(it) },
                        { mutable.postValue(errorThrowable(it)) }
                )
    }
}
