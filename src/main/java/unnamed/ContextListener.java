package unnamed;

import android.content.Context;

/**
 * Told when ContextHolder2's context is set.
 */
public interface ContextListener {
    void onContextChanged(Context context);
}
