/*
 * Forwards a successful latest-note response unchanged into the caller's SingleLiveEvent through
 * postValue. Failures from the same request arrive in that event as well.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

import io.reactivex.functions.Consumer

class NoteLastDetailSuccessConsumer(private val mutablePattern: SingleLiveEvent<BaseResponseAPIObj<NoteLastObj,Error>>) : Consumer<BaseResponseAPIObj<NoteLastObj, Error>> {

    override fun accept(t: BaseResponseAPIObj<NoteLastObj, Error>) {
        mutablePattern.postValue(t)
    }
}
