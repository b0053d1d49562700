/*
 * Runnable that, when run, calls CallbackOwner.dispatch with its stored owner and null.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {

    public final CallbackOwner owner;

    public CallbackRunnable2(CallbackOwner callbackOwner) {
        this.owner = callbackOwner;
    }

    @Override
    public final void run() {
        CallbackOwner.dispatch(this.owner, null);
    }
}
