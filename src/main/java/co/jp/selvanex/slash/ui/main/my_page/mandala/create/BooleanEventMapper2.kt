/*
 * Unwraps an EventModel's data as a Boolean, throwing ClassCastException for any other input or
 * payload type.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import co.bribemex.my.library.event.EventModel
import io.reactivex.functions.Function

object BooleanEventMapper2 : Function<Any, Boolean> {
    override fun apply(it: Any): Boolean {
        return ((it as EventModel).data) as Boolean
    }
}
