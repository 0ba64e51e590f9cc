/*
 * Declares three workshop GET endpoints for Retrofit, each returning an RxJava Single that emits
 * one parsed response or an error.
 */
package co.jp.selvanex.slash.ui.main.menu.event

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.ArrayList

interface EventService {

    @GET("workshop/get-workshops")
    fun getWorkShop(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<BaseResponseAPIObj<ArrayList<CategoryModel<EventWorkModel>>, Error>>

    /**
     * categoryId selects the category; the response is one CategoryModel rather than the list that
     * getWorkShop returns.
     */
    @GET("workshop/get-workshops-by-category")
    fun getWorkShopCategory(@Query("categoryId") id: Int, @Query("offset") offset: Int, @Query("limit") limit: Int): Single<BaseResponseAPIObj<CategoryModel<EventWorkModel>, Error>>

    @GET("workshop/search-workshops")
    fun getWorkShopSearch(@Query("keyword") keyword: String?, @Query("offset") offset: Int, @Query("limit") limit: Int): Single<BaseResponseAPIObj<ListObj<EventWorkModel>, Error>>
}
