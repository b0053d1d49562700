/*
 * Counts the items an upstream source emits and delivers the total as a single success value once
 * the source completes; an upstream error is passed on instead and the count is dropped.
 * CountObserver holds the running count, and fuseToObservable offers the same operation as an
 * Observable.
 */
package unnamed;

public final class CountSingle extends Single implements FuseToObservable {

    public final FallbackSource source;

    public static final class CountObserver implements Observer, Disposable {
        public final SingleObserver downstream;

        public long count;

        public Disposable upstream;

        public CountObserver(SingleObserver actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            // The long total is boxed to Long when passed to onSuccess, so an empty source yields
            // 0.
            count++;
        }

        @Override
        public void onError(Throwable e) {
            // Terminal events swap in DISPOSED, so a later dispose does not reach the finished
            // upstream.
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(count);
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }
    }

    public CountSingle(FallbackSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver t) {
        source.subscribe(new CountObserver(t));
    }

    @Override
    public Observable fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableCount(source));
    }
}
