/*
 * Obtains the app instance id and publishes it. Without granted analytics consent, the stored id
 * is cleared in both preferences and settings. Otherwise the id is requested from the measurement
 * client, and a non-null result is stored in both places. The finally block completes the event
 * bus entry for property with the id, which stays null on denial, a missing client or a
 * RemoteException.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Fetches the app instance id, stores it and always reports the result in {@link #run()}.
 */
public final class AppInstanceIdFetcher implements Runnable {
    public final ServiceUtils service;
    public final RequestInfo requestInfo;
    public final ConditionalProperty property;

    public AppInstanceIdFetcher(ServiceUtils serviceUtils, RequestInfo requestInfo, ConditionalProperty conditionalProperty) {
        this.service = serviceUtils;
        this.requestInfo = requestInfo;
        this.property = conditionalProperty;
    }

    public final void run() {
        String appInstanceId = null;
        try {
            if (!this.service.measurement.getSettings().getConsent().isGranted()) {
                this.service.measurement.getLogger().debug().log("Analytics storage consent denied; will not get app instance id");
                this.service.measurement.getPreferences().setAppInstanceId(null);
                this.service.measurement.getSettings().appInstanceId.set(null);

            } else {
                MeasurementClient client = ServiceUtils.getMeasurementClient(service);
                if (client == null) {
                    this.service.measurement.getLogger().error().log("Failed to get app instance id");


                } else {
                    Preconditions.checkNotNull(this.requestInfo);

                    appInstanceId = client.getAppInstanceId(requestInfo);
                    if (appInstanceId != null) {

                        service.measurement.getPreferences().setAppInstanceId(appInstanceId);
                        service.measurement.getSettings().appInstanceId.set(appInstanceId);

                    }
                    // resetAppInstanceId runs whether or not the client returned an id.
                    ServiceUtils.resetAppInstanceId(service);
                }
            }
        } catch (RemoteException e) {
            this.service.measurement.getLogger().error().log("Failed to get app instance id", e);
        } finally {
            this.service.measurement.getEventBus().complete(this.property, appInstanceId);
        }
    }
}
