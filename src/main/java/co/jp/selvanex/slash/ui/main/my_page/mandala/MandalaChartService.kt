/*
 * Declares the Retrofit endpoints for the mandala chart: one GET that reads the schedule group,
 * and two form-encoded POSTs that update a group or a schedule by id with a name. Each endpoint is
 * returned as an RxJava Single.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.SchedulersGroupObj

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface MandalaChartService {

    @get:GET("schedule-group/get-schedule-group")
    val mandalaGroupInfo: Single<BaseResponseAPIObj<SchedulersGroupObj, Error>>

    @FormUrlEncoded
    @POST("schedule-group/update-schedule-group")
    fun postMandalaInfo(
        @Field("id") id: Int,
        @Field("groupName") groupName: String
    ): Single<BaseResponseAPIObj<MandalaTargetInfoObj, Error>>

    /**
     * The Kotlin parameter target is sent under the form key scheduleName.
     */
    @FormUrlEncoded
    @POST("schedule/update-schedule")
    fun postMandalaChildTarget(
        @Field("id") id: Int,
        @Field("scheduleName") target: String
    ): Single<BaseResponseAPIObj<Any, Error>>
}
