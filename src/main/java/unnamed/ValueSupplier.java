package unnamed;

/**
 * Supplies a value on get().
 */
public interface ValueSupplier {
    Object get();
}
