// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app
// calls, under the names it calls them, holding the values it gives them; nothing is drawn.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis value into its label. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
