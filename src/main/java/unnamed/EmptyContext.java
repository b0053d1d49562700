/*
 * Singleton context element that is also its own key, so a lookup by INSTANCE can find it. The
 * four chain operations all delegate to the shared ContextElementOps helpers, passing this as the
 * element.
 */
package unnamed;

public final class EmptyContext implements ContextChain.ContextElement, ContextChain.ContextKey {
   public static final EmptyContext INSTANCE = new EmptyContext();

   @Override
   public ContextChain plus(ContextChain context) {
      return ContextChain.ContextElement.ContextElementOps.plus(this, context);
   }

   @Override
   public Object fold(Object initial, FoldOperation operation) {
      return ContextChain.ContextElement.ContextElementOps.fold(this, initial, operation);
   }

   @Override
   public ContextChain minusKey(ContextChain.ContextKey key) {
      return ContextChain.ContextElement.ContextElementOps.minusKey(this, key);
   }

   @Override
   public ContextChain.ContextElement get(ContextChain.ContextKey key) {
      return ContextChain.ContextElement.ContextElementOps.get(this, key);
   }

   @Override
   public ContextChain.ContextKey getKey() {
      // Returning itself makes the singleton both the element and the key it is found by.
      return this;
   }
}
