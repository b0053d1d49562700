/*
 * Serializes emissions to one downstream Observer using the wip counter inherited from WipCounter.
 * A caller that moves wip from 0 to 1 delivers its value directly through accept; other callers
 * put their value on the queue and increment wip, and only the caller that found wip at 0 runs
 * DrainLoops.drain. The done, cancelled and error fields are the state that the drain loop reads
 * through QueueDrain.
 */
package unnamed;

/**
 * Provides a common base for implementing serial-draining through queueing
 * and emitting values.
 */
public abstract class SerialDrainSubscriber extends WipCounter implements Observer, QueueDrain {

    public final Observer downstream;

    public final DrainQueue queue;

    public volatile boolean done;
    public volatile boolean cancelled;

    public Throwable error;

    /**
     * Construct a emitter by wrapping the given downstream and using the
     * received queue for managing requests.
     *
     * @param actual the downstream subscriber
     * @param queue  the queue holding available values from upstream
     */
    public SerialDrainSubscriber(final Observer actual, final DrainQueue queue) {
        this.downstream = actual;
        this.queue = queue;
    }

    @Override
    public final int leave(int m) {
        // m is usually negative; the result is the work still missing, and 0 means the caller may
        // stop.
        return wip.addAndGet(m);
    }

    @Override
    public void accept(final Observer a, final Object v) {
        // subclasses may override
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isDone() {
        return done;
    }

    @Override
    public final Throwable getError() {
        return error;
    }

    public final boolean enter() {
        // Returns true only for the caller that raised wip from 0, which then owns the drain.
        return wip.getAndIncrement() == 0;
    }

    public final boolean tryEnter() {
        // Reading first skips the compareAndSet when another caller is already in.
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    public final void offerAndDrain(Object value, boolean delayError, Disposable dispose) {
        final Observer a = downstream;
        final DrainQueue q = queue;

        // Example: wip 0 goes to 1, the value is accepted, and leave(-1) returns 0, so it returns.
        // If another thread queued a value meanwhile, wip was 2 and leave returns 1, so this
        // thread drains.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            accept(a, value);
            if (leave(-1) == 0) {
                return;
            }
        } else {
            q.offer(value);
            if (!enter()) {
                return;
            }
        }
        DrainLoops.drain(q, a, delayError, dispose, this);
    }

    public final void emitAndDrain(Object value, boolean delayError, Disposable dispose) {
        final Observer a = downstream;
        final DrainQueue q = queue;

        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            // A non-empty queue means older values are waiting, so this value is queued behind
            // them to keep order, then drained.
            if (q.isEmpty()) {
                accept(a, value);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                q.offer(value);
            }
        } else {
            q.offer(value);
            if (!enter()) {
                return;
            }
        }
        DrainLoops.drain(q, a, delayError, dispose, this);
    }
}
