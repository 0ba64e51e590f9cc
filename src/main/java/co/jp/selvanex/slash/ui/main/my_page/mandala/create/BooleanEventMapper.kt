/*
 * Reads the Boolean payload of an EventModel; casting throws ClassCastException when the input or
 * its data is another type.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import co.bribemex.my.library.event.EventModel
import io.reactivex.functions.Function

object BooleanEventMapper : Function<Any, Boolean> {
    override fun apply(it: Any): Boolean {
        return ((it as EventModel).data) as Boolean
    }
}
