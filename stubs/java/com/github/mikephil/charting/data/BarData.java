// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app
// calls, under the names it calls them, holding the values it gives them; nothing is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.Arrays;
import java.util.List;

/** The bar series of a chart, their width, grouping and value formatter. */
public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;
    private float groupFromX;
    private float groupSpace;
    private float barSpace;
    private IValueFormatter valueFormatter;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        this.groupFromX = fromX;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
    }

    public float getGroupSpace() {
        return groupSpace;
    }

    public float getBarSpace() {
        return barSpace;
    }

    public float getGroupFromX() {
        return groupFromX;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
