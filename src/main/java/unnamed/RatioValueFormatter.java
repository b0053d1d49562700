package unnamed;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.text.DecimalFormat;

/** Shows conversion ratios, on the bars and on the y axis, as percentages such as "42.5%". */
public final class RatioValueFormatter implements IValueFormatter, IAxisValueFormatter {
    private final DecimalFormat format = new DecimalFormat("0.#");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return format.format(value) + "%";
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value) + "%";
    }
}
