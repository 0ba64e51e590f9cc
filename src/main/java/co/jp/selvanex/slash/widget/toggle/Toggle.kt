/*
 * Describes one toggle option and applies its selection state to an attached view. Setting
 * isSelected marks the view as selected and restyles its text1 label with the title and the
 * matching color.
 */
package co.jp.selvanex.slash.widget.toggle

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

data class Toggle(
    val id: Int,
    val icon: Drawable?,
    val title: CharSequence?
) {
    var toggleView: View? = null
        /**
         * Only code in this module can attach the view; until then, selection changes update only
         * the flag.
         */
        internal set

    var colorTextSelect: Int? = null
    var colorTextUnSelect: Int? = null

    var isSelected = false
        set(value) {
            field = value
            setSelectToggle(value)
        }

    private fun setSelectToggle(isSelect: Boolean) {
        toggleView?.isSelected = isSelected
        title?.run {
            toggleView?.findViewById<TextView>(android.R.id.text1)?.text = this
        }
        if (isSelect) {
            colorTextSelect?.run {
                toggleView?.findViewById<TextView>(android.R.id.text1)?.setTextColor(this)
            }
        } else {
            colorTextUnSelect?.run {
                toggleView?.findViewById<TextView>(android.R.id.text1)?.setTextColor(this)
            }
        }
    }


}
