package unnamed;

/**
 * Socket helpers.
 */
public final class Utils {
    private Utils() {
    }

    /** Android throws an AssertionError when getsockname fails on a closed socket. */
    public static boolean isAndroidGetsocknameError(AssertionError e) {
        String message = e.getMessage();
        return e.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
