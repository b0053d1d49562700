package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A wrapped task with the thread that runs it; the reference turns TERMINATED when the task fails.
 */
public abstract class RunnableReference extends AtomicReference<Object> {
    public static final Object TERMINATED = new Object();

    public final Runnable runnable;

    public volatile Thread runner;

    public RunnableReference(Runnable runnable) {
        this.runnable = runnable;
    }
}
