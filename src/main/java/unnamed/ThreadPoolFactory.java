/*
 * Creates plain and scheduled executors for background work, with threads made by the given
 * ThreadFactory at the given priority.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the executors background work runs on.
 */
public interface ThreadPoolFactory {
    ExecutorService createExecutor(ThreadFactory threadFactory, int priority);

    ScheduledExecutorService createScheduledExecutor(int cores, ThreadFactory threadFactory, int priority);
}
