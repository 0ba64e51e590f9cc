/*
 * Wraps the follow-related endpoints of FollowService in RxJava calls that run on the IO scheduler
 * and deliver results on the Android main thread. Each method builds a service from the injected
 * Retrofit, sends one request, and posts the outcome into the SingleLiveEvent the caller passes
 * in. That outcome is either the parsed response or the value errorThrowable() makes from a
 * failure, so observers see success and error as the same type. Mutations that need a body first
 * serialize a small holder object with Gson, and every method returns its Disposable for the
 * caller to dispose.
 */
package co.jp.selvanex.slash.ui.main

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.errorThrowable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

/**
 * The Retrofit instance is the only state held here, and no result is cached between calls.
 */
class FollowRepository constructor(private val retrofit: Retrofit) {

    fun postFollow(
        mutableDataPost: SingleLiveEvent<BaseResponseAPIObj<String, Error>>,
        idCustomer: Int
    ): Disposable {
        // The id is passed straight to the service method here, while the other mutations wrap
        // their id in a JSON body.
        return retrofit.create(FollowService::class.java)
            .postFollow(idCustomer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableDataPost.postValue(it)
            }, {
                // A failure, such as a network error, is turned into a response value instead of
                // being thrown, so an observer must inspect the posted object to tell an error
                // from a success.
                mutableDataPost.postValue(it.errorThrowable())
            })
    }

    fun postUnFollow(
        mutableDataPost: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>,
        idCustomer: Int
    ): Disposable {
        // Builds the body {"customerId": id}, so an idCustomer of 42 is sent as {"customerId":42}.
        val gsonBuilder = Gson()
        val postFollow = PostFollow()
        postFollow.customerId = idCustomer
        val jsonData = gsonBuilder.toJson(postFollow)

        return retrofit.create(FollowService::class.java)
            .postUnFollow(jsonData.toRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableDataPost.postValue(it)
            }, {
                mutableDataPost.postValue(it.errorThrowable())
            })
    }

    fun postAccept(
        mutableDataPost: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>,
        idRequest: Int
    ): Disposable {
        // Accept uses the AcceptFollow holder, so the id goes under the key "id": an idRequest of
        // 7 is sent as {"id":7}, not under "customerId".
        val gsonBuilder = Gson()
        val postFollow = AcceptFollow()
        postFollow.id = idRequest
        val jsonData = gsonBuilder.toJson(postFollow)

        return retrofit.create(FollowService::class.java)
            .postAcceptFollower(jsonData.toRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableDataPost.postValue(it)
            }, {
                mutableDataPost.postValue(it.errorThrowable())
            })
    }

    fun postReject(
        mutableDataPost: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>,
        idRequest: Int
    ): Disposable {
        // Reject builds the same {"id": id} body as accept and differs only in the service method
        // it calls.
        val gsonBuilder = Gson()
        val postFollow = AcceptFollow()
        postFollow.id = idRequest
        val jsonData = gsonBuilder.toJson(postFollow)

        return retrofit.create(FollowService::class.java)
            .postRejectFollower(jsonData.toRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableDataPost.postValue(it)
            }, {
                mutableDataPost.postValue(it.errorThrowable())
            })
    }

    fun postCancel(
        mutableDataPost: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>,
        idRequest: Int
    ): Disposable {
        // Cancel reuses PostFollow, so the id travels under "customerId" even though the parameter
        // is named idRequest.
        val gsonBuilder = Gson()
        val postFollow = PostFollow()
        postFollow.customerId = idRequest
        val jsonData = gsonBuilder.toJson(postFollow)

        return retrofit.create(FollowService::class.java)
            .postCancelRequest(jsonData.toRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableDataPost.postValue(it)
            }, {
                mutableDataPost.postValue(it.errorThrowable())
            })
    }

    fun postRemove(
        mutableDataPost: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>,
        idRequest: Int
    ): Disposable {
        // Remove also sends {"customerId": id}, the same body shape as unfollow and cancel.
        val gsonBuilder = Gson()
        val postFollow = PostFollow()
        postFollow.customerId = idRequest
        val jsonData = gsonBuilder.toJson(postFollow)

        return retrofit.create(FollowService::class.java)
            .postRemoveFollower(jsonData.toRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableDataPost.postValue(it)
            }, {
                mutableDataPost.postValue(it.errorThrowable())
            })
    }

    fun getFollower(
        mutableData: SingleLiveEvent<BaseResponseAPIObj<ListObj<ProfileObj>, Error>>,
        keyword: String?,
        offset: Int?,
        limit: Int?
    ): Disposable {
        // keyword, offset and limit are passed through unchanged, nulls included, and no default
        // paging is applied in this method.
        return retrofit.create(FollowService::class.java)
            .getFollower(keyword, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableData.postValue(it)
            }, {
                mutableData.postValue(it.errorThrowable())
            })
    }

    fun getFollowing(
        mutableData: SingleLiveEvent<BaseResponseAPIObj<ListObj<ProfileObj>, Error>>,
        keyword: String?,
        offset: Int?,
        limit: Int?
    ): Disposable {
        // Follows the same call path as getFollower, and only the service method differs.
        return retrofit.create(FollowService::class.java)
            .getFollowing(keyword, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableData.postValue(it)
            }, {
                mutableData.postValue(it.errorThrowable())
            })
    }

    fun getFollowRequest(
        mutableData: SingleLiveEvent<BaseResponseAPIObj<ListObj<ProfileObj>, Error>>,
        keyword: String?,
        offset: Int?,
        limit: Int?
    ): Disposable {
        // Posts to the same ListObj of ProfileObj type as the other two list calls, so one
        // observer type can handle all three lists.
        return retrofit.create(FollowService::class.java)
            .getFollowRequest(keyword, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableData.postValue(it)
            }, {
                mutableData.postValue(it.errorThrowable())
            })
    }


    /**
     * The body holder for unfollow, cancel and remove, whose customerId stays 0 until the caller
     * sets it.
     */
    inner class PostFollow {
        @SerializedName("customerId")
        var customerId: Int = 0
    }

    /**
     * The body holder for accept and reject, whose id stays 0 until set, so an unset id would be
     * serialized as {"id":0}.
     */
    inner class AcceptFollow {
        @SerializedName("id")
        var id: Int = 0
    }

}
