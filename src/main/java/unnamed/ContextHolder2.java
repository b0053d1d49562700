/*
 * Keeps the current Context and pushes each new one to all registered listeners; a listener added
 * while a context is set is called with it at once. clear() drops the context without notifying
 * anyone.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder2 {
    /**
     * Copy-on-write lets setContext iterate while listeners are added, and adding the same
     * listener twice keeps one entry.
     */
    public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();
    public volatile Context context;

    public void addListener(ContextListener listener) {
        if (context != null) {
            listener.onContextChanged(context);
        }
        listeners.add(listener);
    }

    public void clear() {
        context = null;
    }

    public void setContext(Context ctx) {
        context = ctx;
        for (ContextListener listener : listeners) {
            listener.onContextChanged(ctx);
        }
    }
}
