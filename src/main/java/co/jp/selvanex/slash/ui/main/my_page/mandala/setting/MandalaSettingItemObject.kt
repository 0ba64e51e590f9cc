/*
 * Wraps one mandala setting cell: the layout's first child is tinted with stringColor, and its
 * second child, a TextView, shows the name.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.setting

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.jp.selvanex.slash.util.Utils

data class MandalaSettingItemObject(
    var contraint: ConstraintLayout,
    var stringColor: String,
    var boolean: Boolean = false,
    var name: String?,
    var id: Int
) {

    /**
     * Runs at construction, so both children must exist; a null name becomes empty text.
     */
    init {
        val imgView = contraint.getChildAt(0)
        setFilterColor(imgView, Color.parseColor(stringColor))
        if (name != null) setTitle(name!!.trim())
        else setTitle("")
    }

    /**
     * The string is stored before parsing, so invalid color text throws after the field has
     * already changed.
     */
    fun setColor(color: String) {
        this.stringColor = color
        val imgView = contraint.getChildAt(0)
        setFilterColor(imgView, Color.parseColor(color))
    }

    fun setTitle(text: String) {
        (contraint.getChildAt(1) as TextView).text = text
    }

    private fun setFilterColor(view: View, color: Int) {
        val drawable = view.background
        if (drawable != null) {
            view.background = Utils.setFilterColorTint(drawable, color)
        }
    }
}
