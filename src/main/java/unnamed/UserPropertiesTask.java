/*
 * Fetches user properties, filtered by the origin and name given at construction, from a
 * measurement client on whichever thread runs it. It hands the list back through a shared
 * AtomicReference and notifies a thread waiting on that reference. When there is no connection or
 * a RemoteException occurs it stores an empty list, so an empty result can also mean failure.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesTask implements Runnable {

    public final AtomicReference resultRef;
    public final RequestInfo requestInfo;
    public final String originFilter;
    public final String nameFilter;
    public final boolean includeInternal;
    public final MeasurementService measurement;

    /**
     * The third argument is not stored; every other argument becomes a field read by run.
     */
    public UserPropertiesTask(MeasurementService measurementService, AtomicReference atomicReference, String nullStr, String origin, String name, RequestInfo requestInfo1, boolean internal) {
        this.measurement = measurementService;
        this.resultRef = atomicReference;
        originFilter = origin;
        nameFilter = name;
        this.requestInfo = requestInfo1;
        includeInternal = internal;
    }

    @Override
    public final void run() {
        // Holding resultRef's monitor is what allows the finally block to call notify on it; the
        // waiting thread must wait on this same object.
        synchronized (resultRef) {
            try {
                MeasurementClient client = MeasurementService.getClient(measurement);
                if (client == null) {
                    measurement.host.getLog().error().log("(legacy) Failed to get user properties; not connected to service", null, originFilter, nameFilter);
                    resultRef.set(Collections.emptyList());
                    return;
                }
                List list;
                if (TextUtils.isEmpty(null)) {
                    // requestInfo must be non-null; otherwise checkNotNull throws, the catch does
                    // not handle it, and the finally block still notifies.
                    Preconditions.checkNotNull(requestInfo);
                    list = client.getUserProperties(originFilter, nameFilter, includeInternal, requestInfo);
                } else {
                    list = client.getUserPropertiesForApp(null, originFilter, nameFilter, includeInternal);
                }
                resultRef.set(list);
                // Reached only after a successful call, not on the not-connected or exception
                // paths.
                MeasurementService.onCallCompleted(measurement);
            } catch (RemoteException remoteException) {
                measurement.host.getLog().error().log("(legacy) Failed to get user properties; remote exception", null, originFilter, remoteException);
                resultRef.set(Collections.emptyList());
            } finally {
                // wakes the thread waiting for the result
                resultRef.notify();
            }
        }
    }
}
