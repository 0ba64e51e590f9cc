/*
 * Declares the Retrofit endpoints for the note menu. Both are GET calls that return a Single
 * wrapping the body in BaseResponseAPIObj, with Error as the failure type.
 */
package co.jp.selvanex.slash.ui.main.note

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.SchedulerObj

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface NoteMenuService {

    /**
     * A null keyWord drops the keyword parameter from the request URL.
     */
    @GET("note/get-my-notes")
    fun getListNoCustomer(@Query("offset") offset: Int, @Query("limit") limit: Int, @Query("keyword") keyWord: String?): Single<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>

    @GET("schedule/get-schedule-detail")
    fun getScheduleItem(@Query("id") id: Int): Single<BaseResponseAPIObj<SchedulerObj, Error>>


}
