/*
 * Declares the HTTP endpoints MainRepository calls, each returning an RxJava Single that emits one
 * parsed BaseResponseAPIObj or an error. Paths are resolved against the Retrofit base URL.
 */
package co.jp.selvanex.slash.ui.main

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigItemObj
import co.jp.selvanex.slash.model.CanCreateNoteObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.SchedulersGroupObj
import io.reactivex.Single
import java.util.ArrayList
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface MainService {

    @GET("customer/get-profile")
    fun getProfile(): Single<BaseResponseAPIObj<ProfileObj, Error>>

    @GET("schedule-group/get-schedule-group")
    fun getScheduleInfo(): Single<BaseResponseAPIObj<SchedulersGroupObj, Error>>

    @GET("schedule/get-schedule-can-create-note")
    fun getCanCreateNote(): Single<BaseResponseAPIObj<CanCreateNoteObj, Error>>

    @FormUrlEncoded
    @POST("customer/device")
    fun postFirebaseAndDeviceId(@Field("token") token: String): Single<BaseResponseAPIObj<Any, Error>>

    @GET("customer/master-data")
    fun getMasterData(): Single<BaseResponseAPIObj<ArrayList<AppConfigItemObj>, Error>>

    @GET("payment/purchase-info")
    fun getPayStatus(): Single<BaseResponseAPIObj<Boolean, Error>>

}
