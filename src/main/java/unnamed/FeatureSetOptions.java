package unnamed;

/**
 * The feature that FeatureFlag asks the registry about.
 */
public final class FeatureSetOptions {
}
