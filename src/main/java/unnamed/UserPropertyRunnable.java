/*
 * Sends one user property to the measurement client when run. Without a client it logs and
 * discards the property. Otherwise it passes the property, and the callback unless omitCallback is
 * true, to processUserProperty, then drains the service's queue.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class UserPropertyRunnable implements Runnable {
    public final ResultListener3 callback;
    public final RequestInfo user_property;
    public final MeasurementService service;
    public final boolean omitCallback;

    public UserPropertyRunnable(MeasurementService service, RequestInfo userProperty, boolean omitCallback, ResultListener3 callback) {
        this.service = service;
        this.user_property = userProperty;
        this.omitCallback = omitCallback;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The client is looked up at run time, not at construction, so it reflects the service's
        // state when the task runs.
        MeasurementClient client = MeasurementService.getMeasurementClient(service);
        if (client == null) {
            service.appMeasurement.getLogger().error().log("Discarding data. Failed to set user property");
            return;
        }
        Preconditions.checkNotNull(user_property);
        this.service.processUserProperty(client, this.omitCallback ? null : this.callback, user_property);
        MeasurementService.drainQueue(this.service);
    }
}
