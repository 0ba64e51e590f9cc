// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.LegendEntry (one custom legend item).
package com.github.mikephil.charting.components;

/** One legend item: label, form color and (NaN = the legend's) form line width in dp. */
public class LegendEntry {
    public String label;
    public int formColor;
    public float formLineWidth = Float.NaN;

    public LegendEntry() {
    }
}
