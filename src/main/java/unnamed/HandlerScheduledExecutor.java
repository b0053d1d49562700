/*
 * Adapts an Android Handler to ScheduledExecutorService: every task becomes a message on the
 * handler's queue, so tasks run one at a time on its looper thread in the order they fall due.
 * One-shot delays go through postAtTime on the uptime clock and return a HandlerFuture, which the
 * handler itself runs. Repeating schedules and shutdown throw UnsupportedOperationException.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A scheduled executor that runs its tasks on the thread of a Handler (MainThreadExecutor,
 * ThreadPools.handlerScheduler). The handler's looper outlives it, so it can't be shut down.
 */
public final class HandlerScheduledExecutor extends AbstractExecutorService implements ScheduledExecutorService {
    public final Handler handler;

    public HandlerScheduledExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // post returns false when the looper is quitting; that case becomes a
        // RejectedExecutionException instead of a silently dropped task.
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // The Runnable is wrapped so that its future completes with null.
        return schedule(Executors.callable(command), delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        // Due time on the uptime clock that postAtTime uses. toMillis truncates, so a delay of 2
        // seconds at uptime 10000 gives 12000, while a delay of 900 microseconds gives 10000 and
        // the task is due at once.
        long at = SystemClock.uptimeMillis() + unit.toMillis(delay);
        // The future itself is what gets posted: when the handler runs it, FutureTask.run calls
        // the callable and stores its result or exception.
        HandlerFuture<V> future = new HandlerFuture<>(callable, at);
        if (!handler.postAtTime(future, at)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
        return future;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException("repeating tasks are not supported on a handler");
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException("repeating tasks are not supported on a handler");
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException("a handler executor can't be shut down");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException("a handler executor can't be shut down");
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException("a handler executor can't be shut down");
    }

    /** A task posted for a given uptime; cancelling it also takes it off the handler. */
    final class HandlerFuture<V> extends FutureTask<V> implements ScheduledFuture<V> {
        final long at;

        HandlerFuture(Callable<V> callable, long at) {
            super(callable);
            this.at = at;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Taken off the queue first so that a task not yet run never runs; super.cancel then
            // marks it cancelled, and returns false if it had already finished.
            handler.removeCallbacks(this);
            return super.cancel(mayInterruptIfRunning);
        }

        @Override
        public long getDelay(TimeUnit unit) {
            // Remaining time, negative once the task is due: with at 12000 and uptime 11500 it is
            // 500 ms.
            return unit.convert(at - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }
    }
}
