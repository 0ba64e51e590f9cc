// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.MarkerView (the bubble shown at a selected value).
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A layout, inflated from a resource into this RelativeLayout, that the chart draws at the selected
 * point. Subclasses fill it in refreshContent (calling super, which measures and lays it out) and
 * place it with getOffset. It is drawn, never attached to a window.
 */
public class MarkerView extends RelativeLayout {
    private LineChart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    /** The chart whose bounds keep the marker on screen. */
    public void setChartView(LineChart chart) {
        this.chartView = chart;
    }

    public LineChart getChartView() {
        return chartView;
    }

    /** Called before each draw with the selected entry; measures and lays the view out. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    /** Where the marker's top-left goes relative to the point; (0, 0) by default. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /** Draws the marker at a point of the chart, shifted by getOffset and kept inside the chart. */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float left = posX + offset.x;
        float top = posY + offset.y;
        if (chartView != null) {
            if (left + getWidth() > chartView.getWidth()) {
                left = chartView.getWidth() - getWidth();
            }
            if (top + getHeight() > chartView.getHeight()) {
                top = chartView.getHeight() - getHeight();
            }
            left = Math.max(0f, left);
            top = Math.max(0f, top);
        }
        int save = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    private void measureAndLayout() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
