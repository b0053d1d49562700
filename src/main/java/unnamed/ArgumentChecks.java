/*
 * Guards against null arguments: checkNotNull throws a NullPointerException with no message and
 * otherwise returns its argument unchanged, and check only delegates to it.
 */
package unnamed;

/**
 * Argument checks: a null argument throws NullPointerException.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static Object check(Object reference) {
        return checkNotNull(reference);
    }
}
