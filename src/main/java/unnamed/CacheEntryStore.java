/*
 * Contract to reset, store a long with a name, read back an id or bytes, and release.
 */
package unnamed;

public interface CacheEntryStore {
    void reset();

    void store(long active, String channelName);

    String getId();

    byte[] getBytes();

    void release();
}
