package unnamed;

/**
 * Result of a camera session call that completes later.
 */
public interface FutureResult {
}
