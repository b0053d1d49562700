/*
 * Holds up to three Class references as one composite key whose equality and hash depend on all
 * three. The set method lets a single instance be refilled with new classes, and that changes its
 * hash.
 */
package unnamed;

import com.bumptech.glide.util.Util;

public class MultiClassKey {

    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class first, Class second, Class third) {
        set(first, second, third);
    }

    public MultiClassKey() {
    }


    public void set(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain MultiClassKey.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        // Here and in hashCode, first and second must be non-null or a NullPointerException is
        // thrown; only third may be null.
        if (!first.equals(that.first)) {
            return false;
        }
        if (!second.equals(that.second)) {
            return false;
        }
        return Util.bothNullOrEqual(third, that.third);
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}
