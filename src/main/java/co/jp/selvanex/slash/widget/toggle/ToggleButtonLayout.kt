package co.jp.selvanex.slash.widget.toggle

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of toggles, one for each child view in the layout: the child's id is the toggle's id and,
 * for a TextView, its text the title. One toggle is selected at a time. A tap selects the toggle
 * and then tells the listener its id.
 */
class ToggleButtonLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val toggles = ArrayList<Toggle>()

    private var onToggledListener: ((ToggleButtonLayout, Int) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            val toggle = Toggle(view.id, null, (view as? TextView)?.text)
            toggle.toggleView = view
            view.setOnClickListener {
                setToggled(toggle.id, true)
                onToggledListener?.invoke(this, toggle.id)
            }
            toggles.add(toggle)
        }
    }

    fun setOnToggledListener(listener: (ToggleButtonLayout, Int) -> Unit) {
        onToggledListener = listener
    }

    /**
     * Selecting a toggle unselects the others; the listener is not told.
     */
    fun setToggled(id: Int, toggled: Boolean) {
        for (toggle in toggles) {
            if (toggle.id == id) {
                toggle.isSelected = toggled
            } else if (toggled) {
                toggle.isSelected = false
            }
        }
    }
}
