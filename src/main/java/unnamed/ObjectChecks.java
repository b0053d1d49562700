package unnamed;

/**
 * Checks on object arguments.
 */
public final class ObjectChecks {
    /**
     * Throws NullPointerException when obj is null.
     */
    public static void check(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }
}
