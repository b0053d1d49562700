/*
 * Sets the running thread's priority with Process.setThreadPriority, then runs the wrapped
 * runnable on that same thread. The priority is not restored afterwards.
 */
package unnamed;

import android.os.Process;

/**
 * Runs a runnable at the given thread priority.
 */
public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;
    public final int priority;

    public PriorityRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        runnable.run();
    }
}
