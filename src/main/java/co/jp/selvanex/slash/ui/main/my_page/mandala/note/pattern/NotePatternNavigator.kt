/*
 * Callbacks the pattern fragment implements: going back, and receiving either the pattern list or
 * a server error with its HTTP code.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error

interface NotePatternNavigator : BaseNavigator {

    fun clickBack()

    fun getListPatternSuccess(listPatternModel:  ArrayList<NotePatternModel>)
    fun getListPatternError(error: Error, httpCode: Int)
}
