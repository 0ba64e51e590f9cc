/*
 * Runs the block-list, block and unblock requests of BlockService on the io scheduler and handles
 * their results on the Android main thread. Each method takes a SingleLiveEvent from its caller
 * and posts either the server response or, when the call fails, an error response built by
 * errorThrowable, so observers see both outcomes through one event. Each method returns the
 * Disposable to its caller, who can dispose it to cancel the request.
 */
package co.jp.selvanex.slash.ui.api_service.block

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.errorThrowable

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class BlockRepository(private val retrofit: Retrofit) {

    /**
     * keyWord may be null, in which case Retrofit leaves the keyword parameter out of the URL;
     * limit is sent as maxResultCount.
     */
    fun getBlock(
        mutableGetBlock: SingleLiveEvent<BaseResponseAPIObj<ListObj<ProfileObj>, Error>>,
        keyWord: String?,
        offset: Int,
        limit: Int
    ): Disposable {
        return retrofit.create(BlockService::class.java)
            .getBLockList(keyWord, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resultGetBlock: BaseResponseAPIObj<ListObj<ProfileObj>, Error> ->
                    mutableGetBlock.postValue(
                        resultGetBlock
                    )
                }
            ) { error: Throwable -> mutableGetBlock.postValue(errorThrowable<ListObj<ProfileObj>>(error)) }
    }

    fun postBlockUser(
        mutablePostBlock: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>,
        data: BlockPostModel
    ): Disposable {
        // The model is serialized to JSON here, so the body is {"customerId": id}; toRequestBody
        // gets no media type, and the Content-Type header on the service method declares the body
        // as JSON.
        return retrofit.create(BlockService::class.java)
            .postBlockUser(Gson().toJson(data).toRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resultBlock: BaseResponseAPIObj<Any, Error> ->
                    mutablePostBlock.postValue(
                        resultBlock
                    )
                }
            ) { error: Throwable -> mutablePostBlock.postValue(errorThrowable<Any>(error)) }
    }

    /**
     * Same flow as postBlockUser, but sends the body to the unblock endpoint.
     */
    fun postUnBlockUser(
        mutablePostUnBlock: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>,
        data: BlockPostModel
    ): Disposable {
        return retrofit.create(BlockService::class.java)
            .postUnBlockUser(Gson().toJson(data).toRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: BaseResponseAPIObj<Any, Error> ->
                mutablePostUnBlock.postValue(result)
            }) { error: Throwable -> mutablePostUnBlock.postValue(errorThrowable<Any>(error)) }
    }
}
