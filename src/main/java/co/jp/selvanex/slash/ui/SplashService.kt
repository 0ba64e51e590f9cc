package co.jp.selvanex.slash.ui

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

import io.reactivex.Single

import retrofit2.http.GET

interface SplashService {
    /**
     * The token travels in the x-access-token header; a token that is no longer valid gives 401.
     */
    @GET("customer/check-token")
    fun checkToken(): Single<BaseResponseAPIObj<SplashCheckTokenObj, Error>>
}
