/*
 * Holds everything one deferred dispatch needs, fixed at construction, so the Runnable can be
 * posted and run later without outside state.
 */
package unnamed;

/**
 * Runnable that registers a pending task with its owner, updates the owner's start time and
 * dispatches the task.
 */
public final class ScheduledUpdate implements Runnable {
    public final AppComponent owner;
    public final PendingTask item;
    public final long startTime;
    public final int index;
    public final long offset;
    public final boolean force;

    public ScheduledUpdate(
            AppComponent owner,
            PendingTask item,
            long startTime,
            int index,
            long offset,
            boolean force) {
        this.owner = owner;
        this.item = item;
        this.startTime = startTime;
        this.index = index;
        this.offset = offset;
        this.force = force;
    }

    @Override
    public final void run() {
        owner.register(item);
        owner.setStartTime(startTime,
                false);
        AppComponent.dispatch(
                owner, item, index, offset, true, force);
    }
}
