package unnamed;

/**
 * Receives the signals of an observable: its Disposable, then items, then an error or completion.
 */
public interface Observer {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
