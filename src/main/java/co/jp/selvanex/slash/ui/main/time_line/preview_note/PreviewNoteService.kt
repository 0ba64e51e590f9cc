/*
 * Declares a Retrofit call that fetches one note's full detail by its id, as a Single that emits
 * the wrapped response holding either the note or an error.
 */
package co.jp.selvanex.slash.ui.main.time_line.preview_note

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.NoteItemObj

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface PreviewNoteService {
    /**
     * The note with its inputs, creator, attachment and counts.
     */
    @GET("note/get-detail-full")
    fun getNoteDetailFull(@Query("id") id: Int): Single<BaseResponseAPIObj<NoteItemObj, Error>>
}
