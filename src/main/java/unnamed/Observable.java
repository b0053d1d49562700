package unnamed;

/**
 * An observable source; subscribe hands the observer to subscribeActual.
 */
public abstract class Observable implements ObservableSource {
    @Override
    public final void subscribe(Observer observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(Observer observer);
}
