/*
 * Retrofit interface for registration: a GET that fetches public config entries filtered by a type
 * code, and a form-encoded POST that creates an account. Both return an RxJava Single wrapping the
 * body in BaseResponseAPIObj with the model Error type.
 */
package co.jp.selvanex.slash.ui.login.resgister

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RegisterService{
    @GET("public/get-public-list")
    abstract fun getConfig(
            @Query("typeCode") typeCode: String?
    ): Single<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>

/**
 * Retrofit omits null form fields from the body, so calls that rely on the lineToken default send
 * no lineToken field.
 */
@FormUrlEncoded
@POST("customer/register")
fun registerAccount(
        @Field("userName") userName: String?,
        @Field("password") password: String?,
        @Field("rePassword") rePassword: String?,
        @Field("email") email: String?,
        @Field("lineToken") lineToken: String? = null
) : Single<BaseResponseAPIObj<RegisterCheckTokenObj,Error>>

}
