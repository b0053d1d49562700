/*
 * Shares one connection of a connectable source among subscribers by counting them in a
 * RefCountConnection. subscribeActual reuses or creates the current connection, raises its count
 * and connects once the count reaches requiredSubscribers. On disposal, scheduleDisconnect lowers
 * the count; at zero it disconnects at once or hands a disconnect to the scheduler. On
 * termination, subscriberTerminated lowers the count and at zero disconnects the source directly.
 * All count and connection changes happen under this object's monitor.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class RefCountObservable<T> extends BaseObservable<T> {

	public RefCountObservable(ConnectableSource<T> observableSource) {
		// Connects on the first subscriber and uses timeout 0, so the null scheduler is never
		// reached.
		this(observableSource, 1, 0L, TimeUnit.NANOSECONDS, null);
	}

	public RefCountObservable(ConnectableSource<T> source, final int n, final long timeout, final TimeUnit unit, final Scheduler scheduler) {
		this.source = source;
		this.requiredSubscribers = n;
		this.timeout = timeout;
		this.unit = unit;
		this.scheduler = scheduler;
	}

	public void scheduleDisconnect(RefCountObservable.RefCountConnection refCountConnection) {
		SequentialDisposable timer;
		synchronized (this) {
			// Only the current connection is counted down; a stale one from an earlier cycle is
			// ignored.
			if (this.connection != null && this.connection == refCountConnection) {
				final long subscriberCount = refCountConnection.subscriberCount - 1L;
				refCountConnection.subscriberCount = subscriberCount;
				// Nothing happens while subscribers remain or if the source was never connected.
				if (subscriberCount != 0L || !refCountConnection.connected) {
					return;
				}
				if (this.timeout == 0L) {
					this.disconnect(refCountConnection);
					return;
				}
				timer = new SequentialDisposable();
				refCountConnection.timer = timer;
			} else {
				return;
			}
		}
		// This call runs outside the lock. The connection goes to scheduler.e as a Runnable whose
		// run calls disconnect, which rechecks that the count is still zero.
		timer.b(this.scheduler.e(refCountConnection, this.timeout, this.unit));
	}

	public void cancelTimer(RefCountObservable.RefCountConnection refCountConnection) {
		if (refCountConnection.timer != null) {
			refCountConnection.timer.dispose();
			refCountConnection.timer = null;
		}
	}

	public void disconnectSource(RefCountObservable.RefCountConnection refCountConnection) {
		if (this.source instanceof Disposable) {
			((Disposable) this.source).dispose();
			return;
		}
		if (this.source instanceof ResettableSource) {
			((ResettableSource) this.source).reset((Disposable) refCountConnection.get());
		}
	}

	public void subscriberTerminated(RefCountConnection refCountConnection) {
		synchronized (this) {
			final long subscriberCount;
			// For a SingleProvider source, the connection stops being current as soon as any
			// subscriber terminates, so the next subscriber starts a new one. The old connection
			// is still counted down, and the source is disconnected at zero.
			if ((source instanceof SingleProvider)) {
				if ((connection != null) && (connection == refCountConnection)) {
					connection = null;
					cancelTimer(refCountConnection);
				}

				subscriberCount = refCountConnection.subscriberCount - 1L;
				refCountConnection.subscriberCount = subscriberCount;
				if (subscriberCount != 0L)
					return;
			} else {
				// Otherwise only the current connection is handled, and it is cleared, with its
				// source disconnected, only when its count reaches zero.
				if ((connection == null) || (connection != refCountConnection))
					return;

				cancelTimer(refCountConnection);

				subscriberCount = refCountConnection.subscriberCount - 1L;
				refCountConnection.subscriberCount = subscriberCount;
				if (subscriberCount != 0L)
					return;
				connection = null;
			}

			disconnectSource(refCountConnection);
		}
	}

	public void disconnect(RefCountConnection refCountConnection) {
		synchronized (this) {
			// A subscriber arriving before the timer fires makes the count nonzero, and then
			// nothing is disconnected.
			if ((refCountConnection.subscriberCount == 0L) && (refCountConnection == this.connection)) {
				connection = null;

				// This is read before DisposableHelper.dispose so that reset receives the
				// connection's own disposable.
				Disposable disposable = (Disposable) refCountConnection.get();

				DisposableHelper.dispose(refCountConnection);
				if ((this.source instanceof Disposable)) {
					((Disposable) this.source).dispose();
					return;
				}

				if ((this.source instanceof ResettableSource)) {
					if (disposable == null) {
						// the connection has no disposable yet; reset once it is set
						refCountConnection.disposeOnSet = true;
						return;
					}
					((ResettableSource) this.source).reset(disposable);
				}
			}
		}
	}

	public void subscribeActual(Observer downstream) {
		RefCountConnection current;
		int connect = 0;
		synchronized (this) {
			current = this.connection;
			if (current == null) {
				RefCountObservable.RefCountConnection connection;
				connection = new RefCountObservable.RefCountConnection(this);
				this.connection = connection;
				current = connection;
			}
			// A subscriber arriving at count zero disposes any pending disconnect timer and keeps
			// the existing connection.
			if (current.subscriberCount == 0L) {
				if (current.timer != null) {
					current.timer.dispose();
				}
			}
			current.subscriberCount = current.subscriberCount + 1L;
			// Connects once per connection; with requiredSubscribers 2, the second subscriber
			// triggers it.
			if (!current.connected && current.subscriberCount == this.requiredSubscribers) {
				current.connected = true;
				connect = 1;
			}
		}

		// The observer is subscribed before connect so it is in place when the source starts; both
		// calls run outside the lock.
		this.source.subscribe(new RefCountObservable.RefCountObserver(downstream, this, current));

		if (connect != 0) {
			this.source.connect(current);
		}

	}

	public final int requiredSubscribers;
	public final long timeout;
	public final TimeUnit unit;
	public final Scheduler scheduler;
	public RefCountConnection connection;
	public final ConnectableSource<T> source;

	/**
	 * The AtomicBoolean lets only the first of dispose, onComplete or onError change the parent's
	 * count.
	 */
	public static final class RefCountObserver extends AtomicBoolean implements Observer, Disposable {
		public final Observer downstream;
		public final RefCountObservable parent;
		public final RefCountObservable.RefCountConnection connection;
		public Disposable upstream;

		public RefCountObserver(Observer downstream, RefCountObservable parent, RefCountObservable.RefCountConnection connection) {
			this.downstream = downstream;
			this.parent = parent;
			this.connection = connection;
		}

		public void dispose() {
			this.upstream.dispose();
			if (this.compareAndSet(false, true)) {
				this.parent.scheduleDisconnect(this.connection);
			}

		}

		public void onComplete() {
			if (this.compareAndSet(false, true)) {
				this.parent.subscriberTerminated(this.connection);
				this.downstream.onComplete();
			}

		}

		public void onError(Throwable e) {
			if (this.compareAndSet(false, true)) {
				this.parent.subscriberTerminated(this.connection);
				this.downstream.onError(e);
			} else {
				RxJavaPlugins.s(e);
			}

		}

		public void onNext(Object t) {
			this.downstream.onNext(t);
		}

		public void onSubscribe(Disposable d) {
			if (DisposableHelper.validate(this.upstream, d)) {
				this.upstream = d;
				// Downstream receives this observer as its Disposable, so disposing it runs the
				// count-down.
				this.downstream.onSubscribe(this);
			}

		}
	}

	public static final class RefCountConnection extends AtomicReference<Disposable> implements Runnable, Consumer<Disposable> {
		public final RefCountObservable parent;

		public Disposable timer;
		public long subscriberCount;
		public boolean connected;
		public boolean disposeOnSet;


		public RefCountConnection(RefCountObservable parent) {
			this.parent = parent;
		}

		public void a(Disposable disposable) {
			this.setDisposable(disposable);
		}

		/**
		 * If disconnect ran before this disposable arrived, it set disposeOnSet; the source is
		 * then reset with the new disposable under the parent's lock.
		 */
		public void setDisposable(Disposable disposable) {
			DisposableHelper.replace(this, disposable);
			synchronized (parent) {
				if (disposeOnSet) {
					((ResettableSource) parent.source).reset(disposable);
				}
			}
		}

		public void run() {
			this.parent.disconnect(this);
		}
	}

}
