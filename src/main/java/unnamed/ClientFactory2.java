package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Checks the options object with ArgumentChecks, then builds a ServiceClientImpl from the context,
 * looper, settings, a bundle from BundleHolder.createBundle, and both listeners.
 */
public final class ClientFactory2 extends ServiceApi.ClientBuilder {

    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, AccountSettings settings, Object obj, ListenerHost.ConnectionListener connectionCallbacks, ListenerHost.FailureListener connectionFailedListener) {
        ArgumentChecks.check(obj);
        return new ServiceClientImpl(context, looper, false, settings, BundleHolder.createBundle(), connectionCallbacks, connectionFailedListener);
    }
}
