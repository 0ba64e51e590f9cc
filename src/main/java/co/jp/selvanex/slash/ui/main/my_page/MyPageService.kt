/*
 * Declares the Retrofit endpoints behind the my-page actions. Each method maps to one HTTP call
 * relative to the Retrofit base URL and returns a Single that either emits the parsed
 * BaseResponseAPIObj once or fails.
 */
package co.jp.selvanex.slash.ui.main.my_page

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import io.reactivex.Single
import java.util.ArrayList
import java.util.Objects
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MyPageService {
    @FormUrlEncoded
    @POST("customer/delete-account")
    fun requestDelAccount(
            @Field("password") password: String): Single<BaseResponseAPIObj<Boolean, Error>>

    @FormUrlEncoded
    @POST("customer/toggle-notification")
    fun requestChangeNoti(
            @Field("notificationF") notificationF: Int): Single<BaseResponseAPIObj<Array<Int>, Error>>

    @FormUrlEncoded
    @POST("customer/toggle-private")
    fun requestSettingPrivate(
            @Field("privateF") privateF: Int): Single<BaseResponseAPIObj<Array<Int>, Error>>

    @GET("notify/get-count-unread")
    fun getNotificationUnRead(): Single<BaseResponseAPIObj<Int, Error>>

    /**
     * typeCode is appended as a query parameter, so getConfig(x) requests
     * public/get-public-list?typeCode=x.
     */
    @GET("public/get-public-list")
    fun getConfig(@Query("typeCode") typeCode: String): Single<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>

    @DELETE("payment/purchase-revoke")
    fun revokePay(): Single<BaseResponseAPIObj<Any, Error>>

    @GET("customer/logout")
    fun requestLogout(): Single<BaseResponseAPIObj<Objects, Error>>

}
