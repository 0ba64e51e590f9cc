/*
 * Sends profile edits and slogan lookups through Retrofit services, running each call on the IO
 * scheduler and delivering its result on the main thread. Each method posts into the LiveData the
 * caller supplies, either the server response or a failure that errorThrowable has converted. The
 * caller observes that object for the outcome. Both methods return the subscription's Disposable,
 * which the caller owns and must dispose to cancel a pending request.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile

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

class EditProfileRepository(private val retrofit: Retrofit) {

    fun requestAPIEditProfile(
        mutableLiveData: MutableLiveData<BaseResponseAPIObj<ProfileObj, Error>>,
        objData: EditProfileObj
    ): Disposable {
        // Missing kana names are sent as empty strings
        val lastNameKana = if (objData.lastNameKana.isNullOrEmpty()) "" else objData.lastNameKana
        // The if-expression's type stays nullable, so the !! at the call below only narrows the
        // type; both values are already non-null here.
        val fistNameKana = if (objData.fistNameKana.isNullOrEmpty()) "" else objData.fistNameKana


        val disposable = retrofit.create(EditprofileService::class.java)
            .editProfile(
                objData.firstName,
                objData.lastName,
                fistNameKana!!,
                lastNameKana!!,
                objData.address,
                objData.dateTime,
                objData.learnTime,
                objData.sex,
                objData.sologan,
                objData.avatarId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableLiveData.postValue(it)
            }, {
                // Stream errors, such as network failures, become a response object, so observers
                // handle both outcomes through the same type.
                mutableLiveData.postValue(errorThrowable(it))
            })
        return disposable
    }

    fun getSlogan(
        mutableGetSlogan: SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>,
        typeCode: String
    ): Disposable {
        val disposable = retrofit.create(AppConfigService::class.java)
            .getListSlogan(
                typeCode
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableGetSlogan.postValue(it)
            }, {
                mutableGetSlogan.postValue(errorThrowable(it))
            })
        return disposable
    }
}
