package unnamed;

/**
 * A source of items with backpressure; subscribe hands the subscriber to subscribeActual.
 */
public abstract class FlowableSource {
    public final void subscribe(BaseContract subscriber) {
        subscribeActual(subscriber);
    }

    public abstract void subscribeActual(BaseContract subscriber);
}
