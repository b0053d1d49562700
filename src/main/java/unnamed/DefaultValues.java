package unnamed;

import java.util.ArrayList;

/**
 * Gives a new, empty list of default values.
 */
public final class DefaultValues {
    public static Object create() {
        return new ArrayList();
    }
}
