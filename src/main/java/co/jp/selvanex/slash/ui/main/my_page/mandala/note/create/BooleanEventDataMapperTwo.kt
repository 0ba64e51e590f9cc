/*
 * Casts an event object to EventModel and returns its data as a Boolean; any other input, or
 * non-Boolean data, fails with a cast exception.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import co.bribemex.my.library.event.EventModel

import io.reactivex.functions.Function

object BooleanEventDataMapperTwo : Function<Any, Boolean> {
    override fun apply(it: Any): Boolean {
        return (it as EventModel).data as Boolean
    }
}
