/*
 * Creates a ConfiguredClient from the given context, looper, account settings, callbacks and
 * options.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ClientApi.ClientBuilder {
    @Override
    public final ClientApi.Client createClient(Context context, Looper looper, AccountSettings accountSettings, Object obj, ListenerHost.ConnectionCallbacks connectionCallbacks, ListenerHost.ConnectionFailedListener connectionFailedListener) {
        // obj must be a ClientOptions or null. Any other type fails here with ClassCastException,
        // while null takes the defaults below.
        ClientOptions options = (ClientOptions) obj;
        if (options == null) {
            options = ClientOptions.DEFAULT;
        }
        return new ConfiguredClient(context, looper, true, accountSettings, options, connectionCallbacks, connectionFailedListener);
    }
}
