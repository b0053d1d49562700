package unnamed;

/**
 * Supplies one instance on get(); the same contract as HostComponent, under the name
 * ConstantSupplier uses.
 */
public interface Supplier extends HostComponent {
    Object get();
}
