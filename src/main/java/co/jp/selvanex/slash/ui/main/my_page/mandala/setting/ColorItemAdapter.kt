/*
 * Displays pairs of color swatches in a RecyclerView, one MandalaAdapterColorObj per row. Binding
 * tints both image backgrounds from the entry's color strings, and tapping a swatch hands that
 * same unparsed string to the action callback.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.setting

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import co.bribemex.my.library.Action1
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.util.Utils

class ColorItemAdapter(
    private val itemsList: ArrayList<MandalaAdapterColorObj>,
    private val action: Action1<String>
) : RecyclerView.Adapter<ColorItemAdapter.ViewHolder>() {

    /**
     * One row of item_color_themes: img1 shows imgView1, and img2 shows imgView2.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item1 = itemView.findViewById<ImageView>(R.id.img1)
        val item2 = itemView.findViewById<ImageView>(R.id.img2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.item_color_themes, parent, false)
        return ColorItemAdapter.ViewHolder(listItem)
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so each entry
        // needs valid color strings.
        setFilterColor(holder.item1, Color.parseColor(itemsList[position].imgView1))
        setFilterColor(holder.item2, Color.parseColor(itemsList[position].imgView2))
        holder.item1.setOnClickListener {
            action.invoke(itemsList[position].imgView1)
        }
        holder.item2.setOnClickListener {
            action.invoke(itemsList[position].imgView2)
        }
    }

    private fun setFilterColor(view: View, color: Int) {
        // A view without a background is left untinted; otherwise the drawable returned by
        // Utils.setFilterColorTint replaces it.
        val drawable = view.background
        if (drawable != null) {
            view.background = Utils.setFilterColorTint(drawable, color)
        }
    }
}
