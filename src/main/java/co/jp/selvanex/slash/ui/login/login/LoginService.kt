/*
 * Retrofit declarations for two form-encoded POST login endpoints, one taking loginId and
 * password, the other a lineToken. Each emits one BaseResponseAPIObj carrying a LoginCheckTokenObj
 * or an Error.
 */
package co.jp.selvanex.slash.ui.login.login

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginService {
    @FormUrlEncoded
    @POST("customer/login")
    fun postRequestLogin(@Field("loginId") loginId: String, @Field("password") password: String): Single<BaseResponseAPIObj<LoginCheckTokenObj, Error>>
    @FormUrlEncoded
    @POST("customer/login-line")
    fun loginWithLine(@Field("lineToken") lineToken: String):Single<BaseResponseAPIObj<LoginCheckTokenObj, Error>>
}
