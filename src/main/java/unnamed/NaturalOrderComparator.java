/*
 * Singleton comparator that orders values by their own compareTo and rejects null arguments.
 * reversed returns a separate ReverseOrderComparator singleton rather than wrapping this one.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {

    public static final NaturalOrderComparator INSTANCE;

    @Override
    public final Comparator reversed() {
        return ReverseOrderComparator.INSTANCE;
    }

    public int compare(Comparable a, Comparable b) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a, "a");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public int compare(Object o, Object o1) {
        // The raw Comparator entry point casts both arguments, so a value that is not Comparable
        // throws ClassCastException.
        return compare((Comparable) o, (Comparable) o1);
    }

    static {
        NaturalOrderComparator naturalOrderComparator = new NaturalOrderComparator();
        INSTANCE = naturalOrderComparator;
    }
}
