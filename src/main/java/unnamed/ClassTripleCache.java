/*
 * Caches lists keyed by three classes, guards the map with its own monitor, and reuses one lookup
 * key across get calls.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassTripleCache<T> {

    // A single key instance is reused for lookups to avoid allocating one per call.
    public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();
    public final ClassKeyMap cache = new ClassKeyMap();

    public List<T> get(Class<?> first, Class<?> second, Class<?> third) {
        // Taking the key out leaves null behind, so a concurrent caller allocates its own key
        // instead of mutating this one.
        MultiClassKey key = this.cachedKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(first, second, third);
        } else {
            key.set(first, second, third);
        }

        List<T> result;
        synchronized(this.cache) {
            result = (List<T>)this.cache.get(key);
        }

        this.cachedKey.set(key);
        return result;
    }

    public void put(Class<?> first, Class<?> second, Class<?> third, List<T> list) {
        synchronized(this.cache) {
            // A fresh key is stored because the shared lookup key is mutated on every get.
            this.cache.put(new MultiClassKey(first, second, third), list);
        }
    }
}
