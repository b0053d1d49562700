/*
 * Process-wide singleton giving static access to a FeatureFlagsHolder obtained from a
 * HostComponent provider wrapped around a DefaultFeatureFlags; prepare and isEnabled each obtain
 * the holder through get.
 */
package unnamed;

public final class FeatureFlags implements HostComponent {
    public static final FeatureFlags INSTANCE;
    public final HostComponent provider;

    static {
        INSTANCE = new FeatureFlags();
    }

    public FeatureFlags() {
        HostComponent component = HostComponents.ofInstance(new DefaultFeatureFlags());
        provider = HostComponents.wrap(component);
    }

    public static boolean prepare() {
        INSTANCE.get().prepare();
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final FeatureFlagsHolder get() {
        return (FeatureFlagsHolder) provider.get();
    }
}
