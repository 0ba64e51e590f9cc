/*
 * Retrofit endpoints for updating a schedule step and ending the tutorial, each returning a Single
 * of BaseResponseAPIObj.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface CreateMandalaService {
    /**
     * Form-encoded, so the arguments travel as id, stepName and expiryDate fields.
     */
    @FormUrlEncoded
    @POST("step/update-schedule-step")
    fun postMandalaStepInfo(@Field("id") id: Int, @Field("stepName") stepName: String, @Field("expiryDate") expireDate: String): Single<BaseResponseAPIObj<Int, Error>>

    /**
     * The caller builds the body itself; this header labels it as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("schedule-group/end-tutorial")
    fun postTutorialDone(@Body param: RequestBody): Single<BaseResponseAPIObj<Any, Error>>
}
