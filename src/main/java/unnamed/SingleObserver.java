package unnamed;

/**
 * Receives the result of a Single: its Disposable, then one value or an error.
 */
public interface SingleObserver {
    void onSubscribe(Disposable disposable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
