/*
 * Retrofit declaration of the paged notification fetch, returned as an RxJava Single of the shared
 * response wrapper.
 */
package co.jp.selvanex.slash.ui.main.notification

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationService {
    /**
     * The limit argument is sent as the maxResultCount query parameter.
     */
    @GET("notify/get-notification")
    fun getNotifications(
        @Query("offset") offset: Int,
        @Query("maxResultCount") limit: Int
    ): Single<BaseResponseAPIObj<NotificationReceiverModel, Error>>
}
