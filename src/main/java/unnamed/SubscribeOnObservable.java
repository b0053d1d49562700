package unnamed;

/**
 * On each subscription, wraps the downstream observer in a CallbackObserver carrying the consumer
 * and lifecycle action, then subscribes that wrapper upstream.
 */
public final class SubscribeOnObservable extends AbstractObservableWithUpstream {
    public final SubscribeHandler consumer;
    public final LifecycleAction mapper;

    public SubscribeOnObservable(ObservableSource source, SubscribeHandler consumer, LifecycleAction mapper) {
        super(source);
        this.consumer = consumer;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer observer) {
        this.source.subscribe(new CallbackObserver(observer, this.consumer, this.mapper));
    }
}
