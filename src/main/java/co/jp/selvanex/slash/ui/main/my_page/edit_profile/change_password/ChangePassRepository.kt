/*
 * Sends a change-password request through Retrofit and posts the outcome into a LiveData supplied
 * by the caller, which the caller observes.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile.change_password

import androidx.lifecycle.MutableLiveData

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class ChangePassRepository(var retrofit: Retrofit){
    fun requestApi(mutableLiveData: MutableLiveData<BaseResponseAPIObj<ChangePassObj, Error>>, currentPass:String, newPassword:String, rePassword:String): Disposable {
        // The request runs on the io scheduler, and results arrive on the main thread. The
        // returned Disposable is what the caller holds to cancel it.
        return retrofit.create(ChangePassService::class.java)
                .changePassword(currentPass, newPassword, rePassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableLiveData.postValue(it)
                }, {
                    // errorThrowable turns a failure into the same response type, so observers
                    // handle success and error from one stream.
                    mutableLiveData.postValue((it.errorThrowable()))
                })
    }
}
