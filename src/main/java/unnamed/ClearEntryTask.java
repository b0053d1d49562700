/*
 * Runnable that removes one key from the owner's app cache, then clears the owner's pending
 * reference.
 */
package unnamed;

public final class ClearEntryTask implements Runnable {
    public final CacheOwner owner;
    public final long key;

    public ClearEntryTask(CacheOwner owner, long key) {
        this.owner = owner;
        this.key = key;
    }

    @Override public final void run() {
        owner.app.getCache().remove(key);
        owner.pending = null;
    }
}
