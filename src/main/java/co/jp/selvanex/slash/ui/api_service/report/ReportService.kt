package co.jp.selvanex.slash.ui.api_service.report

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ReportService {
    /**
     * The body is built without a media type, so this header is what marks it as JSON.
     */
    @POST("report/report-note")
    @Headers("Content-Type: application/json")
    fun postReportNote(@Body param: RequestBody): Single<BaseResponseAPIObj<Any, Error>>
}
