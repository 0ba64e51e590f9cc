package co.jp.selvanex.slash.ui

import androidx.lifecycle.MutableLiveData

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class AppConfigRepository(private val retrofit: Retrofit) {

    /**
     * Sets the config lists of typeCode, or the failure turned into a response, on the LiveData, on
     * the main thread: answers of requests made together each reach it (postValue keeps only the last).
     */
    fun getAppConfig(
        mutableLiveData: MutableLiveData<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>,
        typeCode: String
    ): Disposable {
        return retrofit.create(AppConfigService::class.java)
            .getListSlogan(typeCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mutableLiveData.value = it }, { mutableLiveData.value = errorThrowable(it) })
    }
}
