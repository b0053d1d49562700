// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app
// calls, under the names it calls them, holding the values it gives them; nothing is drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The bars of one series, with their label and colours. */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private int valueTextColor;
    private float valueTextSize;

    @SuppressWarnings("unchecked")
    public BarDataSet(List entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** setColor */
    public void Q(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    /** setColors */
    @SuppressWarnings("unchecked")
    public void R(List colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** setValueTextColor */
    public void S(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** setValueTextSize */
    public void T(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
