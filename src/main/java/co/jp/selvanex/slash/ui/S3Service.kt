package co.jp.selvanex.slash.ui

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.GetUrlFileModel

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface S3Service {
    /**
     * Path of the answer is the signed URL to PUT the file to; its Id names the file afterwards.
     */
    @GET("file/get-signed-url")
    fun getUrlUpload(@Query("uploadType") type: String): Single<BaseResponseAPIObj<GetUrlFileModel, Error>>

    @PUT
    fun putFile(@Url url: String, @Body file: RequestBody): Completable
}
