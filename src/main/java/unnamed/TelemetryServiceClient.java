/*
 * Client for the telemetry service named by the descriptor string, bound through the start-service
 * action given here. It reports that it needs Google Play services and a minimum APK version, and
 * passes its context, looper, settings and both listeners to TelemetryBaseClient along with a
 * fixed value.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryServiceClient extends TelemetryBaseClient {
    @Override
    public final Feature[] getApiFeatures() {
        return FeatureHolder.FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203390000;
    }

    public TelemetryServiceClient(Context context, Looper looper, AccountSettings clientSettings,
                           ConnectionFailedListener connectionListener,
                           ResultListener disconnectListener) {
        super(context, looper, 270, clientSettings, connectionListener, disconnectListener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null. A binder whose local interface in this process is already a
        // TelemetryServiceInterface is returned as is; any other binder is wrapped in a
        // TelemetryServiceProxy for calls across processes.
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (iInterface instanceof TelemetryServiceInterface) {
            return (TelemetryServiceInterface) iInterface;
        }
        return new TelemetryServiceProxy(iBinder);
    }
}
