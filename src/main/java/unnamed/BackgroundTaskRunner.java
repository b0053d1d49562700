/*
 * Runs callables one after another on an executor by chaining each one onto the task held in
 * lastTask. enqueue and enqueueTask differ only in calling k or l on lastTask. Both return the
 * task that carries the callable's value and store a follow-on that returns null as the new tail.
 * isOnBackgroundThread reports whether the calling thread is marked by the constructor's first
 * job.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class BackgroundTaskRunner {

	public BackgroundTaskRunner(Executor executor) {
		this.lastTask = Tasks.e(null);
		this.lock = new Object();
		this.executor = executor;
		this.backgroundFlag = new ThreadLocal();
		// The first job submitted sets the thread-local flag on whichever thread runs it;
		// isOnBackgroundThread is true only where this flag was set.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				getBackgroundFlag(BackgroundTaskRunner.this).set(Boolean.TRUE);
			}
		});
	}

	public Task enqueue(Callable callable) {
		Object lock = this.lock;
		// Under the lock, reading lastTask, chaining onto it and replacing it form one step, so
		// callers are queued in the order they take the lock.
		synchronized (lock) {
			final Task l = this.lastTask.k(this.executor, this.toContinuation(callable));
			this.lastTask = this.swallowResult(l);
			return l;
		}
	}

	public Task enqueueTask(Callable callable) {
		Object lock = this.lock;
		synchronized (lock) {
			final Task l = this.lastTask.l(this.executor, this.toContinuation(callable));
			this.lastTask = this.swallowResult(l);
			return l;
		}
	}

	public Task lastTask;
	public final Object lock;
	public final ThreadLocal backgroundFlag;
	public final Executor executor;

	public static ThreadLocal getBackgroundFlag(BackgroundTaskRunner backgroundTaskRunner) {
		return backgroundTaskRunner.backgroundFlag;
	}

	public final Continuation2 toContinuation(final Callable callable) {
		return new Continuation2() {
			@Override
			public Object then(Task task) throws Exception {
				return callable.call();
			}
		};
	}

	public final Task swallowResult(final Task task) {
		return task.k(this.executor, new Continuation2() {
			public Void then(Task task) {
				return null;
			}
		});
	}

	public final boolean isOnBackgroundThread() {
		return Boolean.TRUE.equals(this.backgroundFlag.get());
	}

	public void assertOnBackgroundThread() {
		if (!this.isOnBackgroundThread()) {
			throw new IllegalStateException("Not running on background worker thread as intended.");
		}
	}

	public Executor getExecutor() {
		return this.executor;
	}
}
