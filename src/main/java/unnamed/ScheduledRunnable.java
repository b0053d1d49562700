/*
 * Wraps a Runnable for an executor so that it can be disposed from any thread. Three atomic slots
 * hold the owning container, the executor's Future and the running thread. run, dispose and
 * setFuture race on these slots through compare-and-set loops and marker objects, and the first to
 * claim a slot decides the outcome. setFuture runs after submission and cancels the future itself
 * if dispose came first.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ScheduledRunnable extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {

    public static final Object PARENT_DISPOSED = new Object();

    public static final Object SYNC_DISPOSED = new Object();

    public static final Object ASYNC_DISPOSED = new Object();

    public static final Object DONE = new Object();

    static final int PARENT_INDEX = 0;

    static final int FUTURE_INDEX = 1;

    static final int THREAD_INDEX = 2;

    public final Runnable delegate;

    public ScheduledRunnable(Runnable delegate, DisposableContainer parent) {
        super(3);
        this.delegate = delegate;
        this.lazySet(PARENT_INDEX, parent);
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        // Recording the running thread lets a dispose called from inside the task cancel without
        // interrupting its own thread.
        lazySet(THREAD_INDEX, Thread.currentThread());
        try {
            try {
                delegate.run();
            } catch (Throwable e) {
                RxJavaPlugins.onError(e);
            }
        } finally {
            lazySet(THREAD_INDEX, null);
            Object o = get(PARENT_INDEX);

            // Once the task ends, the parent slot becomes DONE and the task leaves its container,
            // unless dispose has already claimed the slot.
            if (o != PARENT_DISPOSED && compareAndSet(PARENT_INDEX, o, DONE)) {
                if (o != null) {
                    ((DisposableContainer)o).delete(this);
                }
            }

            for (;;) {
                o = get(FUTURE_INDEX);
                // A disposed marker already in the slot is kept; otherwise DONE is written, so a
                // late setFuture returns without storing anything.
                if (o == SYNC_DISPOSED || o == ASYNC_DISPOSED || compareAndSet(FUTURE_INDEX, o, DONE)) {
                    break;
                }
            }
        }
    }

    @Override
    public void dispose() {
        for (;;) {
            Object o = get(FUTURE_INDEX);
            if (o == DONE || o == SYNC_DISPOSED || o == ASYNC_DISPOSED) {
                break;
            }
            // From another thread, the future is cancelled with interruption and marked
            // ASYNC_DISPOSED; from the task's own thread, it is cancelled without interruption and
            // marked SYNC_DISPOSED.
            boolean mayInterruptIfRunning = get(THREAD_INDEX) != Thread.currentThread();

            if (compareAndSet(FUTURE_INDEX, o, mayInterruptIfRunning ? ASYNC_DISPOSED : SYNC_DISPOSED)) {
                if (o != null) {
                    ((Future<?>)o).cancel(mayInterruptIfRunning);
                }
                break;
            }
        }

        for (;;) {
            Object o = get(PARENT_INDEX);
            // A null parent means there is no container to leave.
            if (o == DONE || o == PARENT_DISPOSED || o == null) {
                return;
            }
            if (compareAndSet(PARENT_INDEX, o, PARENT_DISPOSED)) {
                ((DisposableContainer)o).delete(this);
                return;
            }
        }
    }

    public void setFuture(Future<?> future) {
        for (;;) {
            Object o = get(FUTURE_INDEX);
            if (o == DONE) {
                return;
            }
            // Dispose came first, and the marker it left tells which interrupt flag to cancel
            // with.
            if (o == SYNC_DISPOSED) {
                future.cancel(false);
                return;
            }
            if (o == ASYNC_DISPOSED) {
                future.cancel(true);
                return;
            }
            if (compareAndSet(FUTURE_INDEX, o, future)) {
                return;
            }
        }
    }
}
