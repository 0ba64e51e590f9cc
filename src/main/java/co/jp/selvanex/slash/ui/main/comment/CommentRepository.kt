/*
 * Runs the comment API calls on the io scheduler and delivers each outcome to a caller-supplied
 * live event on the main thread. A failed request is converted by errorThrowable and posted to the
 * same live event, so observers handle one response type for both outcomes. postComment first
 * fills a CommentPost and serializes it with Gson into the JSON body. The returned Disposable lets
 * the caller cancel the request.
 */
package co.jp.selvanex.slash.ui.main.comment

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.CommentObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class CommentRepository(private val retrofit: Retrofit) {
    fun getComment(
        liveData: SingleLiveEvent<BaseResponseAPIObj<ArrayList<CommentObj>, Error>>,
        objectId: Int,
        referenceType: String,
        offset: Int,
        limit: Int
    ): Disposable {
        // A new service proxy is created on each call from the injected Retrofit instance.
        return retrofit.create(CommentService::class.java)
            .getComment(objectId, referenceType, offset , limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                liveData.postValue(it)
            }) {
                liveData.postValue(it.errorThrowable())
            }
    }

    fun postComment(
        liveData: SingleLiveEvent<BaseResponseAPIObj<CommentObj, Error>>,
        id: Int,
        type: String,
        comment: String
    ): Disposable {
        val gson = Gson()
        val commentPost = CommentPost()
        commentPost.referenceType = type
        commentPost.objectId = id
        commentPost.comment = comment
        // This is null when no profile is loaded, and with Gson's default settings a null
        // profileId is left out of the JSON.
        commentPost.profileId = AppManager.profileObj?.id

        // No media type is set here; the JSON content type comes from the @Headers annotation on
        // CommentService.postComment.
        val body = gson.toJson(commentPost).toRequestBody()

        return retrofit.create(CommentService::class.java)
            .postComment(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                liveData.postValue(it)
            }) {
                liveData.postValue(it.errorThrowable())
            }
    }

    inner class CommentPost {
        @SerializedName("objectId")
        var objectId: Int? = null

        @SerializedName("referenceType")
        var referenceType: String? = null

        @SerializedName("comment")
        var comment: String? = null

        @SerializedName("profileId")
        var profileId: Int? = null
    }
}
