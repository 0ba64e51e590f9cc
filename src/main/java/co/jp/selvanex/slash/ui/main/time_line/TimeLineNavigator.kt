/*
 * Lists the callbacks TimeLineViewModel uses to report results. They come in pairs per request: a
 * success, and an error that carries the Error body and the HTTP code.
 */
package co.jp.selvanex.slash.ui.main.time_line

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.SchedulersGroupObj

/**
 * Request results of the timeline, from TimeLineViewModel.
 */
interface TimeLineNavigator : BaseNavigator {
    fun getListNoteSuccess(itemList: ListObj<NoteItemObj>)
    fun getListNoteError(error: Error, httpCode: Int)

    /**
     * Like and unlike have separate successes but share one error callback.
     */
    fun postLikeSuccess(position: Int)
    fun postUnLikeSuccess(position: Int)
    fun postLikeError(error: Error, httpCode: Int)

    fun getMandalaChartSuccess(data: SchedulersGroupObj)
    fun getMandalaChartError(error: Error, httpCode: Int)

    /**
     * The report pair carries no data, not even on failure.
     */
    fun reportSuccess()
    fun reportFailure()

    fun deleteNoteSuccess()
    fun deleteNoteError(error: Error, httpCode: Int)

    fun blockSuccess()
    fun blockError(error: Error, httpCode: Int)
}
