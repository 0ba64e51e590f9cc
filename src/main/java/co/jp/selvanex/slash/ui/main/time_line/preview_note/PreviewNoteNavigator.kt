/*
 * Combines the note preview's click handlers, which take no arguments, with request results. Each
 * result has a success and an error carrying the Error body and the HTTP code.
 */
package co.jp.selvanex.slash.ui.main.time_line.preview_note

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.NoteItemObj

/**
 * Clicks and request results of the note preview, from PreviewNoteViewModel.
 */
interface PreviewNoteNavigator : BaseNavigator {
    fun clickBack()
    fun clickMedia()
    fun clickLike()
    fun clickComment()

    fun getAppConfigSuccess(obj: ArrayList<AppConfigObj>)
    fun getAppConfigError(error: Error, httpCode: Int)

    fun getNoteDetailSuccess(detail: NoteItemObj)
    fun getNoteDetailError(error: Error, httpCode: Int)

    /**
     * These callbacks carry no position, because the preview shows a single note.
     */
    fun postLikeSuccess()
    fun postUnLikeSuccess()
    fun postLikeError(error: Error, httpCode: Int)
}
