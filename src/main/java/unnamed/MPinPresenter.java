package unnamed;

/**
 * Presenter of the MPIN setup screen: a submit from the confirm field or the button goes back to
 * the screen, which checks the two entries and stores the PIN.
 */
public final class MPinPresenter extends BasePresenter {
    public final void submit() {
        Callbacks view = (Callbacks) getView();
        if (view != null) {
            view.onRetry();
        }
    }

    public final void toggleMpinMask() {
        Callbacks view = (Callbacks) getView();
        if (view != null) {
            view.onDismiss();
        }
    }

    public final void toggleConfirmMask() {
        Callbacks view = (Callbacks) getView();
        if (view != null) {
            view.onBack();
        }
    }
}
