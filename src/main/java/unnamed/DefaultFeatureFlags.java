package unnamed;

/** The flags as shipped, none set from outside: nothing to prepare, the feature off. */
public final class DefaultFeatureFlags implements FeatureFlagsHolder {
    @Override
    public void prepare() {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
