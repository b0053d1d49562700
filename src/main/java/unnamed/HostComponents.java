package unnamed;

/**
 * Makes HostComponents (FeatureFlags): one that always gives the same object, and one that asks
 * another once and then keeps its answer.
 */
public final class HostComponents {
    private HostComponents() {
    }

    public static HostComponent ofInstance(final Object instance) {
        return () -> instance;
    }

    public static HostComponent wrap(final HostComponent component) {
        return new HostComponent() {
            private volatile Object value;

            @Override
            public Object get() {
                Object result = value;
                if (result == null) {
                    synchronized (this) {
                        result = value;
                        if (result == null) {
                            value = result = component.get();
                        }
                    }
                }
                return result;
            }
        };
    }
}
