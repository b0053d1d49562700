package unnamed;

/**
 * Pairs a connection callback with an outcome as a Runnable; each run hands that same outcome to
 * onConnectionOutcome.
 */
public final class CallbackTask implements Runnable {
    public final ApiConnectionManager.ClientConnection callback;
    public final ConnectionOutcome result;

    public CallbackTask(ApiConnectionManager.ClientConnection callback, ConnectionOutcome result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.onConnectionOutcome(this.result);
    }
}
