/*
 * Operator that passes on only the last item of its upstream. The inner observer overwrites latest
 * on each onNext. On completion it emits that value if one arrived and then onComplete, so an
 * empty source yields just onComplete. An error discards the stored value and is forwarded, and
 * the observer itself is handed downstream as the Disposable.
 */
package unnamed;

public final class LastItemObservable extends AbstractObservableWithUpstream {

    public LastItemObservable(ObservableSource source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer downstream) {
        this.source.subscribe(new LastItemObserver(downstream));
    }

    public static final class LastItemObserver implements Observer, Disposable {
        public final Observer downstream;
        public Object latest;
        public Disposable upstream;

        public LastItemObserver(Observer downstream2) {
            this.downstream = downstream2;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // A second onSubscribe is rejected by validate, and the first upstream is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            this.latest = t;
        }

        @Override
        public void onError(Throwable t) {
            this.latest = null;
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            emitLatest();
        }

        @Override
        public void dispose() {
            this.latest = null;
            this.upstream.dispose();
        }

        public void emitLatest() {
            Object localLatest = this.latest;
            if (localLatest != null) {
                this.latest = null;
                this.downstream.onNext(localLatest);
            }
            this.downstream.onComplete();
        }
    }
}
