/*
 * Grows arrays on demand for callers that append at a running index. Each method returns either
 * the same array or a larger copy, and the caller must keep the returned array.
 */
package unnamed;

import java.lang.reflect.Array;

public abstract class ArrayUtils {

    /**
     * Requires index <= cur.length, since exactly index elements are copied; e.g. length 4 and
     * index 4 give a new array of 8 holding the first 4 values, with value stored at slot 4.
     */
    public static int[] appendInt(int[] cur, int index, int value) {
        int[] val;
        if (index + 1 > cur.length) {
            val = new int[idealArraySize(index)];
            System.arraycopy(cur, 0, val, 0, index);
            cur = val;
        }

        cur[index] = value;
        return cur;
    }

    public static Object[] appendObject(Object[] cur, int index, Object value) {
        Object[] val;
        if (index + 1 > cur.length) {
            // The new array gets the same runtime component type, so a String[] stays a String[].
            val = (Object[]) Array.newInstance(cur.getClass().getComponentType(), idealArraySize(index));
            System.arraycopy(cur, 0, val, 0, index);
            cur = val;
        }

        cur[index] = value;
        return cur;
    }

    public static int idealArraySize(int requestedSize) {
        // Sizes of 4 or less become 8 and larger ones double, e.g. 10 gives 20.
        return requestedSize <= 4 ? 8 : requestedSize * 2;
    }
}
