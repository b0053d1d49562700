/*
 * Reads whether FeatureSetOptions is enabled once at construction, then always returns that cached
 * value.
 */
package unnamed;

public class FeatureFlag {
    public final boolean enabled;

    public FeatureFlag(FeatureRegistry registry) {
        this.enabled = registry.isEnabled(FeatureSetOptions.class);
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
