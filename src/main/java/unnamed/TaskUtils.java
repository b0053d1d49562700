package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Utility class that contains helper methods for tasks.
 */
public abstract class TaskUtils {

  /**
   * awaitResult hands its continuation to this executor rather than to the calling thread, which
   * is blocked on the latch.
   */
  public static final ExecutorService TASK_CONTINUATION_EXECUTOR = ExecutorFactory.newNamedExecutor("awaitEvenIfOnMainThread task continuation executor");

  /**
   * Blocks on completion of the task for at most four seconds and returns the result.
   *
   * @param task the task to be blocked on.
   * @return the result of the task.
   * @throws InterruptedException if the execution is interrupted.
   * @throws TimeoutException     if the call times out.
   */
  public static Object awaitResult(Task task) throws InterruptedException, TimeoutException {
    // Has a single count, released by the continuation below.
    CountDownLatch latch = new CountDownLatch(1);
    task.k(TASK_CONTINUATION_EXECUTOR, (completedTask) -> countDownLatch(latch, completedTask));
    // The return value is ignored. After at most four seconds the task itself is queried, and it
    // is treated as a timeout only if none of the three checks holds.
    latch.await(4, TimeUnit.SECONDS);

    if (task.r()) {
      return task.n();
    } else if (task.p()) {
      throw new CancellationException("Task is already canceled");
    } else if (task.q()) {
      throw new IllegalStateException(task.m());
    }
    throw new TimeoutException();
  }

  /**
   * Both tasks in whenEitherComplete use this as their continuation, so it runs once per task and
   * forwards each outcome to the same source.
   */
  public static Void forwardFirstResult(TaskCompletionSource completionSource, Task winningTask) {
    if (winningTask.r()) {
      completionSource.e(winningTask.n());
    } else {
      Exception exception = winningTask.m();
      // Should always be non-null if task was failed.
      Objects.requireNonNull(exception);
      completionSource.d(exception);
    }
    return null;
  }

  public static Void forwardSecondResult(TaskCompletionSource completionSource, Task winningTask) {
    if (winningTask.r()) {
      completionSource.e(winningTask.n());
    } else {
      Exception exception = winningTask.m();
      // Throws NullPointerException inside the continuation if no exception is available.
      Objects.requireNonNull(exception);
      completionSource.d(exception);
    }
    return null;
  }

  /**
   * @return a Task that is complete when either of the Tasks has completed, and has the result of
   * whichever Task completed first.
   */
  public static Task whenEitherComplete(Task first, Task second) {
    TaskCompletionSource completionSource = new TaskCompletionSource();
    Continuation continuation = (result) -> forwardFirstResult(completionSource, result);
    first.j(continuation);
    second.j(continuation);
    return completionSource.a();
  }

  /**
   * @return a Task that is complete when either of the Tasks has completed, and has the result of
   * whichever Task completed first. The continuation will be executed on the provided
   * executor.
   */
  public static Task whenEitherCompleteOn(Executor executor, Task first, Task second) {
    TaskCompletionSource completionSource = new TaskCompletionSource();
    Continuation continuation = (result) -> forwardSecondResult(completionSource, result);
    first.k(executor, continuation);
    second.k(executor, continuation);
    return completionSource.a();
  }

  /**
   * Always returns null; the value only satisfies the continuation's return type.
   */
  public static Object countDownLatch(CountDownLatch latch, Task completedTask) {
    latch.countDown();
    return null;
  }

  public static Task callAsync(Executor executor, Callable callable) {
    TaskCompletionSource completionSource = new TaskCompletionSource();
    executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          // If the callable returns null, the call to task.j fails and the error is routed to the
          // catch below.
          Task task = (Task) callable.call();
          task.j(new Continuation() {
            @Override
            public Void then(Task completedTask) {
              if (completedTask.r()) {
                completionSource.c(completedTask.n());
                return null;
              }
              completionSource.b(completedTask.m());
              return null;
            }
          });
        } catch (Exception e) {
          // Exceptions from the callable, the cast or registering the continuation all end up here
          // instead of escaping on the executor thread.
          completionSource.b(e);
        }
      }
    });
    // Returned before the executor has necessarily run the callable.
    return completionSource.a();
  }

  public static boolean awaitUninterruptibly(CountDownLatch latch, long timeout, TimeUnit unit) {
    boolean interrupted = false;
    try {
      long remainingNanos = unit.toNanos(timeout);
      // The deadline is fixed once, so interrupts never extend the total wait. Example: 2 s is
      // 2,000,000,000 ns; after an interrupt at 0.5 s, the retry waits about 1,500,000,000 ns.
      long end = System.nanoTime() + remainingNanos;
      while (true) {
        try {
          return latch.await(remainingNanos, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
          interrupted = true;
          // May go negative, in which case await returns at once with the latch's current state.
          remainingNanos = end - System.nanoTime();
        }
      }
    } finally {
      // Restores the interrupt status swallowed during the wait so callers still observe it.
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }
}
