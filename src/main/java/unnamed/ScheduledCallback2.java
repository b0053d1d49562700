/*
 * Runnable that, when run, passes its tracker and the time fixed at construction to
 * ActivityTracker.onActivityResumed.
 */
package unnamed;

public final class ScheduledCallback2 implements Runnable {

	public final long timeMillis;

	public final ActivityTracker owner;

	public ScheduledCallback2(ActivityTracker activityTracker, long timeMillis) {
		this.owner = activityTracker;
		this.timeMillis = timeMillis;
	}

	@Override
	public final void run() {
		ActivityTracker.onActivityResumed(this.owner, this.timeMillis);
	}
}
