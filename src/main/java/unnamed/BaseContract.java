package unnamed;

/**
 * Receiver of a stream's signals; ApiServiceContract names it under its own type.
 */
public interface BaseContract {
    void onSubscribe(Subscription subscription);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
