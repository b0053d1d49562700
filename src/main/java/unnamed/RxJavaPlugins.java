package unnamed;

/**
 * Where errors that can't go downstream end up.
 */
public final class RxJavaPlugins {
    /**
     * Prints the error and hands it to the current thread's uncaught exception handler.
     */
    public static void onError(Throwable error) {
        error.printStackTrace();
        Thread current = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = current.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(current, error);
        }
    }

    /**
     * Hands back the assembled observable as it is.
     */
    public static Observable onAssembly(Observable source) {
        return source;
    }
}
