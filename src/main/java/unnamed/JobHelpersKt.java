/*
 * Forwards job cancel and create calls to JobFunctions. The $default variants pass their mask and
 * marker arguments through unchanged.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class JobHelpersKt {
   public static final void cancelJob(ContextChain context, CancellationException cause) {
      JobFunctions.cancelContext(context, cause);
   }

   /**
    * The mask and marker are passed on as they are, and JobFunctions decides which defaults apply.
    */
   public static void cancelJob$default(ContextChain context, CancellationException cause, int mask, Object marker) {
      JobFunctions.cancelContext$default(context, cause, mask, marker);
   }

   public static final CompletableJob launchJob(Job parent) {
      return JobFunctions.newJob(parent);
   }

   /**
    * Passes the mask and marker through to newJob$default.
    */
   public static CompletableJob launchJob$default(Job parent, int mask, Object marker) {
      return JobFunctions.newJob$default(parent, mask, marker);
   }
}
