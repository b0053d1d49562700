package unnamed;

/**
 * Ends an observer at once: an empty Disposable first, then the error.
 */
public final class Disposables {
    public static void error(Throwable error, Observer observer) {
        observer.onSubscribe(DisposableHelper.DISPOSED);
        observer.onError(error);
    }
}
