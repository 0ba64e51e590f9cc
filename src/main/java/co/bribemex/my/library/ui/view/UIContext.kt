/*
 * Converts dp to whole pixels by display density, dropping any fraction: 10 dp at density 2.75
 * gives 27.
 */
package co.bribemex.my.library.ui.view

import android.content.Context
import android.util.TypedValue

class UIContext {
    companion object {
        fun dpToPx(context: Context, dp: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }
}
