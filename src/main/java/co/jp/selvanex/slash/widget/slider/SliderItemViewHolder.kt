/*
 * Holds one slider row and finds its text view once, at creation; tvItem stays null if the layout
 * has no tvItemSlide.
 */
package co.jp.selvanex.slash.widget.slider

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.jp.selvanex.slash.R

class SliderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvItem: TextView?

    init {
        tvItem = itemView.findViewById(R.id.tvItemSlide)
    }
}
