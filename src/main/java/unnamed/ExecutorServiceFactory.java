package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Makes an executor service from a thread factory.
 */
public interface ExecutorServiceFactory {
    ExecutorService create(ThreadFactory threadFactory, int priority);
}
