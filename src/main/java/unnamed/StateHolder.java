package unnamed;

/**
 * Holds the state that an IndexedConfig belongs to.
 */
public interface StateHolder {
}
