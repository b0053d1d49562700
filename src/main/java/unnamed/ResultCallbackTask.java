/*
 * A queued task that, when executed, hands its callback and dispatcher to
 * ResultDispatcher.deliverResult; the source goes to the QueuedTask constructor.
 */
package unnamed;

public final class ResultCallbackTask extends QueuedTask {

    public final ResultCallback callback;

    public final ResultDispatcher dispatcher;

    public ResultCallbackTask(TaskOwner owner, TaskSource source, ResultDispatcher dispatcher, ResultCallback callback) {
        super(source);
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        ResultDispatcher.deliverResult(this.dispatcher, this.callback);
    }
}
