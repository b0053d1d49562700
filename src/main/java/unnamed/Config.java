package unnamed;

/**
 * A configuration that a ConfigProvider supplies; the default provider builds an empty one.
 */
public final class Config {
    public static final class Builder {
        public Config build() {
            return new Config();
        }
    }
}
