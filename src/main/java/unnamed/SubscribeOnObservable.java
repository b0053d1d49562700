package unnamed;

public final class SubscribeOnObservable extends ObservableBase {
    public final SubscribeHandler consumer;
    public final LifecycleAction mapper;

    public SubscribeOnObservable(UpstreamSource source, SubscribeHandler consumer, LifecycleAction mapper) {
        super(source);
        this.consumer = consumer;
        this.mapper = mapper;
    }

    /**
     * Every subscription wraps the observer with the consumer and mapper before subscribing
     * upstream.
     */
    @Override
    public void subscribeActual(DownstreamObserver observer) {
        this.source.subscribe(new CallbackObserver(observer, this.consumer, this.mapper));
    }
}
