/*
 * Retrofit endpoint for creating a question; the body is pre-built JSON without a media type, so
 * the header declares it.
 */
package co.jp.selvanex.slash.ui.main.menu.english.question

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface QuestionService  {
    @Headers("Content-Type: application/json")
    @POST("english-lesson/create-question")
    fun postEnglishQuestion(@Body param: RequestBody): Single<BaseResponseAPIObj<QuestionPostSuccessModel, Error>>

}
