/*
 * Fetches advice lists, with or without auth, and creates new advice, posting each result into a
 * SingleLiveEvent the caller supplies instead of returning it. Each call builds an AdviceService
 * from the injected Retrofit, runs on the io scheduler and observes on the main thread.
 * errorThrowable turns a failure into the same response type, so observers read successes and
 * errors from one event. The returned Disposable is the caller's only handle for cancelling the
 * request.
 */
package co.jp.selvanex.slash.ui.main.menu.advice

import co.bribemex.my.library.ui.component.SingleLiveEvent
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

class AdviceRepository(
    private val retrofit: Retrofit
) {

    /**
     * keyword defaults to null, which Retrofit leaves out of the query string; limit goes out as
     * maxResultCount.
     */
    fun getAdvice(
        mutable: SingleLiveEvent<BaseResponseAPIObj<AdviceListModel, Error>>,
        keyword: String? = null,
        offset: Int,
        limit: Int
    ): Disposable =
        retrofit.create(AdviceService::class.java)
            .getAdvice(keyword = keyword, offset = offset, limit = limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutable.postValue(it)
            }, {
                mutable.postValue(errorThrowable(it))
            })

    fun getAdviceWithoutAuth(
        mutable: SingleLiveEvent<BaseResponseAPIObj<AdviceListModel,Error >>,
        keyword: String? = null,
        offset: Int,
        limit: Int
    ): Disposable =
        retrofit.create(AdviceService::class.java)
            .getAdviceWithoutAuth(keyword = keyword,offset= offset,
                limit=limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutable.postValue(it)
            }, {

                mutable.postValue(errorThrowable(it))
            })

    fun postAdvice(
        mutable: SingleLiveEvent<BaseResponseAPIObj<AdviceCreateResponseModel, Error>>,
        content: String,
        isPrivate: Boolean = false,
        attachmentId: Int? = null

    ): Disposable {
        val gson = Gson()
        val post = AdvicePost()
        post.content = content
        post.isPrivate = isPrivate
        // profileId is read from AppManager when the call is made. If no profile is loaded it
        // stays null, and Gson, which skips nulls by default, leaves it out.
        post.isProfile = AppManager.profileObj?.id

        post.attachmentId = attachmentId

        // With content "hi", isPrivate false, no attachment and profile id 7, this yields
        // {"content":"hi","privacy":false,"profileId":7}.
        val jsonObject = gson.toJson(
            post
        ).toString()
        // The body is built with no media type, so the Headers annotation on postConfusion
        // supplies application/json.
        return retrofit.create(AdviceService::class.java)
            .postConfusion(
                jsonObject.toRequestBody(null)
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutable.postValue(it)
            }, {

                mutable.postValue(errorThrowable(it))
            })
    }

    /**
     * These SerializedName values are the JSON keys the create endpoint receives, so renaming one
     * changes the request.
     */
    inner class AdvicePost {

        @SerializedName("fileId")
        var attachmentId: Int? = null

        @SerializedName("content")
        var content: String? = null

        @SerializedName("privacy")
        var isPrivate: Boolean = false


        @SerializedName("profileId")
        var isProfile: Int? = null

    }

}
