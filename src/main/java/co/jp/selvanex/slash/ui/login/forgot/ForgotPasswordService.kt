/*
 * Retrofit declaration of the forgot-password endpoint: a form-encoded POST to
 * customer/forgot-password carrying one email field, with a single response.
 */
package co.jp.selvanex.slash.ui.login.forgot

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ForgotPasswordService{

    @FormUrlEncoded
    @POST("customer/forgot-password")
    fun postSendEmail(@Field("email") email: String): Single<BaseResponseAPIObj<ForgotPasswordObj, Error>>
}
