/*
 * Runnable that sends a measurement-enabled request through the service's current client and then
 * notifies the service of success.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

public final class MeasurementEnabledTask implements Runnable {

    public final RequestInfo request;

    public final MeasurementService service;

    public MeasurementEnabledTask(MeasurementService measurementService, RequestInfo measurementSubscriptionRequest) {
        this.service = measurementService;
        this.request = measurementSubscriptionRequest;
    }

    @Override
    public final void run() {
        MeasurementClient client = MeasurementService.getClient(this.service);
        // With no client, the request is dropped and only an error is logged.
        if (client == null) {
            this.service.host.logger().error().log("Failed to send measurementEnabled to service");
            return;
        }
        try {
            Preconditions.checkNotNull(this.request);
            client.sendMeasurementEnabled(this.request);
            // Reached only when sendMeasurementEnabled returns normally; a RemoteException is
            // logged instead, and a null request throws from checkNotNull without being caught
            // here.
            MeasurementService.onSendSuccess(this.service);
        } catch (RemoteException e) {
            this.service.host.logger().error().logWithCause("Failed to send measurementEnabled to the service", e);
        }
    }
}
