/*
 * Declares the Retrofit endpoints for mandala schedule settings: a form-encoded POST that saves
 * schedules, a GET for default colour strings and a DELETE for the background. Each call returns a
 * Single that emits one BaseResponseAPIObj or an error.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.setting

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

import io.reactivex.Single

import java.util.ArrayList

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface MandalaSettingService {

    /**
     * The three fields go in a form-encoded body, and Retrofit leaves a null attachmentId out of
     * that body.
     */
    @POST("schedule/setting-schedule")
    @FormUrlEncoded
    fun createSchedule(@Field("groupId") groupId: String, @Field("schedules") schedules: String, @Field("attachmentId") attachmentId: Int?): Single<BaseResponseAPIObj<Any, Error>>

    @GET("schedule-group/get-default-setting")
    fun getColorDefault(): Single<BaseResponseAPIObj<ArrayList<String>, Error>>

    @DELETE("schedule-group/delete-background")
    fun deleteBackground(): Single<BaseResponseAPIObj<Any, Error>>
}
