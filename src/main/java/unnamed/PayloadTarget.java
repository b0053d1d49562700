package unnamed;

/**
 * Receives the payload a CallbackRunner delivers.
 */
public interface PayloadTarget {
    void deliver(Object payload);
}
