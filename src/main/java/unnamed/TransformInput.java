package unnamed;

/**
 * Input of DataTransformer.transform.
 */
public interface TransformInput {
}
