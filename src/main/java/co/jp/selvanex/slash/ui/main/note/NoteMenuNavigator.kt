/*
 * These are the callbacks a note screen implements. Each request has a success method and an error
 * method that takes the parsed Error and the HTTP status code. Like and unlike report success
 * separately but share one error callback.
 */
package co.jp.selvanex.slash.ui.main.note

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.SchedulerObj

interface NoteMenuNavigator : BaseNavigator {
    fun getListNoteSuccess(itemList: ListObj<NoteItemObj>)
    fun getListNoteError(error: Error, httpCode: Int)

    fun getScheudlerSuccess(data: SchedulerObj)
    fun getScheudlerError(error: Error, httpCode: Int)

    fun postLikeSuccess()
    fun postUnLikeSuccess()
    fun postLikeError(error: Error, httpCode: Int)
}
