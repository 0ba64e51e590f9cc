// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.CandleEntry (an Entry kind the app type-checks for).
package com.github.mikephil.charting.data;

/** An entry of a candle chart; the app only tests for this type. */
public class CandleEntry extends Entry {
    public CandleEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
