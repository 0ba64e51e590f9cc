/*
 * Draws the popup shown over a tapped chart point, reading the ChartModel stored as the entry's
 * data. The constructor's type picks the weight field y (type 0) or the fat field y1 (any other
 * value), and getOffset places the popup relative to the point.
 */
package co.jp.selvanex.slash.ui.main.my_page.chart

import android.content.Context
import android.view.View
import android.widget.TextView
import co.jp.selvanex.slash.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class ChartMarkerView(context: Context, layoutResource:Int, val type: Int = 0) : MarkerView(context, layoutResource) {
    private val tvValue = findViewById<TextView>(R.id.tv_maker_view)
    private val view = findViewById<View>(R.id.maker_container)
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        e?.let {
            var value = 0
            if (e is CandleEntry) {
                if(type == 0) {
                    // Every entry given to this chart must carry a ChartModel as its data, or this
                    // cast throws.
                    value = (e.data as ChartModel).y
                } else {
                    value = (e.data as ChartModel).y1
                }
            } else {
                if(type == 0) {
                    value = (e.data as ChartModel).y
                } else {
                    value = (e.data as ChartModel).y1
                }
            }
            // A value of 0 or below hides the container, but the text is still updated.
            if(value <= 0){
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
            tvValue.text = value.toString()
        }
        super.refreshContent(e, highlight)
    }
    override fun getOffset(): MPPointF {
        // Shifts the popup left by half its width and up by its full height, so it sits centred
        // above the point; a 100x40 view is drawn at (-50, -40) from the point.
        return MPPointF(-(width / 2).toFloat(), -(height.toFloat()))
    }
}
