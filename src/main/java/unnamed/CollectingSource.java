/*
 * Gathers every item from an upstream source into one collection and emits that collection as a
 * single item once the source completes. subscribeActual creates a fresh collection for each
 * subscription from collectionSupplier, then subscribes a CollectSubscriber. That subscriber adds
 * each onNext item to the collection and forwards errors. On completion it hands the whole
 * collection downstream, followed by onComplete.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class CollectingSource extends AbstractObservableWithUpstream {

    public final Callable collectionSupplier;

    public CollectingSource(FallbackSource source, final int capacity) {
        super(source);
        // The capacity only presizes the ArrayList; it does not limit how many items are
        // collected.
        this.collectionSupplier = CollectionFactories.arrayListSupplier(capacity);
    }

    public CollectingSource(FallbackSource source, Callable collectionSupplier) {
        super(source);
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public void subscribeActual(Observer observer) {
        Collection coll;

        try {
            coll = (Collection) ValueUtils.requireNonNull(
                    collectionSupplier.call(),
                    "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources."
            );
        } catch (Throwable ex) {
            // A supplier failure ends the subscription before the source is ever subscribed:
            // Exceptions.throwIfFatal decides which throwables are rethrown, and the rest go to
            // the observer through Disposables.error.
            Exceptions.throwIfFatal(ex);
            Disposables.error(ex, observer);
            return;
        }

        source.subscribe(new CollectSubscriber(observer, coll));
    }

    public static final class CollectSubscriber implements Observer, Disposable {
        public final Observer downstream;
        public Disposable upstream;
        public Collection collection;

        public CollectSubscriber(Observer downstream, Collection collection) {
            this.downstream = downstream;
            this.collection = collection;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onNext(Object value) {
            this.collection.add(value);
        }

        @Override
        public void onError(Throwable e) {
            // Dropping the partial collection means items gathered before the error are never
            // emitted.
            this.collection = null;
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            Collection collection = this.collection;
            // The field is cleared before emitting, so the subscriber no longer holds the
            // collection once it is downstream; a source with no items still yields an empty
            // collection.
            this.collection = null;
            this.downstream.onNext(collection);
            this.downstream.onComplete();
        }

    }
}
