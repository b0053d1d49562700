package unnamed;

/**
 * The state a drain loop reads: cancelled/done flags, the error, the missed count, and how a value
 * is handed to the observer.
 */
public interface QueueDrain {
    boolean isCancelled();

    boolean isDone();

    Throwable getError();

    int leave(int m);

    void accept(Observer observer, Object value);
}
