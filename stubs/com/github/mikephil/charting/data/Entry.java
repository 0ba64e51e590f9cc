// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (one x/y point with attached data).
package com.github.mikephil.charting.data;

/** One point of a data set, with an optional object attached by the app. */
public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Entry{x=" + x + ", y=" + y + "}";
    }
}
