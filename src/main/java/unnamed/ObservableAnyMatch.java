/*
 * Reports to a single-value observer whether any upstream item passes the predicate: true on the
 * first match, false if upstream completes without one. AnyMatchObserver sits between source and
 * downstream. Its done flag ends the stream after the first match, error or completion, so later
 * signals are dropped or sent to the global error hook.
 */
package unnamed;

public final class ObservableAnyMatch extends BaseSingle implements FusesToObservable {
    public final ObservableSource source;
    public final ValuePredicate predicate;

    public ObservableAnyMatch(ObservableSource source, ValuePredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * Gives an Observable form of the same check by wrapping source and predicate in
     * AnyMatchObservable, passed through the assembly hook.
     */
    @Override
    public BaseObservable fuseToObservable() {
        return PluginHooks.onAssembly(new AnyMatchObservable(source, predicate));
    }

    @Override
    public void subscribeActual(SingleValueObserver observer) {
        source.subscribe(new AnyMatchObserver(observer, predicate));
    }

    public static final class AnyMatchObserver implements StreamObserver, DisposableHandle {
        public final SingleValueObserver downstream;
        public final ValuePredicate predicate;
        public DisposableHandle upstream;
        public boolean done;

        public AnyMatchObserver(SingleValueObserver downstream, ValuePredicate predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            // Only when validate accepts d is it stored and this observer handed downstream as the
            // cancellation handle.
            if (DisposableChecks.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            if (done) {
                return;
            }
            boolean matched;
            try {
                matched = predicate.test(t);
            } catch (Throwable ex) {
                ErrorUtils.throwIfFatal(ex);
                // A throwing predicate cancels upstream before the error goes downstream, so no
                // further items arrive.
                upstream.dispose();
                onError(ex);
                return;
            }
            if (matched) {
                // Marking done before disposing keeps a late item or completion from giving
                // downstream a second result.
                done = true;
                upstream.dispose();
                downstream.onSuccess(true);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // Downstream already has its one result, so a late error goes to the global hook
                // instead.
                PluginHooks.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onSuccess(false);
            }
        }
    }
}
