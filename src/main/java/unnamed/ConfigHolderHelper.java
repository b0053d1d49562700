package unnamed;

public final class ConfigHolderHelper {

    /**
     * Keeps no state. Reading ConfigDefaults.DEFAULT initializes that class if that has not
     * happened yet.
     */
    public ConfigHolderHelper(final ConfigHolder configHolder) {
        // The shared default is only read here; the value is not kept.
        Object defaultConfig = ConfigDefaults.DEFAULT;
    }
}
