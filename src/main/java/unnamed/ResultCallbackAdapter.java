/*
 * Adapts a ResultListener to BaseServiceClient's ResultCallback, passing each ConnectionResult
 * straight through unchanged.
 */
package unnamed;

/**
 * Forwards connection failures to the wrapped listener.
 */
public final class ResultCallbackAdapter implements BaseServiceClient.ResultCallback {
    public final ResultListener callback;

    public ResultCallbackAdapter(ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        callback.onConnectionFailed(connectionResult);
    }
}
