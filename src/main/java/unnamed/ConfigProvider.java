package unnamed;

/**
 * Supplies a priority and a configuration.
 */
public interface ConfigProvider {
    int getPriority();

    Config getConfig();

    /**
     * Default provider with priority 0 and a configuration built from a fresh builder.
     */
    final class DefaultConfigProvider implements ConfigProvider {
        /**
         * Built once per provider instance, so every getConfig call on it returns the same object.
         */
        public final Config config = new Config.Builder().build();

        @Override
        public int getPriority() {
            return 0;
        }

        @Override
        public Config getConfig() {
            return config;
        }
    }
}
