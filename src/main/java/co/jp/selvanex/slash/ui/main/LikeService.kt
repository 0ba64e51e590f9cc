/*
 * Declares the Retrofit like and unlike endpoints, which both take a prebuilt JSON body labelled
 * application/json and return a Single of BaseResponseAPIObj with an untyped payload.
 */
package co.jp.selvanex.slash.ui.main

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LikeService {
    @Headers("Content-Type: application/json")
    @POST("like/like-object")
    fun postLike(@Body param: RequestBody): Single<BaseResponseAPIObj<Any, Error>>

    @Headers("Content-Type: application/json")
    @POST("like/unlike-object")
    fun postUnLike(@Body param: RequestBody): Single<BaseResponseAPIObj<Any, Error>>
}
