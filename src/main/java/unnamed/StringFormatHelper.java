package unnamed;

/** Holder of String formatting, used as String.format's companion; one shared instance. */
public final class StringFormatHelper {
    public static final StringFormatHelper instance = new StringFormatHelper();

    private StringFormatHelper() {
    }
}
