package unnamed;

/**
 * A loaded resource: its value, its size and type, and the work that delivers it.
 */
public interface Resource<Z> {
    Z get();

    void clear();

    int size();

    Class getType();

    void execute();
}
