package unnamed;

/**
 * Result of DataTransformer.transform.
 */
public interface TransformResult {
}
