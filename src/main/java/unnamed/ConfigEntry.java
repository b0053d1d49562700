package unnamed;

/**
 * One entry of a configuration.
 */
public interface ConfigEntry {
}
