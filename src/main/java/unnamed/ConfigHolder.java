package unnamed;

/**
 * Holder of a configuration (ConfigHolderHelper).
 */
public interface ConfigHolder {
}
