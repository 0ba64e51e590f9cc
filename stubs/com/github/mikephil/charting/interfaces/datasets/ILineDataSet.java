// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.ILineDataSet (what a line chart draws).
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** The read side of a line data set, as the chart draws it. */
public interface ILineDataSet {
    String getLabel();

    List<Entry> getValues();

    int getEntryCount();

    /** Line colors; segment i (entry i to i+1) uses color i modulo the list size. */
    List<Integer> getColors();

    /** Circle colors; circle i uses color i modulo the list size. */
    List<Integer> getCircleColors();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    int getHighLightColor();

    /** Null for a solid highlight line. */
    DashPathEffect getDashPathEffectHighlight();

    /** Legend form line width (dp, NaN = the legend's), used when the legend has no custom entries. */
    float getFormLineWidth();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    void notifyDataSetChanged();
}
