/*
 * A backpressure operator that keeps only the newest upstream item. It requests everything from
 * upstream and parks each item in a single slot that overwrites the previous one. Items go
 * downstream only as far as downstream has requested. Every signal funnels into drain, which an
 * AtomicInteger counter confines to one thread at a time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestFlowable extends UpstreamOperator {
    public LatestFlowable(FlowableSource flowableSource) {
        super(flowableSource);
    }

    @Override
    public void subscribeActual(BaseContract flowableSubscriber) {
        this.source.subscribe(new LatestSubscriber(flowableSubscriber));
    }

    public static final class LatestSubscriber extends AtomicInteger implements ApiServiceContract, Subscription {
        public Subscription upstream;
        public volatile boolean done;
        public Throwable error;
        public volatile boolean cancelled;
        public final AtomicLong requested = new AtomicLong();
        public final AtomicReference<Object> queue = new AtomicReference<>();
        public final BaseContract downstream;

        public LatestSubscriber(BaseContract downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
                // Demand toward upstream is unbounded; downstream's demand is counted separately
                // in requested.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            // Overwrites any item not yet delivered. For example, with one item requested, A, B
            // and C deliver A, then C replaces B, and the next request(1) delivers C.
            this.queue.lazySet(t);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            this.error = t;
            this.done = true;
            drain();
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(this.requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                // A count of zero means no drain is running, so the slot is cleared here;
                // otherwise the running drain sees cancelled and clears it. The counter stays
                // raised, so later drain calls return at once.
                if (getAndIncrement() == 0) {
                    this.queue.lazySet(null);
                }
            }
        }

        public void drain() {
            // A nonzero counter means another thread is draining; the increment makes that thread
            // loop once more.
            if (getAndIncrement() != 0) {
                return;
            }
            BaseContract s = this.downstream;
            AtomicLong r = this.requested;
            AtomicReference<Object> q = this.queue;
            int missed = 1;
            do {
                long e = 0;
                while (e != r.get()) {
                    // done is read before the item is taken, so if done is true every onNext has
                    // already stored its item, and an empty slot truly means nothing is left.
                    boolean d = this.done;
                    Object v = q.getAndSet(null);
                    boolean empty = v == null;
                    if (checkTerminated(d, empty, s, q)) {
                        return;
                    }
                    if (empty) {
                        break;
                    }
                    s.onNext(v);
                    e++;
                }
                // With demand used up, a terminal event may still be pending; checking here lets
                // completion or an error reach downstream even when it requested nothing more.
                if (e == r.get()) {
                    boolean d = this.done;
                    boolean empty = q.get() == null;
                    if (checkTerminated(d, empty, s, q)) {
                        return;
                    }
                }
                if (e != 0) {
                    BackpressureHelper.produced(r, e);
                }
                // Subtracts the signals this pass accounted for; a nonzero result means another
                // signal arrived meanwhile, so the loop runs again.
                missed = addAndGet(-missed);
            } while (missed != 0);
        }

        public boolean checkTerminated(boolean d, boolean empty, BaseContract subscriber, AtomicReference<Object> q) {
            if (this.cancelled) {
                q.lazySet(null);
                return true;
            } else if (d) {
                Throwable e = this.error;
                // An error is sent at once and drops any item still in the slot, while plain
                // completion waits until the slot is empty.
                if (e != null) {
                    q.lazySet(null);
                    subscriber.onError(e);
                    return true;
                } else if (!empty) {
                    return false;
                } else {
                    subscriber.onComplete();
                    return true;
                }
            } else {
                return false;
            }
        }
    }
}
