/*
 * Handles a failed latest-note request: converts the throwable with errorThrowable and posts the
 * result, cast to T, into the caller's event.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.model.errorThrowable

import io.reactivex.functions.Consumer

class NoteLastDetailErrorConsumer<T>(private val mutablePattern: SingleLiveEvent<T>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        mutablePattern.postValue(t.errorThrowable<Any>() as T)
    }
}
