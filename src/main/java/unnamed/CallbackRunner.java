/*
 * Runnable that passes the holder's payload to the target, reading the payload when run rather
 * than when constructed.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final PayloadTarget target;
    public final PayloadHolder value;

    public CallbackRunner(PayloadTarget target, PayloadHolder value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        target.deliver(value.payload);
    }
}
