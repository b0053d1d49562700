/*
 * Runs one asynchronous step after another: when run() is called after the input future has
 * finished, it reads the input's outcome, passes the value to the transform to get a second
 * future, and completes this future with that second future's outcome through a listener. cancel()
 * and run() coordinate through a one-slot queue that carries the mayInterruptIfRunning flag to
 * whichever side must cancel the chained future. The latch is released in run()'s finally block,
 * so the blocking get methods wait on the input, then on run() finishing, then on the chained
 * future. run() clears the transform and input references when it ends, so they are valid only
 * before that point.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that applies an {@link AsyncTransform} to the result of an input future and completes
 * with the result of the future that the transform returns.
 */
public class ChainedFuture extends BaseFuture implements Runnable {

  /**
   * Both are set to null in run()'s finally block, so code that reads them after construction
   * copies them into a local and checks for null first.
   */
  public AsyncTransform function;
  public ObservableFuture inputFuture;

  /**
   * Holds at most one Boolean, the mayInterruptIfRunning flag from a successful cancel(); run()
   * takes it only when it finds this future cancelled after creating the chained future. A second
   * put would block while the slot is full.
   */
  public final BlockingQueue cancelQueue = new LinkedBlockingQueue<>(1);
  /**
   * Counted down once, at the end of run(), whatever the outcome; get() waits on it before reading
   * chainedFuture.
   */
  public final CountDownLatch completionLatch = new CountDownLatch(1);

  /**
   * Written by the thread in run() or in the listener and read by cancel() and get() on other
   * threads, hence volatile; it is cleared to null after its outcome is copied or after it is
   * cancelled.
   */
  public volatile ObservableFuture chainedFuture;

  public ChainedFuture(AsyncTransform function, ObservableFuture input) {
    this.function = (AsyncTransform) Checks.checkNotNull(function);
    this.inputFuture = (ObservableFuture) Checks.checkNotNull(input);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    if (super.cancel(mayInterruptIfRunning)) {
      // Do not let us notify the thread running #run() that we want a cancellation until we've
      // successfully cancelled this future.
      putUninterruptibly(cancelQueue, mayInterruptIfRunning);
      // Either reference may already be null once run() has finished, which cancelFuture
      // tolerates.
      cancelFuture(inputFuture, mayInterruptIfRunning);
      cancelFuture(chainedFuture, mayInterruptIfRunning);
      return true;
    }
    return false;
  }

  public final void cancelFuture(Future f, boolean mayInterruptIfRunning) {
    if (f != null) {
      f.cancel(mayInterruptIfRunning);
    }
  }

  /**
   * Retries put until it succeeds even if interrupted, then restores the interrupt status so a
   * caller's interrupt is not swallowed.
   */
  public final void putUninterruptibly(BlockingQueue<Object> q, Object o) {
    boolean interrupted = false;
    try {
      while (true) {
        try {
          q.put(o);
          break;
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * Blocks until cancel() has put the flag, retrying through interrupts and re-asserting the
   * interrupt status on the way out.
   */
  public final Object takeUninterruptibly(BlockingQueue<Object> q) {
    boolean interrupted = false;
    try {
      while (true) {
        try {
          return q.take();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @Override
  public Object get() throws InterruptedException, ExecutionException {
    // Waiting on the input and then the chained future first lets their failures or cancellations
    // surface as they happen; super.get() then returns the result stored by set().
    if (!isDone()) {
      Future input = inputFuture;
      if (input != null) {
        input.get();
      }
      completionLatch.await();
      Future chained = chainedFuture;
      if (chained != null) {
        chained.get();
      }
    }
    return super.get();
  }

  @Override
  public Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    long nanoTime;
    if (!isDone()) {
      // Working in nanoseconds lets elapsed time be subtracted directly; for example a 2 s timeout
      // becomes 2,000,000,000 ns, and if the input takes 0.5 s then 1,500,000,000 ns remain for
      // the latch.
      if (unit != TimeUnit.NANOSECONDS) {
        timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
        unit = TimeUnit.NANOSECONDS;
      }
      Future input = inputFuture;
      if (input != null) {
        nanoTime = System.nanoTime();
        input.get(timeout, unit);
        // Math.max stops a negative clock difference from adding time back to the budget.
        timeout -= Math.max(0, System.nanoTime() - nanoTime);
      }
      nanoTime = System.nanoTime();
      boolean await = completionLatch.await(timeout, unit);
      if (!await) {
        // run() has not finished within the remaining time.
        throw new TimeoutException();
      }
      timeout -= Math.max(0, System.nanoTime() - nanoTime);
      Future chained = chainedFuture;
      if (chained != null) {
        chained.get(timeout, unit);
      }
    }
    return super.get(timeout, unit);
  }

  @Override
  public void run() {
    try {
      try {
        Object input;
        try {
          input = FutureResults.getDone(inputFuture);
        } catch (CancellationException e) {
          // Cancellation of a dependency counts as a cancellation of this future.
          cancel(false);
          return;
        } catch (ExecutionException e) {
          setException(e.getCause());
          return;
        }
        final ObservableFuture f = function.apply(input);
        // Published before the cancellation check, so a concurrent cancel() either finds this
        // reference and cancels it, or has already cancelled this future and is seen by
        // isCancelled() below.
        chainedFuture = f;

        // If we have ended up cancelled, then co-operate with the cancelling thread and terminate the
        // underlying future.
        if (isCancelled()) {
          // Waits for the flag that the cancelling thread puts after its super.cancel() succeeds,
          // then unboxes it as the interrupt choice.
          f.cancel(
                  (boolean) takeUninterruptibly(cancelQueue)
          );
          chainedFuture = null;
          return;
        }

        f.addListener(new Runnable() {
          @Override
          public void run() {
            try {
              set(FutureResults.getDone(f));
            } catch (CancellationException e) {
              cancel(false);
            } catch (ExecutionException e) {
              setException(e.getCause());
            } finally {
              chainedFuture = null;
            }
          }
        }, CallbackExecutors.defaultExecutor());
        // The finally block still runs, so the latch is released as soon as the listener is
        // attached, and get() then waits on chainedFuture itself.
        return;
      } catch (UndeclaredThrowableException e) {
        setException(e.getCause());
      } catch (Exception | Error t) {
        setException(t);
      }
    } finally {
      // Drops the references to the transform and input and releases waiters in get(), on every
      // path out of run().
      function = null;
      inputFuture = null;
      completionLatch.countDown();
    }
  }
}
