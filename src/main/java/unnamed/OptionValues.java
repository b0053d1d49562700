package unnamed;

import java.util.ArrayList;

/**
 * Gives a new, empty list of option values.
 */
public final class OptionValues {
    public static Object current() {
        return new ArrayList();
    }
}
