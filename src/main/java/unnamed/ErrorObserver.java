/*
 * An Item that is also a CancelHandler and must handle a Throwable.
 */
package unnamed;

public abstract class ErrorObserver extends Item implements CancelHandler {

    public abstract void handleError(Throwable throwable);

}
