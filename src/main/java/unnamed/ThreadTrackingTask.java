package unnamed;

/**
 * A {@link Runnable} that records the {@link Thread} it is running on while the wrapped task runs.
 */
public final class ThreadTrackingTask extends RunnableReference implements Runnable {
    public ThreadTrackingTask(Runnable actual) {
        super(actual);
    }

    @Override
    public void run() {
        // Records the current thread so it can be read while the task runs.
        runner = Thread.currentThread();
        try {
            runnable.run();
            runner = null;
        } catch (Throwable ex) {
            // On failure the task is marked TERMINATED and the error goes to ErrorHooks instead of
            // propagating. Normal completion does not mark it.
            runner = null;
            lazySet(RunnableReference.TERMINATED);
            RxJavaPlugins.onError(ex);
        }
    }
}
