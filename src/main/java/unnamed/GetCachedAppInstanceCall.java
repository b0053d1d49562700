/*
 * Background task that asks the manager's proxy for the cached app instance id, with callback
 * receiving the answer. A missing proxy throws from checkNotNull. onFailure delivers null, so the
 * callback still gets a result.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

public final class GetCachedAppInstanceCall extends BackgroundTask {

    public final ResultCallback callback;

    public final MeasurementSdkManager client;

    public GetCachedAppInstanceCall(final MeasurementSdkManager measurementSdkManager, ResultCallback callback) {
        super(measurementSdkManager, true);
        this.client = measurementSdkManager;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        ((MeasurementProxy) Preconditions.checkNotNull(MeasurementSdkManager.getProxy(client))).getCachedAppInstanceId(callback);
    }

    @Override
    public final void onFailure() {

        callback.deliver(null);
    }
}
