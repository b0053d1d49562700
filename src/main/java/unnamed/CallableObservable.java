/*
 * Defers picking the source until subscription: each subscriber makes a fresh callable.call() and
 * is subscribed to the ObservableSource it returns, or gets the error if the call throws or
 * returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableObservable extends Observable {

    public final Callable callable;

    public CallableObservable(Callable callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(Observer observer) {
        ObservableSource source;

        try {
            source = (ObservableSource) ValueUtils.requireNonNull(callable.call(), "null ObservableSource supplied");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            Disposables.error(ex, observer);
            return;
        }

        source.subscribe(observer);
    }
}
