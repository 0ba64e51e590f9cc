/*
 * Sends profile registration and slogan lookups through Retrofit services and reports each outcome
 * through the LiveData the caller passes in. Each call runs on the IO scheduler and delivers on
 * the Android main thread. It posts either the response or the error converted by errorThrowable
 * into that same LiveData, so observers handle both cases from one stream. The returned Disposable
 * belongs to the caller, which disposes it to drop a pending result.
 */
package co.jp.selvanex.slash.ui.login.profile

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.errorThrowable
import co.jp.selvanex.slash.ui.AppConfigService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import retrofit2.Retrofit

class ProfileInputRepository(val retrofit: Retrofit) {

    fun requestApiPostProfile(
        mutableLiveData: MutableLiveData<BaseResponseAPIObj<ProfileObj, Error>>,
        objData: ProfileInputPostObj
    ): Disposable {
        // Missing kana names are sent as empty strings
        var lastName = objData.lastNameKana
        // TextUtils.isEmpty is true for both null and an empty string, so after these checks both
        // kana values are non-null, which the !! below relies on.
        if (TextUtils.isEmpty(lastName)) {
            lastName = ""
        }
        var firstName = objData.fistNameKana
        if (TextUtils.isEmpty(firstName)) {
            firstName = ""
        }
        // Kana values are passed in the order first name then last name. Sex is sent as its
        // decimal string, so 1 becomes "1".
        return retrofit.create(ProfileInputService::class.java)
            .postProfile(
                objData.firstName,
                objData.lastName,
                firstName!!,
                lastName!!,
                objData.address,
                objData.dateTime,
                objData.learnTime,
                objData.sex.toString(),
                objData.slogan,
                objData.avatarUrl,
                objData.avatarId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableLiveData.postValue(it)
            }, {
                mutableLiveData.postValue(it.errorThrowable())
            })
    }
    
    fun getSlogan(
        mutableGetSlogan: SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>,
        typeCode : String
    ): Disposable {
        return retrofit.create(AppConfigService::class.java)
            .getListSlogan(typeCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableGetSlogan.postValue(it)
            }, {
                mutableGetSlogan.postValue(it.errorThrowable())
            })
    }
}
