/*
 * Fetches conditional user properties from the connected measurement service and publishes them
 * through a shared AtomicReference, then wakes a thread waiting on that reference's monitor. If
 * the service is not connected or a RemoteException occurs, an empty list is stored instead, so
 * the reference is set on both of those paths.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import com.google.android.gms.common.internal.Preconditions;

public final class ConditionalPropertiesFetcher implements Runnable {
    public final MeasurementService owner;
    public final String appId;
    public final String origin;
    public final RequestInfo filter;
    public final AtomicReference result;

    public ConditionalPropertiesFetcher(MeasurementService measurementService, AtomicReference atomicReference, String bundle, String appId, String origin, RequestInfo projection) {
        this.owner = measurementService;
        this.result = atomicReference;
        this.appId = appId;
        this.origin = origin;
        this.filter = projection;
    }

    @Override
    public final void run() {
        // The whole fetch runs while holding the reference's monitor, which lets notify() in the
        // finally block be called legally and fire only after result has been set.
        synchronized (result) {
            try {
                MeasurementClient service = MeasurementService.getService(owner);
                if (service == null) {
                    owner.app.getLogger().error().log("(legacy) Failed to get conditional properties; not connected to service", null, appId, origin);
                    result.set(Collections.emptyList());
                } else {
                    if (TextUtils.isEmpty(null)) {
                        // Fails fast if no filter was supplied, before the remote call is made.
                        Preconditions.checkNotNull(filter);
                        result.set(service.fetchConditionalProperties(appId, origin, filter));
                    } else {
                        result.set(service.fetchConditionalProperties(null, appId, origin));
                    }
                    // Reached only after the fetch returned without throwing; failed fetches skip
                    // it.
                    MeasurementService.markServiceUsed(owner);
                }
            } catch (RemoteException remoteException) {
                owner.app.getLogger().error().log("(legacy) Failed to get conditional properties; remote exception", null, appId, remoteException);
                result.set(Collections.emptyList());
            } finally {
                result.notify();
            }
        }
    }
}
