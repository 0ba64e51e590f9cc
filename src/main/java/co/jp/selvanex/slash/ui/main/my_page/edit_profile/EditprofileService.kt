/*
 * Declares a Retrofit form POST that sends the customer's edited profile and delivers one
 * response, typed over ProfileObj and Error, through an RxJava Single.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ProfileObj
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EditprofileService {

    /**
     * Retrofit leaves null fields out of the form body, so omitted kana, birth date, slogan or
     * avatar values are not sent at all.
     */
    @POST("customer/edit-profile")
    @FormUrlEncoded
    fun editProfile(
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
        @Field("firstNameKana") firstNameKana: String? = null,
        @Field("lastNameKana") lastNameKana: String? = null,
        @Field("address") address: String,
        @Field("dob") dob: String? = null,
        @Field("learnFrom") learnFrom: String,
        @Field("sex") sex: Int,
        @Field("slogan") slogan: String? = null,
        @Field("avatarId") avatarId: Int? = null
        ): Single<BaseResponseAPIObj<ProfileObj, Error>>
}
