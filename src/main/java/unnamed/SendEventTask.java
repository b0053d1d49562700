/*
 * Runnable that turns one event into bytes through the service's client and marks the service as
 * sent. Errors are logged when no client is available or a RemoteException occurs.
 */
package unnamed;

import android.os.RemoteException;

public final class SendEventTask implements Runnable {

    public final MeasurementService service;
    public final ActivityItem event;
    public final String appPackage;
    public final ConditionalProperty callback;

    public SendEventTask(MeasurementService service,
                         ActivityItem event,
                         String appPackage,
                         ConditionalProperty callback) {
        this.service = service;
        this.event = event;
        this.appPackage = appPackage;
        this.callback = callback;
    }

    @Override public final void run() {
        byte[] body = null;
        try {
            MeasurementClient client = MeasurementService.getClient(service);
            if (client == null) {
                service.host.getLogger().error()
                        .log("Discarding data. Failed to send event to service to bundle");
            } else {
                body = client.toBytes(event, appPackage);
                MeasurementService.markSent(service);
            }
        } catch (RemoteException e) {
            service.host.getLogger().error()
                    .logWithException("Failed to send event to the service to bundle", e);
        } finally {
            // Runs on every path, so the callback always gets a result: the bytes on success, null
            // when there was no client or the call failed.
            service.host.getEvents().handleResult(callback, body);
        }
    }
}
