/*
 * Lazily builds one process-wide ScheduledExecutorService that posts work through a Handler on the
 * main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public abstract class MainThreadExecutor {
    public static volatile ScheduledExecutorService executor;

    public static ScheduledExecutorService getExecutor() {
        if (executor != null) {
            return executor;
        }
        // The second check under the class lock stops two racing threads from each creating an
        // executor; volatile makes the published one visible.
        synchronized (MainThreadExecutor.class) {
            if (executor == null) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                executor = new HandlerScheduledExecutor(mainHandler);
            }
        }
        return executor;
    }
}
