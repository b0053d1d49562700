package unnamed;

import java.util.Comparator;

/**
 * Singleton comparator that orders elements against their own compareTo (NaturalOrderComparator
 * reversed).
 */
public final class ReverseOrderComparator implements Comparator {

    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override
    public final Comparator reversed() {
        return NaturalOrderComparator.INSTANCE;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((Comparable) b).compareTo(a);
    }
}
