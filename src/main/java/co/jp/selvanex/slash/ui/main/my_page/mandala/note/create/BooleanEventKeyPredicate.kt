/*
 * Filters an event stream, passing only EventModel items whose key equals the constructor key and
 * whose data is a non-null Boolean.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import co.bribemex.my.library.event.EventModel

import io.reactivex.functions.Predicate

class BooleanEventKeyPredicate<T>(private val key: String) : Predicate<Any> {
    override fun test(it: Any): Boolean {
        if (it is EventModel) {
            return it.key == key && it.data != null && it.data is Boolean
        }

        // Anything that is not an EventModel is rejected.
        return false
    }
}
