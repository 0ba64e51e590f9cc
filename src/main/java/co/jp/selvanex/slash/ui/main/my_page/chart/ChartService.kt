/*
 * Declares the Retrofit GET call for chart data, sending page and by as query parameters, with by
 * defaulting to 0.
 */
package co.jp.selvanex.slash.ui.main.my_page.chart

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ChartService {
    @GET("weight-fat/get-info")
    fun getDataChart(@Query("page") page: Int, @Query("by") by : Int = 0): Single<BaseResponseAPIObj<ArrayList<ChartModel>, Error>>
}
