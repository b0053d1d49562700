/*
 * Links a bound service's binder to the owning Callbacks. On connect, it stores a broker under the
 * owner's lock and then reports initialization. On disconnect, it clears the broker and posts a
 * message to the owner's handler.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {

    public final Callbacks owner;
    public final int serviceId;


    public GmsServiceConnection(Callbacks callbacks, int serviceId) {
        this.owner = callbacks;
        this.serviceId = serviceId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        ServiceBroker broker;

        // A null binder is reported as bind failure code 16, and nothing is stored.
        if (service == null) {
            Callbacks.reportBindFailure(owner, 16);
            return;
        }

        synchronized (Callbacks.getServiceBrokerLock(owner)) {
            
            final IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A same-process binder returns its local ServiceBroker directly; otherwise calls go
            // through a ServiceBrokerProxy wrapping the binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceBroker)) {
                broker = new ServiceBrokerProxy(service);
            } else {
                broker = (ServiceBroker) queryLocalInterface;
            }
            Callbacks.setServiceBroker(owner, broker);
        }

        // Called outside the lock, once the broker is stored.
        owner.onPostInit(0, null, serviceId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (Callbacks.getServiceBrokerLock(owner)) {
            Callbacks.setServiceBroker(owner, null);
        }

        // Message 6 tells the client's handler that the service went away.
        Handler handler = owner.handler;
        handler.sendMessage(handler.obtainMessage(6, serviceId, 1));
    }
}
