package unnamed;

/**
 * Checks on disposables; DISPOSED marks a disposed slot.
 */
public final class DisposableHelper {
    public static final Disposable DISPOSED = new Disposable() {
        @Override
        public void dispose() {
        }
    };

    /**
     * True when next may be taken as the upstream: it is not null and none was set before. A
     * second one is disposed and reported.
     */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            RxJavaPlugins.onError(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
