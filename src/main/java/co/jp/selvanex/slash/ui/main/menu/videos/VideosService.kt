package co.jp.selvanex.slash.ui.main.menu.videos

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit endpoints for videos. Every call pages with an offset and a limit sent as
 * maxResultCount. A null keyword leaves the keyword query parameter out of the URL. Only
 * get-videos-by-category needs a categoryId.
 */
interface VideosService {

    /**
     * Search videos by keyword
     * @param keyword : nullable
     * @param offset : offset page
     * @param limit : page limited
     */
    @GET("video/search-videos")
    fun getSearchVideo(@Query(value = "keyword") keyword: String?,
                       @Query(value = "offset") offset: Int,
                       @Query(value = "maxResultCount") limit: Int):
                       Single<BaseResponseAPIObj<ListObj<VideoModel>, Error>>

    /**
     * Get Videos from API
     * @param keyword : nullable
     * @param offset : offset page
     * @param limit : page limited
     */
    @GET("video/get-videos")
    fun getVideoAdmin(@Query(value = "keyword") keyword: String?,
                      @Query(value = "offset") offset: Int,
                      @Query(value = "maxResultCount") limit: Int): Single<BaseResponseAPIObj<ArrayList<CategoryModel<VideoModel>>, Error>>

    /**
     * Get Videos from category
     * @param categoryId : id category
     * @param offset : offset page
     * @param limit : page limited
     */
    @GET("video/get-videos-by-category")
    fun getVideoCategory(@Query(value = "categoryId") categoryId: Int,
                         @Query(value = "keyword") keyword: String?,
                         @Query(value = "offset") offset: Int,
                         @Query(value = "maxResultCount") limit: Int): Single<BaseResponseAPIObj<CategoryModel<VideoModel>, Error>>

}
