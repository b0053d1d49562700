package unnamed;

/**
 * A provider of values; IndexedProvider gives one for each index.
 */
public interface ValueProvider {
}
