/*
 * Declares a Retrofit endpoint that posts a customer's profile as a form-encoded body and returns
 * the server's reply, wrapped with its error type, as an RxJava Single.
 */
package co.jp.selvanex.slash.ui.login.profile

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ProfileObj
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ProfileInputService {

    @FormUrlEncoded
    @POST("customer/create-profile")
    fun postProfile(
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
        @Field("firstNameKana") firstNameKana: String? = null,
        @Field("lastNameKana") lastNameKana: String? = null,
        @Field("address") address: String,
        @Field("dob") dob: String,
        @Field("learnFrom") learnFrom: String,
        @Field("sex") sex: String,
        @Field("slogan") slogan: String? = null,
        @Field("lineAvatarUrl") avatarUrl: String? = null,
        @Field("avatarId") avatarId: Int? = null
        ): Single<BaseResponseAPIObj<ProfileObj, Error>>

}
