package unnamed;

/**
 * The check-in flag that the home screen stores, under its own value, before it opens check-in
 * registration (ProfileActivity's check-in button stores its flag "true" the same way).
 */
public final class CheckInKeyProvider {
    private static final String KEY = "true";

    private CheckInKeyProvider() {
    }

    public static String getKey() {
        return KEY;
    }
}
