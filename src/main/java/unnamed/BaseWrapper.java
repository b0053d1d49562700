package unnamed;

/**
 * Holds the instance a subclass wraps; BaseComponent hands it null.
 */
public abstract class BaseWrapper {
    public final Object wrapped;

    protected BaseWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
