/*
 * subscribeActual wraps each observer in a fresh CountObserver, so each subscription keeps its own
 * count. CountObserver hands itself downstream as the Disposable and counts items without
 * forwarding them. On completion it emits the total and then completes, while errors pass straight
 * through with no count.
 */
package unnamed;

/**
 * Emits the number of upstream items as one long, then completes.
 */
public final class ObservableCount extends AbstractObservableWithUpstream {

    public ObservableCount(ObservableSource source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer observer) {
        source.subscribe(new CountObserver(observer));
    }

    public static final class CountObserver implements Observer, Disposable {
        public final Observer downstream;
        public Disposable upstream;
        public long count;

        public CountObserver(Observer downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Downstream receives this observer, not d, so its dispose calls go through
                // dispose below.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            // Items are dropped and only counted in a long.
            count++;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // The count is boxed as a Long. Three items followed by completion give 3, and an
            // empty source gives 0.
            downstream.onNext(count);
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
