/*
 * Sends a note report through ReportService and hands the outcome to a SingleLiveEvent.
 */
package co.jp.selvanex.slash.ui.api_service.report

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class ReportRepository(private val retrofit: Retrofit) {

    /**
     * Posts the report as JSON; the result, or the failure turned into a response, goes into the
     * event.
     */
    fun postReportNote(
        mutablePostReport: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>,
        data: ReportModel
    ): Disposable {
        // Gson writes the ReportModel with its SerializedName keys. toRequestBody with no media
        // type sends the body without a content type. errorThrowable<Any> matches the event's Any
        // data type.
        return retrofit.create(ReportService::class.java)
            .postReportNote(Gson().toJson(data).toRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mutablePostReport.postValue(it) }, { mutablePostReport.postValue(errorThrowable<Any>(it)) })
    }
}
