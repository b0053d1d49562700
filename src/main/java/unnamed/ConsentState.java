package unnamed;

/**
 * The customer-consent OTP dialog's state, shared by the screens that open it: whether the dialog
 * is active and whether an OTP is waiting to be validated.
 */
public final class ConsentState {
    private static boolean active;
    private static boolean otpPending;

    private ConsentState() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }

    public static boolean isOtpPending() {
        return otpPending;
    }

    public static void setOtpPending(boolean value) {
        otpPending = value;
    }
}
