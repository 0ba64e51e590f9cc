/*
 * Callbacks the note list view model makes to its screen: loaded or deleted notes, load or delete
 * failures with their HTTP code, and back and create taps.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.list

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj

interface NoteListNavigator : BaseNavigator {
    fun getListNoteSuccess(itemList: ListObj<NoteItemObj>)
    fun deleteNoteSuccess(note: NoteItemObj)

    fun getListNoteError(error: Error, httpCode: Int)
    fun deleteNoteError(error: Error, httpCode: Int)

    fun clickBack()
    fun clickCreateNote()
}
