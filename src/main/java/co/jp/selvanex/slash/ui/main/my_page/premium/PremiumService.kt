/*
 * Retrofit declarations for the premium endpoints; postPaymentLog sends JSON that is already
 * serialized to payment/purchase-log.
 */
package co.jp.selvanex.slash.ui.main.my_page.premium

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface PremiumService {

    /*Payment*/
    @GET("public/get-purchase")
    fun getPaymentInfo()

    /**
     * The body is built without a media type, so this header gives it its JSON content type.
     */
    @Headers(
            "Content-Type: application/json"
    )
    @POST("payment/purchase-log")
    fun postPaymentLog(
            @Body param: RequestBody
    ): Single<BaseResponseAPIObj<Any, Error>>


}
