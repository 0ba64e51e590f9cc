/*
 * Declares one GET endpoint, resolved against the Retrofit base URL, that emits the whole pattern
 * list once as a Single.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

import io.reactivex.Single

import retrofit2.http.GET

interface NotePatternService {

    @GET("theme/get-note-themes")
    fun getListPattern() : Single<BaseResponseAPIObj<ArrayList<NotePatternModel>, Error>>
}
