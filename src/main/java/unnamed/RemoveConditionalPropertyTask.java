/*
 * Runnable holding a measurement service and a ConditionalProperty. When run, it passes the
 * property to U on the object that R() returns from the service's field b.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class RemoveConditionalPropertyTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final ConditionalProperty property;

    public RemoveConditionalPropertyTask(AppMeasurementDynamiteService appMeasurementDynamiteService, ConditionalProperty conditionalProperty) {
        this.service = appMeasurementDynamiteService;
        this.property = conditionalProperty;
    }

    @Override
    public final void run() {
        // The fields are final, so every run passes the same property through the same service.
        this.service.b.R().U(this.property);
    }
}
