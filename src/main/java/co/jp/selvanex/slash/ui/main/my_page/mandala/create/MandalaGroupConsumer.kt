/*
 * On a true value, has MainActivity fetch the mandala group and then clears the BEHAVIOR event
 * from Stream.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import androidx.fragment.app.FragmentActivity
import co.bribemex.my.library.event.EventSource
import co.bribemex.my.library.event.Stream
import co.jp.selvanex.slash.ui.main.MainActivity
import io.reactivex.functions.Consumer

class MandalaGroupConsumer(val ac: FragmentActivity?, val fragment: CreateMandalaFragment) : Consumer<Boolean> {

    @Throws(Exception::class)
    override fun accept(o: Boolean) {
        // Does nothing while the fragment is detached or the value is false; the cast throws if ac
        // isn't a MainActivity.
        if (fragment.isAdded && o) {
            (ac as MainActivity).getMandalaGroup()
            Stream.removeEvent(EventSource.BEHAVIOR)
        }
    }
}
