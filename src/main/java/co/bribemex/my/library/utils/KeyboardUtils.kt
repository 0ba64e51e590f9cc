/*
 * Detects when the soft keyboard is shown or hidden by watching global layouts of an activity's
 * content view, and reports each change to a listener. Each listener gets its own instance, kept
 * in a shared companion map keyed by that listener, and the instance hooks itself to the view tree
 * observer when it is built. Removing a listener both detaches that observer and drops the map
 * entry. The companion also offers direct calls to toggle or hide the keyboard through
 * InputMethodManager.
 */
package co.bribemex.my.library.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import java.util.HashMap

class KeyboardUtils private constructor(
    act: Activity,
    callback: SoftKeyboardToggleListener?
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val rootView: View
    private var callback: SoftKeyboardToggleListener? = null
    private var prevValue: Boolean? = null
    private val screenDensity: Float

    interface SoftKeyboardToggleListener {
        fun onToggleSoftKeyboard(isVisible: Boolean)
    }

    override fun onGlobalLayout() {
        val r = Rect()

        //r will be populated with the coordinates of your view that area still visible.
        rootView.getWindowVisibleDisplayFrame(r)

        // Height difference converted to dp
        val dm: Float = rootView.rootView.height.toFloat()
        // The covered height in dp is the root height minus the visible frame height; e.g. a 2400
        // px root with a 1500 px visible frame at density 3 gives 300 dp, which is above 200, so
        // the keyboard counts as visible.
        val heightDiff: Float = (dm - (r.bottom - r.top)) / screenDensity
        val isVisible = heightDiff > MAGIC_NUMBER

        // The first layout always reports, and later layouts report only when visibility flips.
        if (callback != null && (prevValue == null || isVisible != prevValue)) {
            prevValue = isVisible
            callback?.onToggleSoftKeyboard(isVisible)
        }
    }

    private fun removeListener() {
        callback = null
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    companion object {
        private var MAGIC_NUMBER = 200
        private val sListenerMap = HashMap<SoftKeyboardToggleListener, KeyboardUtils>()
        fun addKeyboardToggleListener(
            act: Activity,
            listener: SoftKeyboardToggleListener
        ) {
            // Dropping any earlier registration keeps one observer per listener.
            removeKeyboardToggleListener(listener)
            sListenerMap[listener] = KeyboardUtils(act, listener)
        }

        fun removeKeyboardToggleListener(
            listener: SoftKeyboardToggleListener
        ) {
            if (sListenerMap.containsKey(listener)) {
                val k: KeyboardUtils? = sListenerMap[listener]
                k?.removeListener()
                sListenerMap.remove(listener)
            }
        }

        fun removeAllKeyboardToggleListeners() {
            val l = sListenerMap.keys
            // removeListener does not touch the map, so iterating the keys here stays valid until
            // the clear below.
            for (listener in l) sListenerMap[listener]!!.removeListener()
            sListenerMap.clear()
        }

        fun toggleKeyboardVisibility(context: Context) {
            val inputMethodManager: InputMethodManager? =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        }

        fun forceCloseKeyboard(activeView: View) {
            val imm = activeView.context
                .getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(activeView.windowToken, 0)
        }
    }

    init {
        val content =
            act.findViewById<View>(android.R.id.content) as ViewGroup
        // Watches the first child of the content frame, so the activity must have set its content
        // view before it registers.
        rootView = content.getChildAt(0)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        this.callback = callback
        screenDensity = act.resources.displayMetrics.density
    }
}
