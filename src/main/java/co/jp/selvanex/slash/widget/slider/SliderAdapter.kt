/*
 * A RecyclerView adapter that shows a list of strings, one inflated item_slide row each. Every row
 * shares one click listener, which passes the clicked view to the optional Callback.
 */
package co.jp.selvanex.slash.widget.slider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.jp.selvanex.slash.R

import java.util.ArrayList

class SliderAdapter : RecyclerView.Adapter<SliderItemViewHolder>() {
    private val data = arrayListOf<String>()

    var callback: Callback? = null

    val clickListener = View.OnClickListener { v ->
        v?.let { callback?.onItemClicked(v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderItemViewHolder {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.context).inflate(R.layout.item_slide, parent, false)
            .apply { setOnClickListener(clickListener) }
            .let { SliderItemViewHolder(it) }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SliderItemViewHolder, position: Int) {
        holder.tvItem?.text = data[position]
    }

    fun setData(data: ArrayList<String>) {
        // Copies the elements into the adapter's own list, so later edits to the caller's list do
        // not show until setData runs again.
        this.data.run {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    interface Callback {
        fun onItemClicked(view: View)
    }
}
