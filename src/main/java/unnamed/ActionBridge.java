/*
 * Forwards the two button actions to the attached view, cast to Retryable: primary calls
 * onDismiss, secondary calls onRetry, and both do nothing while getView returns null.
 */
package unnamed;

public final class ActionBridge extends BasePresenter {

  public final void onPrimaryAction() {
    Retryable dialogWrapper = (Retryable) getView();
    if (dialogWrapper != null) {
      dialogWrapper.onDismiss();
    }
  }

  public final void onSecondaryAction() {
    Retryable dialogWrapper = (Retryable) getView();
    if (dialogWrapper != null) {
      dialogWrapper.onRetry();
    }
  }
}
