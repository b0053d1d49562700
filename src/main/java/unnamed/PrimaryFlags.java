package unnamed;

import java.util.ArrayList;

/**
 * Gives a new, empty collection of primary flags.
 */
public final class PrimaryFlags {
    public static Object get() {
        return new ArrayList();
    }
}
