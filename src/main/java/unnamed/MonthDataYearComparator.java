/*
 * Orders MonthData items by year, earliest first. Kotlin's sortedWith is stable, so applying this
 * after a month sort keeps months ordered inside each year.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.performance_model.MonthData;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class MonthDataYearComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((MonthData) a).getYear(), ((MonthData) b).getYear());
    }
}
