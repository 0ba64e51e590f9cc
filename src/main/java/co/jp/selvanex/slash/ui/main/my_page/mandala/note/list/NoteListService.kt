/*
 * Retrofit declaration of the two note endpoints: a paged GET of a step's notes, and a
 * form-encoded POST that deletes one note by id.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.list

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NoteListService {
    /**
     * stepId and offset go in the query string, so paging is by offset.
     */
    @GET("note/get-step-note")
    fun getListNote(
        @Query("stepId") id : Int,
        @Query("offset") offset : Int) : Single<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>

    @FormUrlEncoded
    @POST("note/delete-step-note")
    fun deleteNote(
        @Field("id") id : Int
    ): Single<BaseResponseAPIObj<Any, Error>>
}
