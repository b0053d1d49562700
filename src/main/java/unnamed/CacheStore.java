package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a small and a large map of entries for a named store, plus a separately tracked key.
 */
public class CacheStore {
    public final String name;
    public final KeyFactory keyFactory;
    public final BackgroundTaskRunner handler;

    /**
     * The large cache, limited to 8192 entries.
     */
    public final Cache largeCache = new Cache(/*isLarge=*/ true);

    /** The small cache, limited to 1024 entries. */
    public final Cache smallCache = new Cache(/*isLarge=*/ false);

    /**
     * Constructs cache related metadata.
     */
    public CacheStore(String name, Clock clock, BackgroundTaskRunner handler) {
        this.name = name;
        // This KeyFactory is separate from the one create uses to fill the maps; both read the
        // same clock.
        keyFactory = new KeyFactory(clock);
        this.handler = handler;
    }

    /**
     * Constructs, and returns a CacheStore filled from a new key factory.
     */
    public static CacheStore create(String name, Clock clock, BackgroundTaskRunner handler) {
        KeyFactory keyFactory = new KeyFactory(clock);
        // The constructor leaves state holding null; the steps below fill both maps and then store
        // the key.
        CacheStore result = new CacheStore(name, clock, handler);

        ((LimitedMap) result.smallCache.store.getReference()).setAll(
            keyFactory.entriesFor(name, /*isLarge=*/ false));
        ((LimitedMap) result.largeCache.store.getReference()).setAll(
            keyFactory.entriesFor(name, /*isLarge=*/ true));
        // The mark is set to false, its initial value, so only the reference changes.
        result.state.set(keyFactory.keyFor(name), /*newMark=*/ false);

        return result;
    }

    /**
     * The key read for this store, together with a mark that starts out as false.
     */
    public final AtomicMarkableReference state =
            new AtomicMarkableReference<>(
                    /*initialRef=*/ null, /*initialMark=*/ false);

    /**
     * Returns the key for the given {@code key} from a new key factory.
     */
    public static String hashKey(String key, Clock clock) {
        // Builds a new KeyFactory on every call; nothing is kept between calls.
        return new KeyFactory(clock).keyFor(key);
    }

    /**
     * Returns the small cache entries.
     */
    public Map getSmallMap() {
        return smallCache.getMap();
    }

    /**
     * Returns the large cache entries.
     */
    public Map getLargeMap() {
        return largeCache.getMap();
    }

    /** Represents a cache component that is either "small" or "large". */
    public class Cache {
        public final AtomicMarkableReference store;
        public final AtomicReference holder = new AtomicReference<>(null);
        public final boolean large;

        public Cache(boolean isLarge) {
            large = isLarge;
            // Both sizes pass 64 as the first argument; only the second, 8192 or 1024, differs.
            LimitedMap storeMap =
                    isLarge
                            ? new LimitedMap(
                            64,
                            8192)
                            : new LimitedMap(
                            64,
                            1024);
            store = new AtomicMarkableReference<>(
                    /*initialRef=*/ storeMap, /*initialMark=*/ false);
        }

        public Map getMap() {
            // Reads the current reference on each call, so a map swapped into store later is what
            // later calls return.
            return ((LimitedMap) store.getReference()).asMap();
        }
    }
}
