/*
 * Sends a purchase token to the server as a payment log and reports the result through an event
 * supplied by the caller. postPayLog fills a PayLog with the current profile id and the token,
 * turns it into JSON with Gson, and posts it on an IO thread. The response comes back on the main
 * thread. Success and failure both end as one posted BaseResponseAPIObj.
 */
package co.jp.selvanex.slash.ui.main.my_page.premium

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class PremiumRepository(private val retrofit: Retrofit) {

    fun postPayLog(mutablePost: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>, payToken: String): Disposable {
        val postSections = PayLog()
        val tmpProfile = AppManager.profileObj
        // With no profile loaded, profileId stays null, and Gson by default leaves null fields
        // out, so the body then holds only receipt and os.
        postSections.profileId = tmpProfile?.id
        postSections.token = payToken
        val json = Gson().toJson(postSections)
        Logger.e("Billing: PremiumRepository, json: $json")

        val service = retrofit.create(PremiumService::class.java)
        return service.postPaymentLog(json.toRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutablePost.postValue(it)
                }, {
                    Logger.e("Billing: PremiumRepository " + it.message)
                    mutablePost.postValue(it.errorThrowable())
                })
    }

    /**
     * Gson takes the JSON keys from SerializedName, so token goes out as "receipt"; os is a fixed
     * val and is always written.
     */
    inner class PayLog {
        @SerializedName("profileId")
        var profileId: Int? = null

        @SerializedName("receipt")
        var token: String? = null

        @SerializedName("os")
        val os: Int = 1
    }
}
