/*
 * Forwards a successful note input detail response unchanged into the caller's SingleLiveEvent
 * through postValue. The matching error consumer posts into that same event, so observers see both
 * outcomes there.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.NoteItemObj

import io.reactivex.functions.Consumer

class NoteInputDetailSuccessConsumer(private val mutablePattern: SingleLiveEvent<BaseResponseAPIObj<NoteItemObj,Error>>) : Consumer<BaseResponseAPIObj<NoteItemObj, Error>> {

    override fun accept(t: BaseResponseAPIObj<NoteItemObj, Error>) {
        mutablePattern.postValue(t)
    }
}
