/*
 * Builds object pools by wrapping a zv2 pool in LoggingPool. When the wrapped pool returns null,
 * LoggingPool creates an object through a Factory. It passes false to a Poolable's pool state on
 * the way out and true on the way back, and runs a Resetter before returning an object to the
 * wrapped pool. createPool uses a resetter that does nothing. The list pools wrap a BoundedPool of
 * the given size and clear each list on return.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectPools {

    public static final Resetter noopResetter;

    public static final class LoggingPool implements zv2 {

        public final zv2 pool;
        public final Factory factory;
        public final Resetter resetter;

        public LoggingPool(zv2 pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Takes an instance from the pool, creating a new one when the pool is empty.
        @Override
        public Object b() {
            Object x = pool.b();
            if (x == null) {
                x = factory.create();
                // Level 2 is Log.VERBOSE, matching the Log.v call below.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + x.getClass());
                }
            }

            // Non-Poolable objects skip this step and are handed out as they are.
            if (x instanceof Poolable) {
                ((Poolable) x).getPoolState().b(false);
            }

            return x;
        }

        // Resets the instance and hands it back to the pool.
        @Override
        public boolean a(Object x) {
            if (x instanceof Poolable) {
                ((Poolable) x).getPoolState().b(true);
            }

            // The reset runs before the object goes back, so a pooled list is already empty when
            // it is taken again. The wrapped pool's boolean result is passed through unchanged.
            resetter.reset(x);
            return pool.a(x);
        }
    }

    public interface Factory {
        Object create();
    }

    public interface Resetter {
        void reset(Object x);
    }

    public interface Poolable {
        vn3 getPoolState();
    }

    /**
     * Same as wrapPool with the no-op resetter, so returned objects keep their contents.
     */
    public static zv2 createPool(zv2 it, Factory factory) {
        return wrapPool(it, factory, getNoopResetter());
    }


    public static zv2 wrapPool(zv2 delegate, Factory factory, Resetter resetter) {
        return new LoggingPool(delegate, factory, resetter);
    }

    public static Resetter getNoopResetter() {
        return noopResetter;
    }

    /**
     * Passes size to BoundedPool and keeps the caller's factory, with no reset on return.
     */
    public static zv2 createPoolOfSize(int size, Factory factory) {
        return createPool(new BoundedPool(size), factory);
    }

    /**
     * Default list pool, built with size 20.
     */
    public static zv2 createDefaultPool() {
        return createListPool(20);
    }

    public static zv2 createListPool(int size) {
        return wrapPool(new BoundedPool(size),
                new Factory() {
                    @Override
                    public List create() {
                        return new ArrayList();
                    }
                },
                new Resetter() {
                    @Override
                    public void reset(Object object) {
                        clear((List) object);
                    }

                    public void clear(List list) {
                        list.clear();
                    }
                }
        );
    }

    static {
        // The static initializer runs when the class loads, so noopResetter is set before any
        // factory method can read it.
        noopResetter = new Resetter() {
            @Override
            public void reset(Object object) {
            }
        };
    }
}
