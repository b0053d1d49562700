/*
 * Forwards task events to a listener on an executor. cancel clears the listener under the lock,
 * and dispatch checks it under the same lock before handing a DispatchRunnable to the executor.
 * The check and the hand-off are separate steps, so a cancel can land between them. The static
 * accessors return a dispatcher's listener and lock.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Dispatches task events to a listener on an executor.
 */
public final class ListenerDispatcher implements Dispatcher {

    public final Object lock = new Object();
    public final Executor executor;
    public TaskListener listener;

    public ListenerDispatcher(Executor executor, TaskListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static TaskListener getListener(ListenerDispatcher dispatcher) {
        return dispatcher.listener;
    }

    public static Object getLock(ListenerDispatcher dispatcher) {
        return dispatcher.lock;
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void dispatch(final Task task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        executor.execute(new DispatchRunnable(this, task));
    }
}
