package unnamed;

/**
 * Host of a callback (BundleHolder implements its Callback).
 */
public abstract class CallbackHost {
    public interface Callback {
    }
}
