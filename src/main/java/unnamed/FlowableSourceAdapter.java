/*
 * Bridges a Publisher to an Observer: subscribing this adapter subscribes a SubscriberWrapper to
 * the source, and that wrapper relays every signal to the observer and also serves as the
 * observer's Disposable.
 */
package unnamed;

/**
 * Subscribes an Observer to a Publisher, requesting every item up front.
 */
public final class FlowableSourceAdapter extends Observable {
   public final Publisher source;

   public FlowableSourceAdapter(Publisher source) {
      this.source = source;
   }

    @Override
    public void subscribeActual(Observer observer) {
        source.subscribe(new FlowableSourceAdapter.SubscriberWrapper(observer));
    }

   public static final class SubscriberWrapper implements FlowableSubscriber, Disposable {
       public final Observer downstream;
      public Subscription upstream;

       public SubscriberWrapper(Observer downstream) {
         this.downstream = downstream;
      }

      @Override
      public void onSubscribe(Subscription s) {
         // Only a subscription that validate accepts against the current upstream is stored and
         // passed on.
         if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            // The observer gets its Disposable before the unbounded request, so it holds a handle
            // before any item can arrive.
            this.downstream.onSubscribe(this);
            s.request(Long.MAX_VALUE);
         }

      }

      @Override
      public void onNext(Object t) {
         this.downstream.onNext(t);
      }

      @Override
      public void onError(Throwable t) {
         this.downstream.onError(t);
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public void dispose() {
         // Needs onSubscribe to have stored an upstream first; afterwards upstream holds
         // CANCELLED.
         this.upstream.cancel();
         this.upstream = SubscriptionHelper.CANCELLED;
      }
   }
}
