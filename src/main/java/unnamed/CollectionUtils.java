package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    /**
     * A new ArrayList holding the given elements in order.
     */
    public static ArrayList arrayListOf(Object... elements) {
        return new ArrayList(Arrays.asList(elements));
    }
}
