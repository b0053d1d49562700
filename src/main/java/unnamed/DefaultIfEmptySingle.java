/*
 * Turns a source expected to emit at most one item into a Single. The one item succeeds, an empty
 * source yields defaultValue, and a second item is an error. DefaultIfEmptySubscriber holds the
 * item until onComplete and keeps a done flag, so only the first terminal outcome reaches the
 * SingleObserver.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class DefaultIfEmptySingle extends Single {

    public final Object defaultValue;
    public final FallbackSource source;

    public DefaultIfEmptySingle(FallbackSource source, Object defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        source.subscribe(new DefaultIfEmptySubscriber(observer, defaultValue));
    }

    public static final class DefaultIfEmptySubscriber implements Observer, Disposable {

        public final Object defaultValue;
        public final SingleObserver downstream;
        public Disposable upstream;
        public Object value;
        public boolean done;

        public DefaultIfEmptySubscriber(SingleObserver observer, Object defaultValue) {
            this.downstream = observer;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            Object v = value;
            value = null;
            // Example: no items with defaultValue "x" succeeds with "x"; no items with a null
            // default fails with NoSuchElementException.
            if (v == null) {
                v = defaultValue;
            }
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // An error arriving after a terminal signal cannot go downstream, so it is handed
                // to RxJavaPlugins.onError.
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onNext(Object value) {
            if (done) {
                return;
            }
            // A second item is detected by value already being non-null; the upstream is disposed
            // so it stops sending, and the error ends the Single.
            if (this.value != null) {
                done = true;
                upstream.dispose();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            this.value = value;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
