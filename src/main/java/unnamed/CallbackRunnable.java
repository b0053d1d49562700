/*
 * Deferred fetch call: each run() looks up the service through appComponent.host and hands it the
 * caller's AtomicReference, a null argument and the two stored strings.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackRunnable implements Runnable {
    public final AtomicReference reference;
    public final String first;
    public final String second;
    public final AppComponent appComponent;

    /**
     * The third parameter is not stored, so it never reaches fetchInto.
     */
    public CallbackRunnable(AppComponent appComponent, AtomicReference reference, String unused, String first, String second) {
        this.appComponent = appComponent;
        this.reference = reference;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.appComponent.host.getService().fetchInto(this.reference, null, this.first, this.second);
    }
}
