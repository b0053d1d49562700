package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

/**
 * Labels a feedback bar with the data attached to its entry (the month's visit count) when the bar
 * has a rating; empty months get no label.
 */
public final class FeedbackValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return value > 0 && entry != null && entry.getData() != null ? entry.getData().toString() : "";
    }
}
