/*
 * Declares the Retrofit GET endpoints behind CustomerRepository. Each call returns a Single
 * wrapping BaseResponseAPIObj and sends the customer id as the customerId query parameter.
 */
package co.jp.selvanex.slash.ui.main.time_line

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.SchedulersGroupObj

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface CustomerService {

    @GET("customer/get-customer-profile")
    fun getCustomerProfile(
        @Query("customerId") customerId:Int
    ): Single<BaseResponseAPIObj<ProfileObj, Error>>

    /**
     * Although the repository calls this the mandala, it is fetched from the schedule-group path.
     */
    @GET("schedule-group/get-customer-schedule-group")
    fun getCustomerMandala(
        @Query("customerId") customerId:Int
    ): Single<BaseResponseAPIObj<SchedulersGroupObj, Error>>

    /**
     * The query names set the URL: id is sent as customerId, and limit is sent as maxResultCount.
     */
    @GET("note/get-other-notes")
    fun getCustomerNotes(
        @Query("customerId") id:Int,
        @Query("offset") offset:Int,
        @Query("maxResultCount") limit:Int,
    ): Single<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>
}
