/*
 * Orders MonthData items by month number, lowest first, through Kotlin's compareValues, which
 * would rank a null ahead of any value.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.performance_model.MonthData;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class MonthDataMonthComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((MonthData) a).getMonth(), ((MonthData) b).getMonth());
    }
}
