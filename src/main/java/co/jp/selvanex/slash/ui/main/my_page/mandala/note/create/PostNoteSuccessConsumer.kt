/*
 * Forwards a successful note create response unchanged into the caller's SingleLiveEvent through
 * postValue. Failures of the same call arrive in that event too.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error

import io.reactivex.functions.Consumer

class PostNoteSuccessConsumer(private val mutablePost: SingleLiveEvent<BaseResponseAPIObj<Any,Error>>) : Consumer<BaseResponseAPIObj<Any, Error>> {

    override fun accept(t: BaseResponseAPIObj<Any, Error>) {
        mutablePost.postValue(t)
    }
}
