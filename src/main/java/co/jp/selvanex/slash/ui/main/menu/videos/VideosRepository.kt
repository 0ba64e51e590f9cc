/*
 * Fetches video data from three Retrofit endpoints and delivers each result to a SingleLiveEvent
 * that the caller supplies. Each method builds a VideosService from the shared Retrofit instance
 * and runs the request on the IO scheduler. It then hands the outcome over on the Android main
 * thread. Success and failure both arrive through postValue as the same response type, with
 * failures wrapped by errorThrowable, so observers never see an exception. Each method returns the
 * subscription's Disposable, which the caller must keep and dispose, as VideosViewModel does by
 * adding it to its disposable container.
 */
package co.jp.selvanex.slash.ui.main.menu.videos

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.errorThrowable
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

/**
 * Holds no state besides the Retrofit instance, so calls do not share results except through the
 * events they are given.
 */
class VideosRepository(private val retrofit: Retrofit) {

    /**
     * Get Videos from API
     * @param keyword : nullable
     * @param offset : offset page
     * @param limit : page limited
     */
    fun getVideos(
        mutable: SingleLiveEvent<BaseResponseAPIObj<ArrayList<CategoryModel<VideoModel>>, Error>>,
        keyword: String?, offset: Int, limit: Int
    ): Disposable {

        val service = retrofit.create(VideosService::class.java)

        // Calls the video/get-videos endpoint, where limit is sent as maxResultCount; Retrofit
        // leaves out a null keyword query.
        return service.getVideoAdmin(keyword, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { video -> mutable.postValue(video) },
                { error -> mutable.postValue(errorThrowable<ArrayList<CategoryModel<VideoModel>>>(error)) }
            )
    }

    /**
     * Get Videos from category
     * @param id : id category
     * @param offset : offset page
     * @param limit : page limited
     */
    fun getVideoCategory(
        mutable: SingleLiveEvent<BaseResponseAPIObj<CategoryModel<VideoModel>, Error>>,
        id: Int, keyword: String?, offset: Int, limit: Int
    ): Disposable {

        val service = retrofit.create(VideosService::class.java)

        // Sends id as categoryId, and the result is a single CategoryModel rather than a list.
        return service.getVideoCategory(id, keyword, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { video -> mutable.postValue(video) },
                { error -> mutable.postValue(errorThrowable<CategoryModel<VideoModel>>(error)) }
            )
    }

    /**
     * Search videos by keyword
     * @param keyword
     * @param offset : offset page
     * @param limit : page limited
     */
    fun getSearchVideo(
        mutable: SingleLiveEvent<BaseResponseAPIObj<ListObj<VideoModel>, Error>>,
        keyword: String?, offset: Int, limit: Int
    ): Disposable {
        val service = retrofit.create(VideosService::class.java)

        // Results come back as a ListObj of videos instead of grouped by category.
        return service.getSearchVideo(keyword, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { search -> mutable.postValue(search) },
                { error -> mutable.postValue(errorThrowable<ListObj<VideoModel>>(error)) }
            )
    }
}
