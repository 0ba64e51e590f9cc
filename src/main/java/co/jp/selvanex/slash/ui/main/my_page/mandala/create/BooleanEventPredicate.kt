/*
 * Passes only EventModel items whose key equals the constructor key and whose data is a non-null
 * Boolean.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import co.bribemex.my.library.event.EventModel
import io.reactivex.functions.Predicate

class BooleanEventPredicate(private val key: String) : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is EventModel && it.key == key && it.data != null && it.data is Boolean
    }
}
