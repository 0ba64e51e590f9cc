/*
 * Posts a new English question. It serializes the content, privacy flag and current profile id to
 * JSON and sends them through QuestionService. The response or a converted error goes into the
 * SingleLiveEvent the caller supplies. The caller owns the returned Disposable.
 */
package co.jp.selvanex.slash.ui.main.menu.english.question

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

class QuestionRepository(private val retrofit: Retrofit) {
    inner class EnglishQuestionPost(){
        @SerializedName("content") var content: String?= null
        @SerializedName("isPrivate") var isPrivate: Boolean = false
        /**
         * Serialized as profileId; when no profile is loaded it is null and Gson's default
         * settings leave it out of the JSON.
         */
        @SerializedName("profileId") var isProfile: Int?= null
    }

    fun postEnglishQuestion(mutable: SingleLiveEvent<BaseResponseAPIObj<QuestionPostSuccessModel, Error>>, content: String, isPrivate: Boolean) : Disposable {
        val gson  = Gson()
        val post = EnglishQuestionPost()
        post.content = content
        post.isPrivate = isPrivate
        post.isProfile = AppManager.profileObj?.id

        val jsonString = gson.toJson(post).toString()
        // The request runs on the io scheduler and the result is observed on the main thread.
        return retrofit.create(QuestionService::class.java)
            .postEnglishQuestion(jsonString.toRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mutable.postValue(it)
                },
                { t: Throwable -> mutable.postValue(t.errorThrowable())}
            )

    }
}
