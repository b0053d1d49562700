package unnamed;

/** The flags FeatureFlags reads. */
public interface FeatureFlagsHolder {
    void prepare();

    boolean isEnabled();
}
