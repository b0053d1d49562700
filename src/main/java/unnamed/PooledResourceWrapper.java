/*
 * Wraps a Resource in a reusable object taken from a pool created with size 20, and holds back
 * recycling of the inner resource while the wrapper is locked. obtain returns a locked wrapper.
 * recycle on a locked wrapper only records the request. Whichever of recycle and unlock runs last,
 * with the wrapper unlocked, recycles the inner resource and releases the wrapper to the pool.
 * Size, class and value are read straight from the wrapped resource.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;

public final class PooledResourceWrapper implements Resource, ObjectPools.Poolable {
    public static final Pool pool = ObjectPools.createPoolOfSize(20, new ObjectPools.Factory() {
        @Override
        public PooledResourceWrapper create() {
            return new PooledResourceWrapper();
        }
    });

    public Resource resource;
    public boolean locked;
    public boolean recycleRequested;
    public final StateVerifier stateVerifier = StateVerifier.newInstance();

    public static PooledResourceWrapper obtain(Resource resource) {
        // If the pool returns null, checkNotNull throws instead of handing back a missing wrapper.
        PooledResourceWrapper pooledResourceWrapper = (PooledResourceWrapper) Preconditions.checkNotNull((PooledResourceWrapper) pool.acquire());
        pooledResourceWrapper.setResource(resource);
        return pooledResourceWrapper;
    }

    @Override
    public synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        recycleRequested = true;
        if (!locked) {
            resource.recycle();
            returnToPool();
        }
    }

    public final void setResource(Resource resource) {
        recycleRequested = false;
        // Starting locked means that a recycle call made before unlock only sets recycleRequested.
        locked = true;
        this.resource = resource;
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public Class getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public StateVerifier getPoolState() {
        return stateVerifier;
    }

    public final void returnToPool() {
        // The reference is dropped before release, so a pooled wrapper does not keep the old
        // resource reachable.
        resource = null;
        pool.release(this);
    }

    @Override
    public Object get() {
        return resource.get();
    }

    /**
     * Trace: obtain gives locked=true and recycleRequested=false. recycle then sets
     * recycleRequested=true and frees nothing. unlock sets locked=false, sees the request and
     * calls recycle, which frees the inner resource and returns the wrapper. A second unlock
     * throws.
     */
    public synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (locked) {
            locked = false;
            if (recycleRequested) {
                // recycle is also synchronized on this object. Re-entering the monitor from the
                // same thread is allowed in Java.
                recycle();
                return;
            }
            return;
        }
        throw new IllegalStateException("Already unlocked");
    }

}
