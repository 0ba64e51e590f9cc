// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (a plain line chart view).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain line chart: it holds the data, axes, legend, description and marker the app sets and
 * draws them in onDraw - grid, axis labels through the axes' formatters, one polyline per data set
 * (segment i in color i of the set), circles, the legend, and at a tapped entry the highlight lines
 * and the marker. The y range is the left axis's fixed minimum/maximum, or the data's range plus
 * 10%; the x range is the data's. Sizes set by the app (text, line widths, offsets) are in dp.
 * There is no zooming or panning; animations draw the final state at once.
 */
public class LineChart extends View {
    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private MarkerView marker;
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectionListener;
    private final ChartTouchListener touchListener;

    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragDecelerationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private String noDataText = "No chart data available.";
    private float extraTopOffset;
    private float extraBottomOffset;
    private Highlight highlighted;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Viewport, recomputed by computeViewport() before drawing or hit-testing.
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private float legendTop;
    private final List<String> xLabels = new ArrayList<>();
    private final List<Float> xLabelValues = new ArrayList<>();
    private final List<String> yLabels = new ArrayList<>();
    private final List<Float> yLabelValues = new ArrayList<>();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.rgb(160, 160, 160));
        gridPaint.setStrokeWidth(dp(0.7f));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        touchListener = new ChartTouchListener(this);
        setWillNotDraw(false);
    }

    // ---- data -------------------------------------------------------------------------------

    public LineData getData() {
        return data;
    }

    /** Sets the data, clears the selection and redraws. */
    public void setData(LineData data) {
        this.data = data;
        this.highlighted = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Recomputes the data's ranges after it changed; the app calls invalidate() to redraw. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        if (highlighted != null && entryFor(highlighted) == null) {
            highlighted = null;
        }
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    // ---- components -------------------------------------------------------------------------

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Null after setDescription(null). */
    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setExtraTopOffset(float offsetDp) {
        this.extraTopOffset = offsetDp;
    }

    public void setExtraBottomOffset(float offsetDp) {
        this.extraBottomOffset = offsetDp;
    }

    /** No animation: the final state is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    // ---- touch ------------------------------------------------------------------------------

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** Recorded only; this chart does not zoom. */
    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    /** Recorded only; this chart does not zoom. */
    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    /** Recorded only; this chart does not pan. */
    public boolean isDragDecelerationEnabled() {
        return dragDecelerationEnabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        this.dragDecelerationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    /** The selected value, or null. */
    public Highlight getHighlighted() {
        return highlighted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener.onTouch(this, event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Selects the entry nearest (in x, then y) to a touch point and tells the selection listener;
     * touching the selected entry again, or a chart without entries, clears the selection.
     */
    public void highlightTouch(float touchX, float touchY) {
        Highlight found = null;
        Entry foundEntry = null;
        if (data != null && data.getEntryCount() > 0) {
            computeViewport();
            float bestDx = Float.MAX_VALUE;
            float bestDy = Float.MAX_VALUE;
            for (int s = 0; s < data.getDataSetCount(); s++) {
                ILineDataSet set = data.getDataSetByIndex(s);
                for (Entry e : set.getValues()) {
                    float dx = Math.abs(px(e.getX()) - touchX);
                    float dy = Math.abs(py(e.getY()) - touchY);
                    if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                        bestDx = dx;
                        bestDy = dy;
                        found = new Highlight(e.getX(), e.getY(), s);
                        foundEntry = e;
                    }
                }
            }
        }
        if (found == null || (highlighted != null && highlighted.getDataSetIndex() == found.getDataSetIndex()
                && highlighted.getX() == found.getX())) {
            highlighted = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlighted = found;
            if (selectionListener != null) {
                selectionListener.onValueSelected(foundEntry, found);
            }
        }
        invalidate();
    }

    private Entry entryFor(Highlight h) {
        if (data == null) {
            return null;
        }
        ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (Entry e : set.getValues()) {
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }

    // ---- drawing ----------------------------------------------------------------------------

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private float textHeight(float sizeDp) {
        textPaint.setTextSize(dp(sizeDp));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float textWidth(String s, float sizeDp) {
        textPaint.setTextSize(dp(sizeDp));
        return textPaint.measureText(s == null ? "" : s);
    }

    private static double niceStep(double raw) {
        if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) {
            return 1;
        }
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / mag;
        double nice = norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10;
        return nice * mag;
    }

    private static void axisValues(AxisBase axis, float min, float max, List<Float> out) {
        out.clear();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                out.add(min + i * step);
            }
            return;
        }
        double step = niceStep((max - min) / (double) count);
        if (axis.getGranularity() > 0 && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        double first = Math.ceil(min / step) * step;
        for (double v = first; v <= max + step * 1e-4 && out.size() < 200; v += step) {
            out.add((float) v);
        }
    }

    private List<LegendEntry> legendItems() {
        List<LegendEntry> items = new ArrayList<>();
        LegendEntry[] custom = legend.getCustomEntries();
        if (custom != null) {
            for (LegendEntry e : custom) {
                if (e != null) {
                    items.add(e);
                }
            }
        } else if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                LegendEntry e = new LegendEntry();
                e.label = set.getLabel();
                e.formColor = set.getColors().get(0);
                e.formLineWidth = set.getFormLineWidth();
                items.add(e);
            }
        }
        return items;
    }

    private float legendItemWidth(LegendEntry e) {
        return dp(legend.getFormSize()) + dp(5) + textWidth(e.label, legend.getTextSize());
    }

    private void computeViewport() {
        float w = getWidth();
        float h = getHeight();
        float top = getPaddingTop() + dp(extraTopOffset) + dp(4);
        float bottom = h - getPaddingBottom() - dp(extraBottomOffset) - dp(4);
        float left = getPaddingLeft() + dp(4);
        float right = w - getPaddingRight() - dp(4);

        // Legend, outside the plot: reserve its rows at the top or bottom.
        if (legend.isEnabled()) {
            List<LegendEntry> items = legendItems();
            if (!items.isEmpty()) {
                float rowH = Math.max(textHeight(legend.getTextSize()), dp(legend.getFormLineWidth())) + dp(4);
                int rows = legend.getOrientation() == Legend.LegendOrientation.VERTICAL ? items.size() : 1;
                float legendH = rows * rowH;
                // Only TOP is checked here, so a CENTER vertical alignment falls into the bottom
                // branch and the legend sits at the bottom, whereas MPAndroidChart can also center
                // the legend vertically.
                if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                    legendTop = top;
                    if (!legend.isDrawInsideEnabled()) {
                        top += legendH + dp(4);
                    }
                } else {
                    legendTop = bottom - legendH;
                    if (!legend.isDrawInsideEnabled()) {
                        bottom -= legendH + dp(4);
                    }
                }
            }
        }

        // Ranges.
        xMin = data == null || data.getEntryCount() == 0 ? 0 : data.getXMin();
        xMax = data == null || data.getEntryCount() == 0 ? 1 : data.getXMax();
        if (xAxis.isAxisMinCustom()) {
            xMin = xAxis.getAxisMinimum();
        }
        if (xAxis.isAxisMaxCustom()) {
            xMax = xAxis.getAxisMaximum();
        }
        if (xMax < xMin) {
            float t = xMax;
            xMax = xMin;
            xMin = t;
        }
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float dataYMin = data == null || data.getEntryCount() == 0 ? 0 : data.getYMin();
        float dataYMax = data == null || data.getEntryCount() == 0 ? 1 : data.getYMax();
        float pad = (dataYMax - dataYMin) * 0.1f;
        // Every data set is scaled to this single left-axis range here, while MPAndroidChart gives
        // the right axis its own range and plots each set against the axis it depends on.
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : dataYMin - pad;
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : dataYMax + pad;
        if (yMax < yMin) {
            float t = yMax;
            yMax = yMin;
            yMin = t;
        }
        if (yMax == yMin) {
            yMin -= 1;
            yMax += 1;
        }

        // Y labels: their widths take room at the sides.
        axisValues(axisLeft, yMin, yMax, yLabelValues);
        yLabels.clear();
        float yLabelW = 0;
        for (float v : yLabelValues) {
            String s = axisLeft.getValueFormatter().getAxisLabel(v, axisLeft);
            yLabels.add(s);
            yLabelW = Math.max(yLabelW, textWidth(s, axisLeft.getTextSize()));
        }
        axisValues(xAxis, xMin, xMax, xLabelValues);
        xLabels.clear();
        float xLabelW = 0;
        for (float v : xLabelValues) {
            String s = xAxis.getValueFormatter().getAxisLabel(v, xAxis);
            xLabels.add(s);
            xLabelW = Math.max(xLabelW, textWidth(s, xAxis.getTextSize()));
        }
        // Room at the sides for half an x label and for the end circles.
        float halfX = xAxis.isEnabled() ? xLabelW / 2f : 0f;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                halfX = Math.max(halfX, dp(set.getCircleRadius() + set.getLineWidth() / 2f));
            }
        }
        left += axisLeft.isEnabled() ? Math.max(yLabelW + dp(6), halfX) : halfX;
        right -= axisRight.isEnabled() ? Math.max(yLabelW + dp(6), halfX) : halfX;

        // X labels: a row below or above the plot.
        if (xAxis.isEnabled()) {
            float rowH = textHeight(xAxis.getTextSize()) + dp(4);
            // Any position other than BOTTOM puts the labels in one row above the plot here, while
            // MPAndroidChart also has both-sided and inside positions that draw them on both sides
            // or inside the plot.
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= rowH;
            } else {
                top += rowH;
            }
        }
        if (right <= left) {
            right = left + 1;
        }
        if (bottom <= top) {
            bottom = top + 1;
        }
        content.set(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(noDataText)) {
                textPaint.setTextSize(dp(12));
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        computeViewport();

        if (drawGridBackground) {
            fillPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, fillPaint);
        }
        drawGridAndLabels(canvas);

        int save = canvas.save();
        canvas.clipRect(content.left - dp(8), content.top, content.right + dp(8), content.bottom);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        canvas.restoreToCount(save);

        drawHighlight(canvas);
        drawLegend(canvas);
    }

    private void drawGridAndLabels(Canvas canvas) {
        // Y axes: horizontal grid lines and labels at each value.
        if (axisLeft.isEnabled() || axisRight.isEnabled()) {
            for (int i = 0; i < yLabelValues.size(); i++) {
                float y = py(yLabelValues.get(i));
                if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                    drawGridLine(canvas, content.left, y, content.right, y, axisLeft.getGridDashPathEffect());
                }
                textPaint.setTextSize(dp(axisLeft.getTextSize()));
                float baseline = y + textHeight(axisLeft.getTextSize()) / 3f;
                if (axisLeft.isEnabled()) {
                    textPaint.setColor(axisLeft.getTextColor());
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(yLabels.get(i), content.left - dp(4), baseline, textPaint);
                }
                // The right side repeats the left axis's label values, formatter and text size,
                // taking only its own text color, whereas in MPAndroidChart the right axis
                // computes and formats its own labels.
                if (axisRight.isEnabled()) {
                    textPaint.setColor(axisRight.getTextColor());
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(yLabels.get(i), content.right + dp(4), baseline, textPaint);
                }
            }
            if (axisLeft.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
                gridPaint.setPathEffect(null);
                gridPaint.setColor(Color.GRAY);
                canvas.drawLine(content.left, py(0), content.right, py(0), gridPaint);
            }
        }
        // X axis: vertical grid lines and labels at each value.
        if (xAxis.isEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + dp(2) - fm.ascent
                    : content.top - dp(2) - fm.descent;
            for (int i = 0; i < xLabelValues.size(); i++) {
                float x = px(xLabelValues.get(i));
                if (xAxis.isDrawGridLinesEnabled()) {
                    drawGridLine(canvas, x, content.top, x, content.bottom, xAxis.getGridDashPathEffect());
                }
                canvas.drawText(xLabels.get(i), x, baseline, textPaint);
            }
        }
    }

    private void drawGridLine(Canvas canvas, float x0, float y0, float x1, float y1, DashPathEffect effect) {
        gridPaint.setColor(Color.rgb(160, 160, 160));
        gridPaint.setPathEffect(effect);
        canvas.drawLine(x0, y0, x1, y1, gridPaint);
        gridPaint.setPathEffect(null);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> values = set.getValues();
        List<Integer> colors = set.getColors();
        List<Integer> circleColors = set.getCircleColors();
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        for (int i = 0; i + 1 < values.size(); i++) {
            Entry a = values.get(i);
            Entry b = values.get(i + 1);
            linePaint.setColor(colors.get(i % colors.size()));
            canvas.drawLine(px(a.getX()), py(a.getY()), px(b.getX()), py(b.getY()), linePaint);
        }
        float radius = dp(set.getCircleRadius());
        for (int i = 0; i < values.size(); i++) {
            Entry e = values.get(i);
            float x = px(e.getX());
            float y = py(e.getY());
            if (radius > 0) {
                fillPaint.setColor(circleColors.get(i % circleColors.size()));
                canvas.drawCircle(x, y, radius, fillPaint);
                // The hole is always white and half the circle's radius here, whereas
                // MPAndroidChart uses the set's own circle hole color and hole radius.
                if (set.isDrawCircleHoleEnabled()) {
                    fillPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, fillPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(colors.get(i % colors.size()));
                textPaint.setTextAlign(Paint.Align.CENTER);
                // Value labels go through the left axis's formatter here rather than the data
                // set's own value formatter, which is what MPAndroidChart uses for them.
                String label = axisLeft.getValueFormatter().getFormattedValue(e.getY());
                canvas.drawText(label, x, y - radius - dp(3), textPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) {
            return;
        }
        Entry e = entryFor(highlighted);
        ILineDataSet set = data.getDataSetByIndex(highlighted.getDataSetIndex());
        if (e == null || set == null) {
            return;
        }
        float x = px(e.getX());
        float y = py(e.getY());
        // The highlight lines are always 1 dp wide here, while MPAndroidChart takes the set's
        // highlight line width, 0.5 dp by default.
        linePaint.setStrokeWidth(dp(1));
        linePaint.setColor(set.getHighLightColor());
        linePaint.setPathEffect(set.getDashPathEffectHighlight());
        canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        canvas.drawLine(content.left, y, content.right, y, linePaint);
        linePaint.setPathEffect(null);
        if (marker != null) {
            marker.refreshContent(e, highlighted);
            marker.draw(canvas, x, y);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        List<LegendEntry> items = legendItems();
        if (items.isEmpty()) {
            return;
        }
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float gap = dp(10);
        float blockW = 0;
        for (LegendEntry e : items) {
            float iw = legendItemWidth(e);
            blockW = vertical ? Math.max(blockW, iw) : blockW + iw + (blockW > 0 ? gap : 0);
        }
        float startX;
        switch (legend.getHorizontalAlignment()) {
            case CENTER:
                startX = (getWidth() - blockW) / 2f;
                break;
            case RIGHT:
                startX = getWidth() - getPaddingRight() - dp(4) - blockW;
                break;
            default:
                startX = getPaddingLeft() + dp(4);
                break;
        }
        float rowH = Math.max(textHeight(legend.getTextSize()), dp(legend.getFormLineWidth())) + dp(4);
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float x = startX;
        float rowTop = legendTop;
        for (LegendEntry e : items) {
            float centerY = rowTop + rowH / 2f;
            float formW = dp(legend.getFormSize());
            float lw = Float.isNaN(e.formLineWidth) ? legend.getFormLineWidth() : e.formLineWidth;
            linePaint.setStrokeWidth(dp(lw));
            linePaint.setColor(e.formColor);
            // Every legend form is drawn as a short horizontal line here, whereas MPAndroidChart
            // draws the form the legend or entry selects, a square by default.
            canvas.drawLine(x, centerY, x + formW, centerY, linePaint);
            if (e.label != null) {
                canvas.drawText(e.label, x + formW + dp(5), centerY - (fm.ascent + fm.descent) / 2f, textPaint);
            }
            if (vertical) {
                rowTop += rowH;
            } else {
                x += legendItemWidth(e) + gap;
            }
        }
    }
}
