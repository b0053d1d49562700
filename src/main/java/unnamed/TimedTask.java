package unnamed;

public abstract class TimedTask implements Runnable {

	public long delay;
	public TaskContext scheduler;

	/**
	 * Defaults to zero delay and TaskDefaults.DEFAULT_CONTEXT.
	 */
	public TimedTask() {
		this(0, TaskDefaults.DEFAULT_CONTEXT);
	}

	/**
	 * Creates a task.
	 *
	 * @param delayMillisecond time value stored as delay.
	 */
	public TimedTask(long delayMillisecond, TaskContext scheduler) {
		// Stored as given; negative values are not rejected.
		this.delay = delayMillisecond;
		this.scheduler = scheduler;
	}

}
