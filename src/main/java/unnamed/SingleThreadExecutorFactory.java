/*
 * Creates executors that run tasks on a single thread, for the ExecutorServiceFactory interface.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutorFactory implements ExecutorServiceFactory {
   /**
    * The holder argument is ignored.
    */
   public SingleThreadExecutorFactory(ScheduledExecutorFactories holder) {
   }

   /**
    * Both corePoolSize and maximumPoolSize are ignored. The pool always has one thread, an
    * unbounded queue and a 60-second idle timeout that also applies to the core thread.
    */
   public static final ExecutorService newExecutor(int corePoolSize, ThreadFactory threadFactory, int maximumPoolSize) {
      ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
      threadPoolExecutor.allowCoreThreadTimeOut(true);
      // The wrapper hides the pool's setters, so callers cannot resize it.
      return Executors.unconfigurableExecutorService(threadPoolExecutor);
   }

   @Override
   public final ExecutorService create(ThreadFactory threadFactory, int priority) {
      // The priority argument is not used.
      return newExecutor(1, threadFactory, 1);
   }
}
