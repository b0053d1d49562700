/*
 * Runnable that computes a value from the component, stores it in the shared AtomicReference, then
 * notifies on that reference so that a thread waiting on it can read the result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable
{
    public final AppComponent component;
    public final AtomicReference resultRef;

    public ResultWaiter(final AppComponent component, final AtomicReference resultRef)
    {
        this.component = component;
        this.resultRef = resultRef;
    }

    @Override
    public final void run() {
        // notify() requires holding the reference's monitor; without it,
        // IllegalMonitorStateException is thrown.
        synchronized (this.resultRef) {
            try {
                this.resultRef.set(this.component.a.z().w(this.component.a.b().p(), Options.L));
            } finally {
                // Wake the thread waiting on the reference, even if the lookup failed.
                this.resultRef.notify();
            }

        }
    }
}
