package unnamed;

/**
 * The state of a computation that completed with an exception; handled tells whether the
 * exception was already dealt with.
 */
public class StandaloneSubscriber {
    public final Throwable cause;
    public final boolean handled;

    public StandaloneSubscriber(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
