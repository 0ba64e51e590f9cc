/*
 * Callback contract between the note-creation logic and its screen. Six requests each get a
 * success callback with the parsed result and an error callback with the Error and HTTP status
 * code: theme input pattern, latest note, create, update, note input detail and app config. Four
 * handlers follow for back, delete, create and file-layout taps.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.NoteItemObj

import java.util.ArrayList

interface NoteCreateNavigator : BaseNavigator {

    fun getNotePatternDetailSuccess(detail: NoteItemObj)
    fun getNotePatternDetailError(error: Error, httpCode: Int)
    fun getNoteLastSuccess(detail: NoteLastObj)
    fun getNoteLastError(error: Error, httpCode: Int)
    fun postNoteSuccess()
    fun postNoteError(error: Error, httpCode: Int)
    fun putNoteSuccess()
    fun putNoteError(error: Error, httpCode: Int)
    fun getNoteInputSuccess(detail: NoteItemObj)
    fun getNoteInputError(error: Error, httpCode: Int)
    fun getAppConfigSuccess(obj: ArrayList<AppConfigObj>)
    fun getAppConfigError(error: Error, httpCode: Int)
    fun clickBack()
    fun clickDelete()
    fun clickCreate()
    fun clickLayoutFile()
}
