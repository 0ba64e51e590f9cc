// Stand-in for MPAndroidChart's com.github.mikephil.charting.listener.OnChartValueSelectedListener (tap selection callbacks).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when a tap selects an entry or clears the selection. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
