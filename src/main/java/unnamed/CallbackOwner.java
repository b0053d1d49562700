package unnamed;

/**
 * Owner of a callback that CallbackRunnable2 dispatches on its thread.
 */
public abstract class CallbackOwner {
    public static void dispatch(CallbackOwner owner, Object result) {
        owner.onDispatch(result);
    }

    protected abstract void onDispatch(Object result);
}
