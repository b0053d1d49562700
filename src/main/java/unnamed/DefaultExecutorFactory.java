/*
 * Builds executors that each run tasks on a single thread, and wraps them so that callers cannot
 * reconfigure them.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DefaultExecutorFactory implements ThreadPoolFactory {
   /**
    * The holder argument is ignored.
    */
   public DefaultExecutorFactory(ScheduledExecutorFactories holder) {
      this();
   }

   public DefaultExecutorFactory() {
   }

   @Override
   public final ExecutorService createExecutor(ThreadFactory threadFactory, int priority) {
      // Core and maximum size are both 1, and the queue has no bound, so tasks wait in order
      // rather than starting more threads. The priority argument is not used.
      ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
      // Lets the one thread exit after 60 seconds idle, so an unused executor holds no live
      // thread.
      threadPoolExecutor.allowCoreThreadTimeOut(true);
      // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize the pool.
      return Executors.unconfigurableExecutorService(threadPoolExecutor);
   }

   @Override
   public final ScheduledExecutorService createScheduledExecutor(int cores, ThreadFactory threadFactory, int priority) {
      // Both cores and priority are ignored. Every scheduled executor has exactly one thread.
      return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
   }
}
