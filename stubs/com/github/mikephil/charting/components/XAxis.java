// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (the horizontal axis).
package com.github.mikephil.charting.components;

/** The x axis; its labels go below or above the plot. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position == null ? XAxisPosition.TOP : position;
    }
}
