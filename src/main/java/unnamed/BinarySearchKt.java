/*
 * Binary search on an int array range, used by findSegmentIndex to find which segment of a
 * segmented byte string holds a given position by searching the string's directory.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public abstract class BinarySearchKt {
    public static final int binarySearch(int[] $this$binarySearch, int element, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter($this$binarySearch, "$this$binarySearch");
        int low = fromIndex;
        int high = toIndex - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int midVal = $this$binarySearch[mid];
            if (midVal < element) {
                low = mid + 1;
            } else if (midVal <= element) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -low - 1;
    }

    public static final int findSegmentIndex(SegmentedByteString $this$segment, int pos) {
        Intrinsics.checkNotNullParameter($this$segment, "$this$segment");
        int v = binarySearch($this$segment.getDirectory(), pos + 1, 0, $this$segment.getSegments().length);
        // A miss returns -(insertion point) - 1 and ~v recovers that point; with directory [3, 7,
        // 10], pos 3 searches 4, misses with low 1, and gives segment 1.
        return v < 0 ? ~v : v;
    }
}
