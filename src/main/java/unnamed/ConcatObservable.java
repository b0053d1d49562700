/*
 * Mirrors the first source. If that source completes without emitting any item, it subscribes the
 * same observer to resumeSource and mirrors that instead. The downstream gets the
 * SequentialDisposable arbiter before either subscription, and each onSubscribe passes the new
 * upstream to the arbiter's update, so downstream holds one handle for whichever source is active.
 */
package unnamed;

public final class ConcatObservable<T> extends AbstractObservableWithUpstream {

	public ConcatObservable(FallbackSource<T> source, FallbackSource<T> resumeSource) {
		super(source);
		this.resumeSource = resumeSource;
	}

	public void subscribeActual(Observer observer) {
		final ConcatObserver observer1 = new ConcatObserver(observer, resumeSource);
		observer.onSubscribe(observer1.arbiter);
		super.source.subscribe(observer1);
	}

	public final FallbackSource resumeSource;

	public static final class ConcatObserver implements Observer {

		public ConcatObserver(Observer observer, FallbackSource fallbackSource) {
			this.downstream = observer;
			this.fallbackSource = fallbackSource;
			this.inFirstSource = true;
			this.arbiter = new SequentialDisposable();
		}

		/**
		 * Any item ends the first-source phase, so a later onComplete is passed on instead of
		 * switching sources.
		 */
		public void onNext(Object value) {
			if (this.inFirstSource) {
				this.inFirstSource = false;
			}

			this.downstream.onNext(value);
		}

		public void onError(Throwable e) {
			this.downstream.onError(e);
		}

		public void onComplete() {
			if (this.inFirstSource) {
				this.inFirstSource = false;
				this.fallbackSource.subscribe(this);
				return;
			}

			this.downstream.onComplete();
		}

		public void onSubscribe(Disposable disposable) {
			this.arbiter.update(disposable);
		}

		public final Observer downstream;
		public final SequentialDisposable arbiter;
		public final FallbackSource fallbackSource;
		public boolean inFirstSource;
	}

}
