// Stand-in for MPAndroidChart's com.github.mikephil.charting.listener.OnChartGestureListener (touch gesture callbacks).
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/**
 * Touch callbacks of a chart. Start gets the ACTION_DOWN event and end the ACTION_UP (or
 * ACTION_CANCEL) event of the same gesture. This chart neither zooms, pans nor flings, so
 * onChartScale, onChartTranslate and onChartFling are never called.
 */
public interface OnChartGestureListener {
    void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartLongPressed(MotionEvent me);

    void onChartDoubleTapped(MotionEvent me);

    void onChartSingleTapped(MotionEvent me);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void onChartScale(MotionEvent me, float scaleX, float scaleY);

    void onChartTranslate(MotionEvent me, float dX, float dY);
}
