/*
 * Declares three parameterless callbacks for retry, back and dismiss actions.
 */
package unnamed;

public interface Callbacks {
   void onRetry();

   void onBack();

   void onDismiss();
}
