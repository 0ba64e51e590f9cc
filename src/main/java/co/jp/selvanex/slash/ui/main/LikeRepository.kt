/*
 * Sends like and unlike requests and passes each outcome to LiveData supplied by the caller. Both
 * methods build a Like from the reference id, the type and the current profile id, serialize it
 * with Gson, and post it through a LikeService created from the injected Retrofit. The request
 * runs on the IO scheduler and is observed on the main thread. A failure is converted by
 * errorThrowable into the same response type, so observers read one stream for both outcomes. The
 * returned Disposable lets the caller cancel the request.
 */
package co.jp.selvanex.slash.ui.main

import androidx.lifecycle.MutableLiveData

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.errorThrowable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class LikeRepository(private val retrofit: Retrofit) {

    fun postLike(
        mutableLiveData: MutableLiveData<BaseResponseAPIObj<Any, Error>>,
        id: Int,
        type: String
    ): Disposable {
        val gson = Gson()
        val like = Like().also {

            it.id = id
            it.type = type
            // With no profile loaded this stays null, and Gson by default omits null fields, so
            // profileId is then left out of the JSON.
            it.idProfile = AppManager.profileObj?.id
        }
        val json: String = gson.toJson(like).toString()
        // The body is built with no media type; the Content-Type header declared on LikeService
        // marks it as JSON.
        return retrofit.create(LikeService::class.java).postLike(
            json.toRequestBody()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mutableLiveData.postValue(it) },
                { mutableLiveData.postValue(it.errorThrowable()) }
            )
    }

    /**
     * Builds the same body as postLike and differs only in the endpoint it calls.
     */
    fun postUnLike(
        mutableLiveData: MutableLiveData<BaseResponseAPIObj<Any, Error>>,
        id: Int,
        type: String
    ): Disposable {
        val gson = Gson()
        val like = Like().also {

            it.id = id
            it.type = type
            it.idProfile = AppManager.profileObj?.id
        }
        val json: String = gson.toJson(like).toString()

        return retrofit.create(LikeService::class.java).postUnLike(
            json.toRequestBody()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mutableLiveData.postValue(it) },
                { mutableLiveData.postValue(it.errorThrowable()) }
            )
    }

    /**
     * The SerializedName annotations rename these fields to referenceId, referenceType and
     * profileId in the request JSON.
     */
    inner class Like {
        @SerializedName("referenceId")
        var id: Int? = null

        @SerializedName("referenceType")
        var type: String? = null

        @SerializedName("profileId")
        var idProfile: Int? = null

    }
}
