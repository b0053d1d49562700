/*
 * Dispatches runnables onto a TaskScheduler built in the constructor from the pool sizes, idle
 * time and name held here. Plain dispatch ignores the context chain and lets the scheduler use its
 * default context and flag. dispatchTask passes a caller's context and flag straight through.
 */
package unnamed;

public abstract class SchedulerDispatcher extends ExecutorDispatcher {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleTimeNanos;
    public final String schedulerName;
    public TaskScheduler scheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleTimeNanos, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleTimeNanos = idleTimeNanos;
        this.schedulerName = schedulerName;
        // createScheduler reads the four fields, so they must be assigned before this call.
        this.scheduler = createScheduler();
    }

    @Override
    public void dispatch(ContextChain contextChain, Runnable runnable) {
        TaskScheduler.dispatch$default(this.scheduler, runnable, null, false, 6, null);
    }

    public final void dispatchTask(Runnable runnable, TaskContext taskContext, boolean z) {
        this.scheduler.dispatch(runnable, taskContext, z);
    }

    public final TaskScheduler createScheduler() {
        return new TaskScheduler(this.corePoolSize, this.maxPoolSize, this.idleTimeNanos, this.schedulerName);
    }
}
