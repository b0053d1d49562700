// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app
// calls, under the names it calls them, holding the values it gives them; nothing is drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** An axis: its label formatter, range, granularity, label count and what it draws. */
public abstract class AxisBase extends ComponentBase {
    /** the label rotation the app sets as a field */
    public int J;
    /** the axis range the app sets as a field */
    public float G;
    private IAxisValueFormatter valueFormatter;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean centerAxisLabels;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private int labelCount = 6;
    private Float axisMinimum;
    private Float axisMaximum;

    /** setValueFormatter */
    public void L(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** setCenterAxisLabels */
    public void F(boolean center) {
        this.centerAxisLabels = center;
    }

    /** setDrawGridLines */
    public void G(boolean draw) {
        this.drawGridLines = draw;
    }

    /** setDrawAxisLine */
    public void H(boolean draw) {
        this.drawAxisLine = draw;
    }

    /** setGranularity */
    public void I(float granularity) {
        this.granularity = granularity;
    }

    /** setGranularityEnabled */
    public void J(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    /** setLabelCount */
    public void K(int count) {
        this.labelCount = count;
    }

    /** setAxisMinimum */
    public void E(float min) {
        this.axisMinimum = min;
    }

    /** setAxisMaximum */
    public void D(float max) {
        this.axisMaximum = max;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public float getGranularity() {
        return granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public Float getAxisMaximum() {
        return axisMaximum;
    }
}
