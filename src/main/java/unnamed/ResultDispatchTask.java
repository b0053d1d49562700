/*
 * Writes one contact option into the owner's store under a key, or passes null for that key when
 * there is no payload.
 */
package unnamed;

public final class ResultDispatchTask implements Runnable {
   public final ActivityLogPresenter owner;
   public final String payload;
   public final String key;
   public final String type;
   public final long timestamp;

   public ResultDispatchTask(ActivityLogPresenter owner, String payload, String key, String type, long timestamp) {
      this.owner = owner;
      this.payload = payload;
      this.key = key;
      this.type = type;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      // With a null payload, null is passed for the key in place of an option, and the type and
      // timestamp go unused.
      if (this.payload == null) {
         ActivityLogPresenter.getRuntime(owner).getServices().getStore().update(key, (ContactOption)null);
      } else {
         // The constructor takes its arguments in the order type, payload, timestamp.
         ContactOption option = new ContactOption(this.type, this.payload, this.timestamp);
         ActivityLogPresenter.getRuntime(owner).getServices().getStore().update(key, option);
      }

   }
}
