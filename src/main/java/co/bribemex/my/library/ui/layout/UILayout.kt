package co.bribemex.my.library.ui.layout

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

/**
 * Layout params of the parent's own type, for views built in code.
 */
class UILayout {
    companion object {
        fun wrap(parent: RelativeLayout, width: Int, height: Int) = RelativeLayout.LayoutParams(width, height)

        fun wrap(parent: LinearLayout, width: Int, height: Int) = LinearLayout.LayoutParams(width, height)

        fun wrap(parent: FrameLayout, width: Int, height: Int) = FrameLayout.LayoutParams(width, height)
    }
}
