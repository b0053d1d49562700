/*
 * Orders MonthData items by year, earliest first, through Kotlin's compareValues, which would rank
 * a null year ahead of any value.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.performance_model.MonthData;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ChartYearComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((MonthData) a).getYear(), ((MonthData) b).getYear());
    }
}
