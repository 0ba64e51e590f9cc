// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (the chart's description label).
package com.github.mikephil.charting.components;

/** The chart's description; it has no text here, so only its enabled flag matters. */
public class Description extends ComponentBase {
}
