package unnamed;

/**
 * The customer consent dialog's flags, under the names the create-enquiry form uses. Submit and
 * retry are the ones SharedState keeps for the consent dialog; close is kept here.
 */
public final class ConsentPrefs {
    private static Boolean closeEnabled = false;

    private ConsentPrefs() {
    }

    public static Boolean getSubmitEnabled() {
        return SharedState.submitEnabled;
    }

    public static void setSubmitEnabled(Boolean value) {
        SharedState.submitEnabled = value;
    }

    public static Boolean getRetryEnabled() {
        return SharedState.retryEnabled;
    }

    public static void setRetryEnabled(Boolean value) {
        SharedState.retryEnabled = value;
    }

    /** Reset together with the submit flag when the consent dialog opens. */
    public static void setNetcorePush(Boolean value) {
        setSubmitEnabled(value);
    }

    /** Reset together with the retry flag when the consent dialog opens. */
    public static void setCustgenAuto(Boolean value) {
        setRetryEnabled(value);
    }

    public static Boolean getCloseEnabled() {
        return closeEnabled;
    }

    public static void setCloseEnabled(Boolean value) {
        closeEnabled = value;
    }
}
