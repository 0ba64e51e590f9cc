// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (shared settings of chart parts).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Enabled flag, text color and text size (dp) shared by axes, legend and description. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }
}
