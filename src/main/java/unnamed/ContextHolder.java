/*
 * Subclasses supply an Android Context and a HostComponent through these abstract getters.
 */
package unnamed;

import android.content.Context;

public abstract class ContextHolder {
    public abstract Context getContext();
    public abstract HostComponent getHost();
}
