package unnamed;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

/**
 * Formats a day as the label of its month, taken from a user-provided array, followed by its year.
 */
public class LabelArrayFormatter implements TitleFormatter {

    /**
     * Array of strings that should hold one string for each month, i.e. 12 strings.
     */
    public final CharSequence[] labels;

    /**
     * @param labels
     *     array of strings that should hold 1 string for each month, i.e. 12 strings.
     */
    public LabelArrayFormatter(CharSequence[] labels) {
        // The array is stored as given, not copied, so later changes to it show up in output.
        super();
        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }

        // Twelve entries are the minimum; any entries past the twelfth are never read.
        if (labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }

        this.labels = labels;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CharSequence format(CalendarDay day) {
        // Month is 1-based, so month 1 reads labels[0] and month 12 reads labels[11]. The year is
        // appended after a single space.
        return new SpannableStringBuilder().append(labels[day.getMonth() - 1])
            .append(" ")
            .append(String.valueOf(day.getYear()));
    }
}
