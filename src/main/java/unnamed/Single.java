package unnamed;

/**
 * A source of one value or an error; subscribe hands the observer to subscribeActual.
 */
public abstract class Single {
    public final void subscribe(SingleObserver observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(SingleObserver observer);
}
