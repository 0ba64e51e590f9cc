// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (axis label text).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis value into its label. Subclasses override either method. */
public abstract class ValueFormatter {

    /** The label text for a value; by default the value as printed by Float.toString. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** The label drawn on an axis; by default {@link #getFormattedValue(float)}. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
