/*
 * Packages an owner and its result as a Runnable, so that running it later hands the result to
 * ResultOwner.deliverResult.
 */
package unnamed;

public final class ResultDeliveryRunnable implements Runnable {
    public final ResultOwner owner;
    public final ResultPayload result;

    public ResultDeliveryRunnable(ResultOwner owner, ResultPayload result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        ResultOwner.deliverResult(this.owner, this.result);
    }
}
