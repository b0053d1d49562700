package unnamed;

/**
 * Set of values a ConfigSource supplies.
 */
public interface ConfigValues {
}
