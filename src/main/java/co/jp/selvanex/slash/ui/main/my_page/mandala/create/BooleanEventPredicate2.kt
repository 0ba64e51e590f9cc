/*
 * Accepts only EventModel items carrying the given key and a non-null Boolean payload; everything
 * else yields false.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import co.bribemex.my.library.event.EventModel
import io.reactivex.functions.Predicate

class BooleanEventPredicate2(private val key: String) : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is EventModel && it.key == key && it.data != null && it.data is Boolean
    }
}
