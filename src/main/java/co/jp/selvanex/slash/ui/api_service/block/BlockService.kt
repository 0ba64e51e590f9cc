/*
 * Retrofit declarations for the block endpoints, each returning an RxJava Single of
 * BaseResponseAPIObj with the model Error type; BlockRepository creates the service and subscribes
 * to these calls.
 */
package co.jp.selvanex.slash.ui.api_service.block

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.ProfileObj

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface BlockService {

    /**
     * Paged list of blocked profiles; the query names differ from the Kotlin parameter names.
     */
    @GET("block/get-blocked-list")
    fun getBLockList(
        @Query("keyword") keyWord: String?,
        @Query("offset") offset: Int,
        @Query("maxResultCount") limit: Int
    ): Single<BaseResponseAPIObj<ListObj<ProfileObj>, Error>>

    /**
     * Takes a prebuilt JSON body, so callers serialize the payload themselves.
     */
    @POST(" block/block-customer")
    @Headers("Content-Type: application/json")
    fun postBlockUser(@Body param: RequestBody): Single<BaseResponseAPIObj<Any, Error>>

    @POST("block/unblock-customer")
    @Headers("Content-Type: application/json")
    fun postUnBlockUser(@Body param: RequestBody): Single<BaseResponseAPIObj<Any, Error>>
}
