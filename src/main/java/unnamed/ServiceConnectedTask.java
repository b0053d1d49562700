/*
 * Runnable that, while holding the ServiceHost lock, clears the host's connecting flag, then logs
 * and hands the captured MeasurementClient to the service if it is not yet connected.
 */
package unnamed;

public final class ServiceConnectedTask implements Runnable {

    public final MeasurementClient client;
    public final ServiceHost serviceHost;

    public ServiceConnectedTask(ServiceHost serviceHost, MeasurementClient measurementClient) {
        this.serviceHost = serviceHost;
        this.client = measurementClient;
    }

    @Override
    public final void run() {
        // Anything else that synchronises on the host waits here, so the flag update and the
        // connection check happen as one step.
        synchronized (this.serviceHost) {
            ServiceHost.setConnecting(this.serviceHost, false);
            if (!this.serviceHost.service.isConnected()) {
                this.serviceHost.service.runtime.getLogger().verbose().log("Connected to service");
                this.serviceHost.service.onServiceConnected(this.client);
            }
        }
    }
}
