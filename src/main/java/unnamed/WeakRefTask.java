/*
 * Scheduled task that holds its owner weakly, so a pending task does not keep the owner alive.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakRefTask extends ScheduledTask {
    public WeakReference<TaskOwner> ownerRef;

    public WeakRefTask(TaskOwner owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    public final void execute() {
        TaskOwner owner = (TaskOwner) this.ownerRef.get();
        // The owner has already been collected, so there is nothing to do.
        if (owner == null) {
            return;
        }
        TaskOwner.handleTask(owner);
    }
}
