/*
 * Process-wide holder for a single SettingsConfig that moves only to configs of higher priority,
 * except that passing null resets it to the built-in default.
 */
package unnamed;

public final class SettingsHolder {
    public static final SettingsConfig defaultConfig = new SettingsConfig(0, false, false, 0, 0);
    public static SettingsHolder instance;
    public SettingsConfig config;

    /**
     * Lazily creates the one instance; the static synchronized method and the inner block lock the
     * same class monitor.
     */
    public static synchronized SettingsHolder getInstance() {
        SettingsHolder settingsHolder;
        synchronized (SettingsHolder.class) {
            if (instance == null) {
                instance = new SettingsHolder();
            }
            settingsHolder = instance;
        }
        return settingsHolder;
    }

    public SettingsConfig getConfig() {
        return this.config;
    }

    public final synchronized void updateConfig(SettingsConfig newConfig) {
        if (newConfig == null) {
            this.config = defaultConfig;
            return;
        }

        SettingsConfig current = this.config;
        // Equal priority is rejected: with a current priority of 2, a new config of priority 2 is
        // ignored while priority 3 replaces it. An empty holder accepts any config.
        if (current != null && current.getPriority() >= newConfig.getPriority()) {
            return;
        }

        this.config = newConfig;
    }
}
