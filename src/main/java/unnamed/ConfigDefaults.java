package unnamed;

/**
 * The shared default configuration that ConfigHolderHelper reads.
 */
public final class ConfigDefaults {
    public static final ConfigDefaults DEFAULT = new ConfigDefaults();

    private ConfigDefaults() {
    }
}
