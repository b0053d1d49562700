package unnamed;

import android.util.LongSparseArray;

/**
 * Owner of a cache entry that a ClearEntryTask drops: the app that holds the cache, and the task
 * still pending.
 */
public abstract class CacheOwner {
    public App app;
    public Object pending;

    public interface App {
        LongSparseArray getCache();
    }
}
