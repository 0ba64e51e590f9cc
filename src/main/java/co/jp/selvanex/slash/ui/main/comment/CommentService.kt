/*
 * Retrofit declarations for fetching a page of comments and creating one, each returning a Single
 * of the shared response wrapper.
 */
package co.jp.selvanex.slash.ui.main.comment

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.CommentObj
import co.jp.selvanex.slash.model.Error

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface CommentService {
    /**
     * limit is sent as the maxResultCount query parameter, and offset and limit together select
     * the page.
     */
    @GET("comment/get-comments")
    fun getComment(
        @Query("objectId") objectId: Int,
        @Query("referenceType") referenceType: String,
        @Query("offset") offset: Int,
        @Query("maxResultCount") limit: Int
    ): Single<BaseResponseAPIObj<ArrayList<CommentObj>, Error>>

    @POST("comment/comment-create")
    @Headers("Content-Type: application/json")
    fun postComment(@Body params: RequestBody): Single<BaseResponseAPIObj<CommentObj, Error>>
}
