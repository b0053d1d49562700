package unnamed;

/**
 * A handler invoked with one argument (a cause, a completion) that gives a result.
 */
public interface CancelHandler {
    Object invoke(Object arg);
}
