package unnamed;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/** Labels an axis position with the label at that index (month names); other positions get none. */
public final class AxisLabelFormatter implements IAxisValueFormatter {
    private final List labels;

    public AxisLabelFormatter(List labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? String.valueOf(labels.get(index)) : "";
    }
}
