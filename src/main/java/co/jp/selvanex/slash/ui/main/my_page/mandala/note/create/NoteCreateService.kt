/*
 * Retrofit endpoint definitions for note creation, with relative paths resolved against the
 * Retrofit base URL. Every call returns an RxJava Single that emits one BaseResponseAPIObj with
 * Error as its error type, or fails.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.NoteItemObj

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface NoteCreateService {

    @GET("theme/get-note-theme-inputs")
    fun getNoteContent(@Query("themeId") id: Int): Single<BaseResponseAPIObj<NoteItemObj, Error>>

    @GET("note/get-step-note-detail")
    fun getNoteDetail(@Query("id") id: Int): Single<BaseResponseAPIObj<NoteItemObj, Error>>

    @GET("note/get-latest-note")
    fun getNoteLast(@Query("stepId") stepId: Int): Single<BaseResponseAPIObj<NoteLastObj,Error>>

    /**
     * Both write calls take a body that is already serialized to JSON and declare the JSON content
     * type themselves. The update call is a POST, not a PUT.
     */
    @Headers("Content-Type: application/json")
    @POST("note/create-step-note")
    fun postNoteStep(@Body param: RequestBody?): Single<BaseResponseAPIObj<Any,Error>>
    @Headers("Content-Type: application/json")
    @POST("note/update-step-note")
    fun putNoteStep(@Body param: RequestBody?): Single<BaseResponseAPIObj<Any,Error>>
}
