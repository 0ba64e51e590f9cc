package co.jp.selvanex.slash.ui

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface AppConfigService {
    /**
     * One AppConfigObj per type code, each holding that code's items.
     */
    @GET("public/get-public-list")
    fun getListSlogan(@Query("typeCode") typeCode: String): Single<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>
}
