package unnamed;

/**
 * Tells which feature classes are enabled.
 */
public interface FeatureRegistry {
    boolean isEnabled(Class feature);
}
