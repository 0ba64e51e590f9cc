/*
 * Gives subclasses a lazily created CompositeDisposable that is cleared with the ViewModel, and a
 * double-click test based on the shared LAST_CLICK_TIME timestamp.
 */
package co.bribemex.my.library.ui.component

import androidx.lifecycle.ViewModel
import co.bribemex.my.library.system.Constants
import co.bribemex.my.library.system.LAST_CLICK_TIME
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel(), Constants {

    val disposable by lazy { CompositeDisposable() }

    /**
     * @return true if double click
     */
    fun checkDoubleClick(): Boolean {
        val time = System.currentTimeMillis()

        // Both branches store the new time, so every click in a fast series is reported as a
        // double click.
        return if (time - LAST_CLICK_TIME < CLICK_DELAY) {
            LAST_CLICK_TIME = time
            true
        } else {
            LAST_CLICK_TIME = time
            false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the held subscriptions but leaves the container usable.
        disposable.clear()
    }
}
