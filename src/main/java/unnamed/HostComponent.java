package unnamed;

/**
 * Supplies one instance on get().
 */
public interface HostComponent {
    Object get();
}
