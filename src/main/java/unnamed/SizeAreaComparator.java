package unnamed;

import android.util.Size;

import java.util.Comparator;

/**
 * Sorts sizes on the basis of their area.
 */
public final class SizeAreaComparator implements Comparator<Size> {

    public boolean descending;

    /**
     * Creates default sorter for Size object in ascending order.
     */
    public SizeAreaComparator() {
        this(false);
    }

    /**
     * Creates sorter for Size object.
     *
     * @param descending {@code true} for descending order.
     */
    public SizeAreaComparator(boolean descending) {
        super();
        this.descending = descending;
    }

    @Override
    public int compare(Size s1, Size s2) {
        return compareArea(s1, s2);
    }

    public int compareArea(Size s1, Size s2) {
        // Widening to long before multiplying avoids int overflow. For example, 50000 x 50000 is
        // 2.5e9, which is past Integer.MAX_VALUE.
        long area1 = (long) s1.getWidth() * s1.getHeight();
        long area2 = (long) s2.getWidth() * s2.getHeight();
        long diff1 = area1 - area2;
        // signum reduces the long difference to -1, 0 or 1 for the int result.
        int result = Long.signum(diff1);
        // Descending order just negates the result, so equal areas still compare as 0.
        return descending ? result * -1 : result;
    }
}
