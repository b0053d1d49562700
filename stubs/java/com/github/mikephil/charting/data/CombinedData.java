// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app
// calls, under the names it calls them, holding the values it gives them; nothing is drawn.
package com.github.mikephil.charting.data;

public class CombinedData {
    private BarData barData;

    /** setData(BarData) */
    public void B(BarData data) {
        this.barData = data;
    }

    public BarData getBarData() {
        return barData;
    }
}
