/*
 * Declares the Retrofit calls that fetch one page of timeline notes, each as a Single that emits
 * the wrapped list or an error once.
 */
package co.jp.selvanex.slash.ui.main.time_line

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface TimeLineService {
    /**
     * Retrofit leaves a null keyword out of the query string, while offset and limit are always
     * sent.
     */
    @GET("note/get-time-line-notes")
    fun getListNote(
        @Query("keyword") keyWord: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>

    /**
     * The same list for a guest, who has no token.
     */
    @GET("note/get-time-line-notes-without-auth ")
    fun getListNoteWithoutAuth(
        @Query("keyword") keyWord: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>
}
