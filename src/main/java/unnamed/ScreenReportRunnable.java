/*
 * Reports the current screen to the measurement service, falling back to an empty screen record
 * when no payload was given. If the service is not connected or a RemoteException occurs, it only
 * logs an error and does not retry.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class ScreenReportRunnable implements Runnable {
    public final MeasurementService owner;
    public final ResultPayload eventParams;

    public ScreenReportRunnable(MeasurementService measurementService, ResultPayload resultPayload) {
        this.owner = measurementService;
        this.eventParams = resultPayload;
    }

    @Override
    public final void run() {
        MeasurementClient measurementClient = MeasurementService.getService(this.owner);
        if (measurementClient == null) {
            this.owner.app.getLogger().error().log("Failed to send current screen to service");
            return;
        }
        try {
            ResultPayload resultPayload = this.eventParams;
            long screenId;
            String screenName;
            String screenClass;
            String packageName;
            // A null payload sends screen id 0 with a null name and class; the app's package name
            // is sent in both branches.
            if (resultPayload == null) {
                Context context = this.owner.app.getContext();
                screenId = 0;
                screenName = null;
                screenClass = null;
                packageName = context.getPackageName();
            } else {
                screenId = resultPayload.id;
                screenName = resultPayload.screenName;
                screenClass = resultPayload.screenClass;
                packageName = this.owner.app.getContext().getPackageName();
            }
            measurementClient.setCurrentScreen(screenId, screenName, screenClass, packageName);
            // Reached only when setCurrentScreen() returned without throwing.
            MeasurementService.markServiceUsed(this.owner);
        } catch (RemoteException remoteException) {
            this.owner.app.getLogger().error().log("Failed to send current screen to the service", remoteException);
        }
    }
}
