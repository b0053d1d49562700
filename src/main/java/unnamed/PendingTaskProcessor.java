/*
 * start passes work to the executor, and that work only posts processPending to the dispatcher.
 * The dispatcher then reads the pending tasks from the DAO and hands each one to the queue with
 * the argument 1. Each call to start posts its own separate scan.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Loads the pending tasks and enqueues each of them.
 */
public class PendingTaskProcessor {

    public final Executor executor;
    public final TaskDao taskDao;
    public final TaskQueue taskQueue;
    public final Dispatcher dispatcher;

    public PendingTaskProcessor(
            final Executor executor,
            final TaskDao taskDao,
            final TaskQueue taskQueue,
            final Dispatcher dispatcher) {

        this.executor = executor;
        this.taskDao = taskDao;
        this.taskQueue = taskQueue;
        this.dispatcher = dispatcher;
    }

    private void scheduleProcessing() {
        dispatcher.post(this::processPending);
    }

    private Object processPending() {
        // The DAO result is cast to Iterable<Task>; an element of any other type throws
        // ClassCastException inside the loop.
        for (final Task task : (Iterable<Task>) taskDao.getPendingTasks()) {
            taskQueue.enqueue(task, 1);
        }
        return null;
    }

    public void start() {
        executor.execute(this::scheduleProcessing);
    }
}
