/*
 * Feeds a spinner plain strings, each drawn in the same item_spinner_note row layout with a
 * background colour read from resources. setData must run first, since getView inflates rows with
 * the stored context and unwraps the background with !!.
 */
package co.jp.selvanex.slash.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import co.jp.selvanex.slash.R

class SpinnerSelectTextAdapter() : BaseAdapter() {

    private var context: Context? = null

    private val dataSet = ArrayList<String>()

    var background: Int? = null

    fun setData(_context: Context, data: ArrayList<String>) {
        this.context = _context
        // Appends rather than replaces, so repeated calls grow the list.
        this.dataSet.addAll(data)
        this.background = _context.getColor(R.color.colorBackGround)
    }

    override fun getItem(position: Int): String {
        return this.dataSet.get(position)
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0 regardless of position.
        return 0
    }

    override fun getCount(): Int {
        return this.dataSet.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates only when no recycled row is handed in.
        val _convertView: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_spinner_note, parent, false)
        val text = this.dataSet.get(position)
        (_convertView.findViewById<View>(R.id.spinner_item_note_value) as TextView).apply {
            this.setBackgroundColor(this@SpinnerSelectTextAdapter.background!!)
            this.text = text
        }
        return _convertView
    }

}
