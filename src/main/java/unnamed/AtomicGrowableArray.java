/*
 * Holds an index-addressed array of object slots that grows when a store lands past its end. Reads
 * past the end return null instead of failing. A growing store copies the old slots into a larger
 * array before swapping it in through the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicGrowableArray {
    private volatile AtomicReferenceArray<Object> array;

    public AtomicGrowableArray(int initialCapacity) {
        this.array = new AtomicReferenceArray(initialCapacity);
    }

    public final int capacity() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray array = this.array;
        if (index < array.length()) {
            return array.get(index);
        }
        return null;
    }

    public final void set(int index, Object value) {
        AtomicReferenceArray oldArray = this.array;
        int oldSize = oldArray.length();
        if (index < oldSize) {
            oldArray.set(index, value);
            return;
        }
        // The store below stays in bounds only if the length from IntRanges.maxOf is at least
        // index + 1; every old slot below oldSize is copied first.
        AtomicReferenceArray newArray = new AtomicReferenceArray(IntRanges.maxOf(index + 1, oldSize * 2));
        for (int i = 0; i < oldSize; i++) {
            newArray.set(i, oldArray.get(i));
        }
        newArray.set(index, value);
        // Assigned only after the copy and the new store, so readers of the volatile field see
        // either the old array or the complete new one.
        this.array = newArray;
    }
}
