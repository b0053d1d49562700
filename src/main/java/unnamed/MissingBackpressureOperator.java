/*
 * Requests everything from upstream but forwards items only while downstream has outstanding
 * requests. The subscriber itself is the AtomicLong request counter. An item that arrives with
 * zero demand cancels upstream and sends MissingBackpressureException downstream. After any
 * terminal event, done drops later items and completions and routes later errors to
 * RxJavaPlugins.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class MissingBackpressureOperator extends UpstreamOperator {
   public MissingBackpressureOperator(FlowableSource source) {
      super(source);
   }

   @Override
   public void subscribeActual(BaseContract observer) {
      this.source.subscribe(new MissingBackpressureSubscriber(observer));
   }

   /**
    * Serves as the downstream's Subscription, so cancel and request from below reach this object
    * first.
    */
   public static final class MissingBackpressureSubscriber extends AtomicLong implements ApiServiceContract, Subscription {
      public Subscription upstream;
      /**
       * Set by the first terminal signal; later signals check it.
       */
      public boolean done;
      public final BaseContract downstream;

      public MissingBackpressureSubscriber(BaseContract downstream) {
         this.downstream = downstream;
      }

      @Override
      public void cancel() {
         this.upstream.cancel();
      }

      @Override
      public void onComplete() {
         if (!done) {
            done = true;
            this.downstream.onComplete();
         }
      }

      @Override
      public void onError(Throwable throwable) {
         if (done) {
            RxJavaPlugins.onError(throwable);
         } else {
            done = true;
            this.downstream.onError(throwable);
         }
      }

      @Override
      public void onNext(Object object) {
         if (!done) {
            // The outstanding request count is kept in this AtomicLong.
            if (this.get() != 0L) {
               this.downstream.onNext(object);
               // Lowers demand by one after each delivery. For example, request(2) lets two items
               // through, and a third item triggers the error branch.
               BackpressureHelper.produced(this, 1L);
            } else {
               this.upstream.cancel();
               // Goes through onError, which sets done, so any items still arriving are ignored.
               this.onError(new MissingBackpressureException("could not emit value due to lack of requests"));
            }

         }
      }

      @Override
      public void onSubscribe(Subscription subscription) {
         // A second subscription fails validate, leaving the first upstream in place.
         if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            // Downstream receives this object, not upstream, so its requests feed the local
            // counter.
            this.downstream.onSubscribe(this);
            // Upstream is unbounded; downstream demand is tracked locally.
            subscription.request(Long.MAX_VALUE);
         }

      }

      @Override
      public void request(long n) {
         if (SubscriptionHelper.validate(n)) {
            // Only requests that pass validate are added to the counter that onNext draws on.
            BackpressureHelper.add(this, n);
         }
      }
   }
}
