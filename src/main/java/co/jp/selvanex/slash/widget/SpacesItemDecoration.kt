package co.jp.selvanex.slash.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * For a horizontal row: space on each side of every item, so two items stand 2 * space apart, and
 * 2 * space before the first item and after the item at lastPosition.
 */
class SpacesItemDecoration(private val space: Int, private val lastPosition: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) space * 2 else space
        outRect.right = if (position == lastPosition) space * 2 else space
    }
}
