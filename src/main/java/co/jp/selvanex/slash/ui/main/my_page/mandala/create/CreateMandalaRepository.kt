/*
 * Sends the step-update and tutorial-completion requests through a Retrofit-created
 * CreateMandalaService and posts each outcome into LiveData the caller supplies. Both calls run
 * the request on the IO scheduler, observe on the main thread, and return the Disposable so the
 * caller can cancel it.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import androidx.lifecycle.MutableLiveData
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

class CreateMandalaRepository constructor(private val retrofit: Retrofit) {

    /**
     * Sends id, title and expireTarget as the form fields id, stepName and expiryDate; a failure
     * is converted by errorThrowable and posted to the same LiveData.
     */
    fun postCreateScheduler(mutableLiveData: MutableLiveData<BaseResponseAPIObj<Int, Error>>, obj: CreateMandalaBottomObj): Disposable {
        return retrofit.create(CreateMandalaService::class.java)
            .postMandalaStepInfo(obj.id, obj.title, obj.expireTarget)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mutableLiveData.postValue(it) }, { mutableLiveData.postValue(errorThrowable(it)) })
    }

    /**
     * The body is MandalaDataManager.tutorialData serialized to JSON by a new Gson instance on
     * each call.
     */
    fun postTutorialDOne(mutable: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>): Disposable {
        return retrofit.create(CreateMandalaService::class.java)
            .postTutorialDone(Gson().toJson(MandalaDataManager.tutorialData).toRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mutable.postValue(it) }, { mutable.postValue(errorThrowable(it)) })
    }
}
