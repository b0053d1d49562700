/*
 * Wraps an array as a fixed-size List backed by that array, so writes through either one show in
 * both.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class ListUtils {

    public static List asList(Object[] list) {
        return Arrays.asList(list);
    }

}
