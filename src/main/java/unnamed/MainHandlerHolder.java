/*
 * Lazily creates one Handler on the main looper using double-checked locking. The volatile read
 * skips the lock once the handler is set. The recheck inside the lock stops two racing threads
 * from each creating one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandlerHolder {
    public static volatile Handler mainHandler;
    
    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        
        synchronized (MainHandlerHolder.class) {
            if (mainHandler == null) {
                mainHandler = LooperHandlerFactory.create(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }
}
