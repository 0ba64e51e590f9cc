// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (the chart's legend).
package com.github.mikephil.charting.components;

/**
 * Where and how the legend is drawn. With custom entries set it shows those; otherwise one item per
 * data set (its label and first color).
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        LINE
    }

    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private LegendForm form = LegendForm.LINE;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float formSize = 8f;
    private float formLineWidth = 3f;
    private LegendEntry[] custom;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    /** Inside: drawn over the plot; outside: the plot is shrunk to make room. */
    public void setDrawInside(boolean value) {
        this.drawInside = value;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    /** The form's length in dp. */
    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setCustom(LegendEntry[] entries) {
        this.custom = entries == null ? null : entries.clone();
    }

    /** Null when no custom entries were set. */
    public LegendEntry[] getCustomEntries() {
        return custom;
    }
}
