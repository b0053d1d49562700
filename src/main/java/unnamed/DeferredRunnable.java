/*
 * Captures a pending task and its scheduling arguments so the task can be started and then
 * scheduled on its owner later, on whatever thread runs it.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {

  public final AppComponent owner;
  public final PendingTask request;
  public final int mode;
  public final long delayMillis;
  public final boolean force;

  public DeferredRunnable(AppComponent owner, PendingTask request, int mode,
      long delayMillis, boolean force) {
    this.owner = owner;
    this.request = request;
    this.mode = mode;
    this.delayMillis = delayMillis;
    this.force = force;
  }

  @Override
  public final void run() {
    owner.beginTask(request);
    // Runs only after beginTask has been called on the same request; mode, delay and force pass
    // through as captured, while the fifth argument is always false here.
    AppComponent.scheduleTask(owner, request, mode, delayMillis, false, force);
  }
}
