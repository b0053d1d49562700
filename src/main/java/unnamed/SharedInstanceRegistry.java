/*
 * Class-wide registry backed by a ClassKeyMap, and both static methods hold the class lock.
 * getInstance consults LoadGuard first, then reads the map under the lock and relaxes StrictMode
 * disk-read checks for its body.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

import java.util.Iterator;
import java.util.Map;

public abstract class SharedInstanceRegistry implements Resolver {

    public static final Map INSTANCES = new ClassKeyMap();

    public static SharedInstanceRegistry getInstance(Context context, String str) {
        if (LoadGuard.isBlocked()) {
            throw null;
        }
        synchronized (SharedInstanceRegistry.class) {
            ValueGuard.check(INSTANCES.get(null));
            StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
            try {
                throw null;
            } finally {
                // Restoring the saved policy in finally ends the relaxed disk-read permission for
                // this thread even when the body throws.
                StrictMode.setThreadPolicy(threadPolicy);
            }
        }
    }

    public static synchronized void clearAll() {
        Iterator it = INSTANCES.values().iterator();
        if (it.hasNext()) {
            ValueGuard.check(it.next());
            throw null;
        }
        INSTANCES.clear();
    }
}
