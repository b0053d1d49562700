/*
 * Runnable that prepares the owner's handler and then delivers the result by one of two calls,
 * chosen by whether the result's value is null. The handler is fetched again through getHandler
 * for each call.
 */
package unnamed;

public final class DeliverResultTask implements Runnable {
    public final ActivityLogPresenter owner;
    public final ResultListener3 result;
    public final RequestInfo callback;

    public DeliverResultTask(ActivityLogPresenter owner, ResultListener3 result, RequestInfo callback) {
        this.owner = owner;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ActivityLogPresenter.getHandler(this.owner).prepare();
        if (this.result.getValue() == null) {
            ActivityLogPresenter.getHandler(this.owner).deliverWithoutValue(this.result, this.callback);
        } else {
            ActivityLogPresenter.getHandler(this.owner).deliverWithValue(this.result, this.callback);
        }
    }
}
