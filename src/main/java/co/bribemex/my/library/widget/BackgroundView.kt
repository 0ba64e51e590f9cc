package co.bribemex.my.library.widget

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Rounded backgrounds with a fill and a border, made in code.
 */
class BackgroundView {
    /**
     * The colour with its alpha scaled by the given fraction (0..1).
     */
    fun createTransparentColor(color: Int, alpha: Float): Int =
        Color.argb((Color.alpha(color) * alpha).toInt(), Color.red(color), Color.green(color), Color.blue(color))

    companion object {
        fun setBackground(view: View, fillColor: Int, borderColor: Int, cornerRadius: Int, borderStroke: Int): Drawable {
            val drawable = GradientDrawable()
            drawable.setColor(fillColor)
            drawable.cornerRadius = cornerRadius * view.resources.displayMetrics.density
            drawable.setStroke(borderStroke, borderColor)
            return drawable
        }
    }
}
