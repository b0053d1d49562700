/*
 * Three static flags are shared by every caller in the process, with no locking. Each setter
 * overwrites, and each getter returns the last value set.
 */
package unnamed;

/** Whether the consent and validate-OTP dialogs are showing, and whether an OTP resend is running. */
public final class SessionFlags {
    private static boolean validateDialogShown;
    private static boolean consentDialogShown;
    /**
     * This is a boxed Boolean that starts as false, but the setter accepts null, which the getter
     * then returns as it is.
     */
    private static Boolean resendInProgress = false;

    private SessionFlags() {
    }

    public static void setValidateDialogShown(boolean value) {
        validateDialogShown = value;
    }

    public static boolean isValidateDialogShown() {
        return validateDialogShown;
    }

    public static void setConsentDialogShown(boolean value) {
        consentDialogShown = value;
    }

    public static boolean isConsentDialogShown() {
        return consentDialogShown;
    }

    public static Boolean isResendInProgress() {
        return resendInProgress;
    }

    public static void setResendInProgress(Boolean value) {
        resendInProgress = value;
    }
}
