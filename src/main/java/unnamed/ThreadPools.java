/*
 * Static entry points that return shared computation, IO and scheduled executors. They also offer
 * factories that wrap a given Handler or Executor.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public abstract class ThreadPools {
    public static Executor computationExecutor() {
        return ComputationExecutors.getInstance();
    }
    
    public static Executor ioExecutor() {
        return IoExecutors.getInstance();
    }
    
    public static ScheduledExecutorService scheduledExecutor() {
        return MainThreadExecutor.getExecutor();
    }
    
    public static ScheduledExecutorService handlerScheduler(Handler handler) {
        // Builds a new executor on each call, unlike the shared getters above.
        return new HandlerScheduledExecutor(handler);
    }
    
    public static Executor serialExecutor(Executor executor) {
        // Each call wraps the given executor in a new SerialExecutor instance.
        return new SerialExecutor(executor);
    }
}
