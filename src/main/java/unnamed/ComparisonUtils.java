/*
 * Provides a null check with a message that names the parameter, and a long comparison.
 */
package unnamed;

/**
 * Small checks and comparisons of the date-time classes.
 */
public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    public static <T> T requireNonNull(T value, String parameterName) {
        if (value == null) {
            // Example: requireNonNull(null, "zone") throws with the message zone must not be null.
            throw new NullPointerException(parameterName + " must not be null");
        }
        return value;
    }

    public static int compare(long a, long b) {
        // Long.compare gives -1, 0 or 1 without the overflow that subtracting and narrowing to int
        // could cause.
        return Long.compare(a, b);
    }
}
