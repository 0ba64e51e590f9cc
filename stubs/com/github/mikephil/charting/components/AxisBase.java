// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (settings shared by X and Y axes).
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Grid lines, label count and spacing, label formatter and an optional fixed range. */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private DashPathEffect gridDashPathEffect;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private ValueFormatter valueFormatter;
    private boolean customAxisMin;
    private boolean customAxisMax;
    private float axisMinimum;
    private float axisMaximum;
    private boolean drawLimitLinesBehindData;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** Null for solid grid lines. */
    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** The number of labels aimed for; values below 2 are raised to 2 and above 25 lowered to 25. */
    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels spread evenly over the range, ignoring granularity. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, Math.min(25, count));
        this.forceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** A default formatter (the value with as many decimals as needed) when none was set. */
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value == Math.rint(value)) {
                        return String.valueOf((long) value);
                    }
                    return String.valueOf(value);
                }
            };
        }
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the low end of the axis; without it the range follows the data. */
    public void setAxisMinimum(float min) {
        this.customAxisMin = true;
        this.axisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Fixes the high end of the axis; without it the range follows the data. */
    public void setAxisMaximum(float max) {
        this.customAxisMax = true;
        this.axisMaximum = max;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    /** No limit lines are ever added here, so there is nothing to remove. */
    public void removeAllLimitLines() {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.drawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }
}
