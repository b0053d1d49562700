/*
 * Lazily creates one shared reader that looks up string values by key from the GServices content
 * provider. getInstance gives the reader a context and registers a content observer only when the
 * READ_GSERVICES permission check returns 0, meaning granted. Otherwise it builds a reader with no
 * context, whose resolve always returns null. resetInstance unregisters the observer and clears
 * the instance, so the next getInstance repeats the permission check.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.util.Log;

public final class GservicesValueReader implements Resolver {
    public static GservicesValueReader instance;
    public final Context context;
    public final ContentObserver observer;


    public GservicesValueReader() {
        this.context = null;
        this.observer = null;
    }


    public GservicesValueReader(Context context) {
        this.context = context;
        this.observer = new GservicesObserver(this, null);
        // Passing true also reports changes under URIs that descend from the content URI.
        context.getContentResolver().registerContentObserver(GservicesContract.CONTENT_URI, true, this.observer);
    }


    public static GservicesValueReader getInstance(Context context) {
        GservicesValueReader reader;
        synchronized (GservicesValueReader.class) {
            if (instance == null) {
                if (PermissionHelper.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                    instance = new GservicesValueReader(context);
                } else {
                    instance = new GservicesValueReader();
                }
            }
            reader = instance;
        }
        return reader;
    }


    public static synchronized void resetInstance() {
        GservicesValueReader existing = instance;
        if (existing != null && existing.context != null && existing.observer != null) {
            existing.context.getContentResolver().unregisterContentObserver(instance.observer);
        }
        instance = null;
    }

    @Override
    public final String resolve(String key) {
        if (context == null) {
           return null;
        }
        try {
            return (String) SafeRunner.run(() -> GservicesContract.getString(context.getContentResolver(), key, null));
        } catch (IllegalStateException | SecurityException e) {
            // String.valueOf turns a null key into the text null, so the log message always names
            // a key.
            String value = String.valueOf(key);
            Log.e("GservicesLoader", value.length() != 0 ? "Unable to read GServices for: ".concat(value) : new String("Unable to read GServices for: "), e);
            return null;
        }
    }
}
