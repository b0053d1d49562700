/*
 * Uncaught exception handler that sends each throwable to the error logger of the owning
 * ThreadHost's service, tagged with the thread name given at construction.
 */
package unnamed;

/**
 * Logs exceptions using its own {@link ThreadHost}'s logger.
 */
public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

  public final ThreadHost owner;

  public final String threadName;

  public UncaughtExceptionLogger(ThreadHost owner, String threadName) {
    this.owner = owner;

    xw2.j(threadName);
    this.threadName = threadName;
  }

  /**
   * Being synchronized, concurrent failures are logged one at a time; the stored threadName is
   * logged, not the name of the thread that failed.
   */
  @Override
  public final synchronized void uncaughtException(Thread thread, Throwable exception) {
    owner.service.getLogger().error().log(threadName, exception);
  }
}
