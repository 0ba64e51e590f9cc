/*
 * Creates a child LinearLayout with params typed for the parent, lets the caller adjust it, then
 * appends it as the parent's last child.
 */
package co.bribemex.my.library.ui.layout

import android.widget.LinearLayout
import co.bribemex.my.library.Action2

/**
 * Builds a LinearLayout in code and appends it to the parent, as UITextView does for text.
 */
class UILinearLayout {
    companion object {
        fun add(parent: LinearLayout, action: Action2<LinearLayout, LinearLayout.LayoutParams>?, width: Int, height: Int): LinearLayout {
            // Adapts the nullable Action2 to the lambda overload; with null the view is added
            // unchanged.
            return add(parent, { view, layoutParams -> action?.invoke(view, layoutParams) }, width, height)
        }

        fun add(parent: LinearLayout, action: (LinearLayout, LinearLayout.LayoutParams) -> Unit, width: Int, height: Int): LinearLayout {
            val view = LinearLayout(parent.context)
            val layoutParams = UILayout.wrap(parent, width, height)
            view.layoutParams = layoutParams
            // Runs before addView, so changes to the view or its params are in place when it is
            // attached.
            action(view, layoutParams)
            parent.addView(view)
            return view
        }
    }
}
