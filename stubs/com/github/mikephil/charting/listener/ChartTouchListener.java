// Stand-in for MPAndroidChart's com.github.mikephil.charting.listener.ChartTouchListener (a chart's touch handling).
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Turns a LineChart's touches into gesture callbacks and tap selection: DOWN starts a gesture,
 * movement past the touch slop makes it a DRAG, a release without one is a SINGLE_TAP (which
 * selects the nearest entry when highlight-per-tap is on), UP or CANCEL ends it. Long presses and
 * double taps are reported too.
 */
public class ChartTouchListener implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS
    }

    private final LineChart chart;
    private final int touchSlop;
    private final GestureDetector detector;
    private ChartGesture lastGesture = ChartGesture.NONE;
    private float downX;
    private float downY;
    private boolean dragging;

    public ChartTouchListener(LineChart chart) {
        this.chart = chart;
        this.touchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
        this.detector = new GestureDetector(chart.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                lastGesture = ChartGesture.DOUBLE_TAP;
                OnChartGestureListener l = ChartTouchListener.this.chart.getOnChartGestureListener();
                if (l != null) {
                    l.onChartDoubleTapped(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                lastGesture = ChartGesture.LONG_PRESS;
                OnChartGestureListener l = ChartTouchListener.this.chart.getOnChartGestureListener();
                if (l != null) {
                    l.onChartLongPressed(e);
                }
            }
        });
    }

    public ChartGesture getLastGesture() {
        return lastGesture;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!chart.isTouchEnabled()) {
            return false;
        }
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                lastGesture = ChartGesture.NONE;
                if (listener != null) {
                    listener.onChartGestureStart(event, lastGesture);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true;
                    lastGesture = ChartGesture.DRAG;
                    // A mostly sideways drag belongs to the chart, not to a scrolling parent.
                    ViewParent parent = chart.getParent();
                    if (parent != null && Math.abs(dx) > Math.abs(dy)) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging && lastGesture == ChartGesture.NONE) {
                    lastGesture = ChartGesture.SINGLE_TAP;
                    if (listener != null) {
                        listener.onChartSingleTapped(event);
                    }
                    if (chart.isHighlightPerTapEnabled()) {
                        chart.highlightTouch(event.getX(), event.getY());
                    }
                    chart.performClick();
                }
                if (listener != null) {
                    listener.onChartGestureEnd(event, lastGesture);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onChartGestureEnd(event, lastGesture);
                }
                break;
            default:
                break;
        }
        // After the switch, so a double tap or long press it reports outlives the DOWN reset.
        detector.onTouchEvent(event);
        return true;
    }
}
