package unnamed;

/**
 * Makes suppliers: one that always gives the same instance, and one that asks its delegate once.
 */
public final class SupplierFactory {
    private SupplierFactory() {
    }

    public static HostComponent ofInstance(Object instance) {
        return new ConstantSupplier(instance);
    }

    public static HostComponent memoize(HostComponent delegate) {
        return delegate instanceof MemoizingSupplier ? delegate : new MemoizingSupplier(delegate);
    }
}
