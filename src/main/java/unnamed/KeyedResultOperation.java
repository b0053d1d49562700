/*
 * Task operation tied to one listener key. It looks up that key's entry in a connection's
 * listeners when resolving or checking, never reports itself resolved, and on clearing removes the
 * entry and sets the result source to false.
 */
package unnamed;

public final class KeyedResultOperation extends TaskResultOperation {
    public final ListenerStore.Key key;

    public KeyedResultOperation(ListenerStore.Key key, ResultSource source) {
        super(4, source);
        this.key = key;
    }

    @Override
    public final void onFinished(CallbackTracker tracker, boolean b) {}

    @Override
    public final Feature[] resolveResults(ApiManager.ClientConnection clientCallback) {
        ListenerEntry.check(clientCallback.getListeners().get(key));
        return null;
    }

    @Override
    public final boolean isResolved(ApiManager.ClientConnection clientCallback) {
        ListenerEntry.check(clientCallback.getListeners().get(key));
        return false;
    }

    @Override
    public final void clearResult(ApiManager.ClientConnection clientCallback) {
        ListenerEntry.check(clientCallback.getListeners().remove(key));
        resultSource.setResult(false);
    }
}
