/*
 * Wraps the MainService endpoints in RxJava chains and delivers each result into a LiveData the
 * caller passes in. Each method builds the service, runs the request on the IO scheduler and
 * switches to the main thread. It then posts either the server response or the object
 * errorThrowable builds from the failure, so observers read success and failure from one stream.
 * Requests start as soon as a method is called. The returned Disposable is the caller's only way
 * to cancel, and after disposal nothing more is posted.
 */
package co.jp.selvanex.slash.ui.main

import androidx.lifecycle.MutableLiveData
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigItemObj
import co.jp.selvanex.slash.model.CanCreateNoteObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.SchedulersGroupObj
import co.jp.selvanex.slash.model.errorThrowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.util.ArrayList
import retrofit2.Retrofit

/**
 * Holds no state besides the Retrofit instance; every call creates a fresh MainService proxy from
 * it.
 */
class MainRepository(private val retrofit: Retrofit) {

    /**
     * The Single emits at most once, so exactly one of the two handlers runs per call and the
     * LiveData receives a single post.
     */
    fun requestGetScheduleGroup(mutableLiveData: MutableLiveData<BaseResponseAPIObj<SchedulersGroupObj, Error>>): Disposable {
        return retrofit.create(MainService::class.java).getScheduleInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableLiveData.postValue(it)
                }, { throwable ->
                    mutableLiveData.postValue(throwable.errorThrowable())
                })
    }

    fun getProfile(mutableLiveData: MutableLiveData<BaseResponseAPIObj<ProfileObj, Error>>): Disposable{
        return retrofit.create(MainService::class.java).getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableLiveData.postValue(it)
                }, { throwable ->
                    mutableLiveData.postValue(throwable.errorThrowable())
                })
    }

    fun getProfileAndMandalaGroup(mutableLiveData: MutableLiveData<BaseResponseAPIObj<MainZipObj, Error>>): Disposable{
        // zipWith subscribes to both requests and waits for both; if either fails, the error
        // handler runs once and the other result is dropped. MainZipObj takes the schedule
        // response first and the profile response second.
        return retrofit.create(MainService::class.java).getProfile().zipWith(retrofit.create(MainService::class.java).getScheduleInfo(),
                 BiFunction<BaseResponseAPIObj<ProfileObj, Error>, BaseResponseAPIObj<SchedulersGroupObj, Error>, MainZipObj>
                 { t1, t2 -> MainZipObj(t2, t1) })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The zipped value is not a server response itself, so a wrapper is built here
                    // and marked HTTP 200; each inner response keeps its own code inside
                    // MainZipObj.
                    val response = BaseResponseAPIObj<MainZipObj, Error>()
                    response.data = it
                    response.httpCode = HttpURLConnection.HTTP_OK
                    mutableLiveData.postValue(response)
                }, { throwable ->
                    mutableLiveData.postValue(throwable.errorThrowable())
                })

    }

    fun getCanCreateNote(mutableLiveData: MutableLiveData<BaseResponseAPIObj<CanCreateNoteObj, Error>>): Disposable {
        return retrofit.create(MainService::class.java).getCanCreateNote()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableLiveData.postValue(it)
                }, { throwable ->
                    mutableLiveData.postValue(throwable.errorThrowable())
                })
    }

    /**
     * The response body type is Any, so observers can only inspect status or error.
     */
    fun postFireBaseTokenAndDeviceID(mutable: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>, token: String): Disposable{
        return retrofit.create(MainService::class.java).postFirebaseAndDeviceId(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutable.postValue(it)
                }, { throwable ->
                    mutable.postValue(throwable.errorThrowable())
                })
    }

    fun getMasterData(mutable: SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigItemObj>, Error>>): Disposable{
        return retrofit.create(MainService::class.java).getMasterData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutable.postValue(it)
                }, { throwable ->
                    mutable.postValue(throwable.errorThrowable())
                })
    }

    fun getPayStatus(mutable: SingleLiveEvent<BaseResponseAPIObj<Boolean, Error>>): Disposable{
        return retrofit.create(MainService::class.java).getPayStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutable.postValue(it)
                }, { throwable ->
                    mutable.postValue(throwable.errorThrowable())
                })
    }
}
