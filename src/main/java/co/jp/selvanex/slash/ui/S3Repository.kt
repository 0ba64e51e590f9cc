package co.jp.selvanex.slash.ui

import androidx.lifecycle.MutableLiveData

import co.bribemex.my.library.system.ConstantIplm
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.GetUrlFileModel
import co.jp.selvanex.slash.model.errorThrowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Retrofit

/**
 * Uploads a file in two steps: getUrlUpload asks for a signed URL, putAvatarToS3 PUTs the file
 * there. The caller then refers to the file by the id of the signed-URL answer.
 */
class S3Repository(private val retrofit: Retrofit) {

    fun getUrlUpload(
        mutableLiveData: MutableLiveData<BaseResponseAPIObj<GetUrlFileModel, Error>>,
        type: String
    ): Disposable {
        return retrofit.create(S3Service::class.java)
            .getUrlUpload(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mutableLiveData.postValue(it) }, { mutableLiveData.postValue(errorThrowable(it)) })
    }

    /**
     * Posts true once the file at path is stored at url, false on any failure.
     */
    fun putAvatarToS3(mutableLiveData: MutableLiveData<Boolean>, url: String, path: String, type: String): Disposable {
        val mediaType = (if (type == ConstantIplm.typeVideo) "video/mp4" else "image/jpeg").toMediaType()
        return retrofit.create(S3Service::class.java)
            .putFile(url, File(path).asRequestBody(mediaType))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mutableLiveData.postValue(true) }, { mutableLiveData.postValue(false) })
    }
}
