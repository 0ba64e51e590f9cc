/*
 * Retrofit definition of the question-list endpoint, which returns one paged response wrapped in
 * an RxJava Single.
 */
package co.jp.selvanex.slash.ui.main.menu.english

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface EnglishService {
    @GET("english-lesson/get-questions")
    fun getEnglishQuestion(
        @Query("keyword") keyWord: String?,
        @Query("offset") offset: Int,
        @Query("maxResultCount") limit: Int
    ):
            Single<BaseResponseAPIObj<ListObj<EnglishModel>, Error>>
}
