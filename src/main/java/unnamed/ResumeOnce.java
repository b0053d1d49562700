/*
 * A subscriber built with a cancellation cause, which defaults to a CancellationException naming
 * the continuation when none is given. tryResume atomically moves _resumed from 0 to 1, so it
 * returns true only for the first caller.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnce extends StandaloneSubscriber {
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeOnce.class, "_resumed");
    // Looked up by name through resumedUpdater.
    private volatile int _resumed = 0;

    public ResumeOnce(Continuation continuation, Throwable th, boolean z) {
        super(th == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : th, z);
    }

    public final boolean tryResume() {
        return resumedUpdater.compareAndSet(this, 0, 1);
    }
}
