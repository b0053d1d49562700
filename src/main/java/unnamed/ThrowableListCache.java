/*
 * Keeps a list per Throwable instance, created on first request, with reference-based keys so that
 * entries for collected throwables are removed. Each lookup first drains referenceQueue and
 * deletes the keys it yields. It then probes with a key that has no queue, and on a miss inserts a
 * new key registered with the queue using putIfAbsent, so racing callers end up sharing one list.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableListCache {
    /**
     * Initial capacity 16, load factor 0.75 and a concurrency level of 10 expected writers.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap(16, 0.75f, 10);
    public final ReferenceQueue referenceQueue = new ReferenceQueue();

    public final List getOrCreateList(Throwable key, boolean create) {
        // Drop entries whose throwables have been collected
        while (true) {
            Reference poll = referenceQueue.poll();
            if (poll == null) {
                break;
            }
            this.cache.remove(poll);
        }
        // The probe key gets a null queue, so only keys actually stored are registered with
        // referenceQueue.
        List list = (List) this.cache.get(new ThrowableKey(key, null));
        if (list != null) {
            return list;
        }
        Throwable key2 = key;
        Vector vector = new Vector(2);
        // If another thread inserted first, putIfAbsent returns that thread's list and this call
        // returns it too, dropping the new Vector.
        List list2 = (List) this.cache.putIfAbsent(new ThrowableKey(key2, this.referenceQueue), vector);
        return list2 == null ? vector : list2;
    }
}
