package unnamed;

/**
 * The queue of values waiting for a drain loop.
 */
public interface DrainQueue {
    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();
}
