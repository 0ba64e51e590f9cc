// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.MPPointF (a float x/y pair).
package com.github.mikephil.charting.utils;

/** A point or offset in pixels. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
