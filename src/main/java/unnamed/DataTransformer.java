package unnamed;

/**
 * Interface for data transformation operations
 */
public interface DataTransformer {
    /**
     * Turns one TransformInput into one TransformResult; implementations decide the mapping.
     */
    TransformResult transform(TransformInput input);
}
