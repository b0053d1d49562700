/*
 * Lazily creates a single fixed thread pool sized to the processor count and shares it with every
 * caller of getInstance.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared executor for computation: one thread per processor.
 */
public final class ComputationExecutors {
    /**
     * volatile makes a pool created by one thread fully visible to threads that read it outside
     * the lock.
     */
    private static volatile ExecutorService instance;

    private ComputationExecutors() {
    }

    public static Executor getInstance() {
        // Double-checked locking: the outer check skips the lock once the pool exists, and the
        // inner check stops two racing threads from each creating a pool.
        if (instance == null) {
            synchronized (ComputationExecutors.class) {
                if (instance == null) {
                    // On a four-processor device this is a pool of four threads. Threads are
                    // started as tasks arrive, not up front.
                    instance = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
                }
            }
        }
        return instance;
    }
}
