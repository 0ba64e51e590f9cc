/*
 * Declares the Retrofit endpoint that posts the current, new and repeated password as form fields
 * to customer/change-password, returning one response as a Single.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile.change_password

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ChangePassService {
    @FormUrlEncoded
    @POST("customer/change-password")
    fun changePassword(@Field("currentPass") currentPass:String,
    @Field("newPassword") newPassword:String,
    @Field("rePassword") rePassword:String): Single<BaseResponseAPIObj<ChangePassObj, Error>>
}
