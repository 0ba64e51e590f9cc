/*
 * Feeds a spinner from a list of AppConfigItemObj, drawing each item's name in a row inflated from
 * item_spinner_note. setData must run before any row is drawn. It stores the context used for
 * inflation and the background colour that getView unwraps with !!, and it can set an optional
 * text size.
 */
package co.jp.selvanex.slash.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.model.AppConfigItemObj

class SpinnerAppConfigAdapter() : BaseAdapter() {

    private var context: Context? = null

    val dataSet = ArrayList<AppConfigItemObj>()

    var background: Int? = null

    var textSize: Int? = null

    fun setData(_context: Context, data: ArrayList<AppConfigItemObj>, textSize: Int? = null) {
        this.context = _context
        // addAll appends, so a second setData call keeps the earlier items and adds the new ones
        // after them.
        this.dataSet.addAll(data)
        this.background = _context.getColor(R.color.colorBackGround)
        this.textSize = textSize
    }

    override fun getItem(position: Int): AppConfigItemObj {
        return this.dataSet.get(position)
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0
    }

    override fun getCount(): Int {
        return this.dataSet.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is given and inflates a new one only otherwise.
        val _convertView: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_spinner_note, parent, false)
        val obj = this.dataSet.get(position)
        (_convertView.findViewById<View>(R.id.spinner_item_note_value) as TextView).apply {
            this.setBackgroundColor(this@SpinnerAppConfigAdapter.background!!)
            this.text = obj.name
            // The size changes only when one was passed, otherwise the layout's size stays; the
            // float overload reads it as sp, so 14 becomes 14sp.
            this@SpinnerAppConfigAdapter.textSize?.let {
                this.textSize = it.toFloat()
            }
        }
        return _convertView
    }

}
