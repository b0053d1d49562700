/*
 * Links a child to its parent job: handle forwards a cause to the continuation's childCancelled,
 * and cancelChild removes that continuation from the parent, ignoring the cause.
 */
package unnamed;

public final class ChildContinuation extends CancellableContinuationBase implements ErrorHandler {
    public final ParentJob parent;

    public ChildContinuation(ParentJob parentJob) {
        super();
        this.parent = parentJob;
    }

    @Override
    public boolean handle(Throwable cause) {
        return getContinuation().childCancelled(cause);
    }

    @Override
    public Object invoke(Object value) {
        // The value must be a Throwable.
        cancelChild((Throwable) value);
        return DialogUtils.instance;
    }

    @Override
    public void cancelChild(Throwable cause) {
        this.parent.removeChild(getContinuation());
    }
}
