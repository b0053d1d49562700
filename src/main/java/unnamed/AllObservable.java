/*
 * Answers whether every upstream item passes the predicate, as one boolean followed by completion.
 * subscribeActual wraps each downstream observer in an AllObserver. The first item that fails the
 * test disposes upstream and emits false, while an upstream completion with no failure emits true,
 * so an empty source yields true. The done flag lets at most one result or error reach downstream.
 */
package unnamed;

public final class AllObservable extends AbstractObservableWithUpstream {

    public final Predicate predicate;

    public AllObservable(FallbackSource source, Predicate predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer t) {
        source.subscribe(new AllObserver(t, predicate));
    }

    public static final class AllObserver implements Observer, Disposable {
        public final Observer downstream;

        public final Predicate predicate;

        public Disposable upstream;

        public boolean done;

        public AllObserver(Observer actual, Predicate predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first upstream Disposable is kept; downstream receives this observer so
            // that its dispose reaches upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onNext(false);
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            // A terminal event that arrives after the result was sent goes to the global error
            // handler instead of downstream.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onNext(true);
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
