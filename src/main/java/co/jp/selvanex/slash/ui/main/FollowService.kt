/*
 * Declares the Retrofit endpoints for following and unfollowing customers, cancelling requests,
 * handling follow requests and listing followings and followers. Each call returns an RxJava
 * Single of BaseResponseAPIObj with Error as the error type. Follow sends a form field, while the
 * other write calls take a JSON RequestBody that the caller builds. The three list calls share
 * optional keyword, offset and maxResultCount query parameters.
 */
package co.jp.selvanex.slash.ui.main

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.ProfileObj

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface FollowService {
    /**
     * Unlike the JSON-bodied calls below, this sends customerId as a form field, and its success
     * payload is typed String.
     */
    @FormUrlEncoded
    @POST("follow/follow-customer")
    fun postFollow(@Field("customerId") id: Int): Single<BaseResponseAPIObj<String, Error>>


    /**
     * The caller must pass JSON that is already serialized; the header only labels it
     * application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("follow/unfollow-customer")
    fun postUnFollow(@Body params: RequestBody): Single<BaseResponseAPIObj<Any, Error>>

    @Headers("Content-Type: application/json")
    @POST("follow/cancel-request")
    fun postCancelRequest(@Body params: RequestBody): Single<BaseResponseAPIObj<Any, Error>>


    /**
     * Retrofit leaves null query values out of the URL, so a null keyword, offset or limit omits
     * that parameter; limit goes out as maxResultCount.
     */
    @GET("follow/get-followings")
    fun getFollowing(
        @Query("keyword") keyword: String?,
        @Query("offset") offset: Int?,
        @Query("maxResultCount") limit: Int?
    ): Single<BaseResponseAPIObj<ListObj<ProfileObj>, Error>>

    @GET("follow/get-followers")
    fun getFollower(
        @Query("keyword") keyword: String?,
        @Query("offset") offset: Int?,
        @Query("maxResultCount") limit: Int?
    ): Single<BaseResponseAPIObj<ListObj<ProfileObj>, Error>>


    /**
     * Uses the same paging parameters as getFollowing and getFollower.
     */
    @GET("follow/get-follow-request")
    fun getFollowRequest(
        @Query("keyword") keyword: String?,
        @Query("offset") offset: Int?,
        @Query("maxResultCount") limit: Int?
    ): Single<BaseResponseAPIObj<ListObj<ProfileObj>, Error>>

    @Headers("Content-Type: application/json")
    @POST("follow/accept-follower")
    fun postAcceptFollower(@Body params: RequestBody): Single<BaseResponseAPIObj<Any, Error>>

    @Headers("Content-Type: application/json")
    @POST("follow/reject-follower")
    fun postRejectFollower(@Body param: RequestBody): Single<BaseResponseAPIObj<Any, Error>>

    @Headers("Content-Type: application/json")
    @POST("follow/remove-follower")
    fun postRemoveFollower(@Body param: RequestBody): Single<BaseResponseAPIObj<Any, Error>>

}
