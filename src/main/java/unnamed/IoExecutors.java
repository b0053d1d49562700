package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared executor for blocking I/O: threads made as needed and reused.
 */
public final class IoExecutors {
    private static volatile ExecutorService instance;

    private IoExecutors() {
    }

    public static Executor getInstance() {
        if (instance == null) {
            synchronized (IoExecutors.class) {
                if (instance == null) {
                    instance = Executors.newCachedThreadPool();
                }
            }
        }
        return instance;
    }
}
