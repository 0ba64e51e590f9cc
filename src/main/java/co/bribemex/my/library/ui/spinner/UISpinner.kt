/*
 * Creates a Spinner of the given width and content height, lets the caller adjust it, and returns
 * it without adding it to the layout.
 */
package co.bribemex.my.library.ui.spinner

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Spinner
import co.bribemex.my.library.Action2
import co.bribemex.my.library.ui.layout.UILayout

/**
 * Builds a detached Spinner with LinearLayout params, as UITextView.create does for text.
 */
class UISpinner {
    companion object {
        fun create(layout: LinearLayout, action: Action2<Spinner, LinearLayout.LayoutParams>?, width: Int): Spinner {
            val view = Spinner(layout.context)
            val layoutParams = UILayout.wrap(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.layoutParams = layoutParams
            action?.invoke(view, layoutParams)
            // The caller must add the returned view itself; the layout argument only supplies the
            // context and the param type.
            return view
        }
    }
}
