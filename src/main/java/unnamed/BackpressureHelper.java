/*
 * Lock-free arithmetic on an AtomicLong of outstanding requests: add raises it and produced lowers
 * it. Each method retries its compare-and-set until no other thread has changed the value in
 * between.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Adds to and takes from a requested count; Long.MAX_VALUE stands for unbounded.
 */
public final class BackpressureHelper {
    public static long add(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = r + n;
            // A sum that overflows wraps negative and is pinned at Long.MAX_VALUE, so
            // Long.MAX_VALUE - 1 plus 5 becomes unbounded.
            if (u < 0L) {
                u = Long.MAX_VALUE;
            }
            if (requested.compareAndSet(r, u)) {
                // Returns the count as it was before the addition.
                return r;
            }
        }
    }

    public static long produced(AtomicLong requested, long n) {
        for (;;) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            // Producing more than was requested, for example 3 against 2, reports the error and
            // leaves 0.
            if (update < 0L) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }
}
