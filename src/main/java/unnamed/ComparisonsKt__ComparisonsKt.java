package unnamed;

import kotlin.comparisons.ComparisonsKt;

/**
 * Kotlin's compareValues (null before any value) for the comparators of this package.
 */
public abstract class ComparisonsKt__ComparisonsKt {
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
