/*
 * Sits between an upstream source and a downstream observer and uses the upstream field as its
 * state. Once that field holds DisposableHelper.DISPOSED, a later onError goes to RxJavaPlugins,
 * while a later onComplete or dispose does nothing. So the downstream gets at most one terminal
 * event.
 */
package unnamed;

/**
 * Hands the events on to the downstream observer, calling onSubscribe when the upstream subscribes
 * and onDispose when the subscription is disposed. A failing onSubscribe disposes the upstream and
 * ends the downstream with the error.
 */
public final class CallbackObserver implements Observer, Disposable {
    public final Observer downstream;
    public final SubscribeHandler onSubscribe;
    public final LifecycleAction onDispose;
    public Disposable upstream;

    public CallbackObserver(Observer downstream, SubscribeHandler onSubscribe, LifecycleAction onDispose) {
        this.downstream = downstream;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        try {
            onSubscribe.accept(disposable);
        } catch (Throwable e) {
            disposable.dispose();
            upstream = DisposableHelper.DISPOSED;
            downstream.onSubscribe(DisposableHelper.DISPOSED);
            downstream.onError(e);
            return;
        }
        // validate turns down a second disposable while one is already stored, so only the first
        // subscription is kept and passed on as this wrapper.
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        // Values are forwarded without checking the disposed state.
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(error);
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        // The current upstream is read before it is overwritten so it can still be disposed.
        // onDispose runs first, and a failure there is reported to RxJavaPlugins instead of
        // thrown, so current.dispose() still runs.
        Disposable current = upstream;
        if (current != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            try {
                onDispose.run();
            } catch (Throwable e) {
                RxJavaPlugins.onError(e);
            }
            current.dispose();
        }
    }
}
