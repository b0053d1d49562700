/*
 * Base class for a coroutine that is its own job, its own continuation and its own scope: the
 * constructor can attach it to the parent job found in the parent context, and resumeWith turns
 * each resume into a completion attempt. When a final state is reached, onCompleted sends failures
 * to onFailure and other values to onValue, and onSuccess passes the state on to afterResume.
 */
package unnamed;

public abstract class AbstractCoroutine extends JobBase implements Continuation, ContextScope {

    public final ContextChain context;

    public AbstractCoroutine(ContextChain parentContext, boolean initParentJob, boolean active) {
        super(active);

        if (initParentJob) {
            // Runs before context is built, so the parent job comes from the parent context, which
            // does not yet hold this coroutine.
            initParentJob((JobElement) parentContext.get(JobElement.KEY));
        }
        // 作用：把当前协程实例包装成一个新的上下文元素并加到 parentContext 上。
        context = parentContext.plus(this);
    }

    @Override
    public final void handleException(Throwable exception) {
        ExceptionHandling.handle(context, exception);
    }

    @Override
    public String nameString() {
        String coroutineName = ContextNames.getName(context);
        if (coroutineName == null) {
            return super.nameString();
        }
        // A name "io" gives "\"io\":" followed by the base name; with no name only the base name
        // is returned.
        return "\"" + coroutineName + "\":" + super.nameString();
    }

    @Override
    public final void onCompleted(Object value) {
        // A FailureState's cause and cancelled flag go to onFailure; any other value, null
        // included, goes to onValue.
        if (value instanceof FailureState) {
            FailureState exceptionInfo = (FailureState) value;
            onFailure(exceptionInfo.cause, exceptionInfo.isCancelled());
        } else {
            onValue(value);
        }
    }

    public void onValue(Object value) {
    }

    public void onFailure(Throwable exception, boolean cancelled) {
    }

    @Override
    public ContextChain getJobContext() {
        return context;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public final ContextChain getContext() {
        return context;
    }

    @Override
    public String getCancellationMessage() {
        return DebugNames.simpleName(this) + " was cancelled";
    }

    @Override
    public final void resumeWith(Object value) {
        Object state = tryComplete(CompletionStates.toState(value, null, 1, null));
        // PENDING means tryComplete has not finished the job yet, so onSuccess is skipped for this
        // resume.
        if (state == JobStates.PENDING) {
            return;
        }
        onSuccess(state);
    }

    public void onSuccess(Object value) {
        afterResume(value);
    }

    public final void startCoroutine(StartMode start, Object receiver, FoldOperation block) {
        // This coroutine is passed as the completion, so the block's result comes back through
        // resumeWith.
        start.invoke(block, receiver, this);
    }
}
