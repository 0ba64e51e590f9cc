/*
 * Declares the Retrofit endpoints used by AdviceRepository: two paged GET list calls and one JSON
 * POST, each returning a Single of the shared response wrapper.
 */
package co.jp.selvanex.slash.ui.main.menu.advice

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AdviceService {

    /**
     * The Kotlin parameter limit is sent under the query key maxResultCount.
     */
    @GET("advice/get-advice")
    fun getAdvice(
        @Query("keyword") keyword: String? = null,
        @Query("offset") offset: Int,
        @Query("maxResultCount") limit: Int
    ): Single<BaseResponseAPIObj<AdviceListModel, Error>>


    @GET("advice/get-advice-without-auth")
    fun getAdviceWithoutAuth(
        @Query("keyword") keyword: String? = null,
        @Query("offset") offset: Int,
        @Query("maxResultCount") limit: Int
    ): Single<BaseResponseAPIObj<AdviceListModel, Error>>

    /**
     * This header is needed because the repository builds the RequestBody without a media type.
     */
    @Headers("Content-Type: application/json")
    @POST("advice/create-advice")
    fun postConfusion(
        @Body param: RequestBody
    ): Single<BaseResponseAPIObj<AdviceCreateResponseModel, Error>>
}
