/*
 * Runnable that holds a measurement service, a ConditionalProperty, a name and an origin. When
 * run, it passes the last three to the handler returned by getHandler on the service's b field.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventTask implements Runnable
{
    public final AppMeasurementDynamiteService service;
    public final ConditionalProperty task;
    public final String name;
    public final String origin;
    
    public ServiceEventTask(final AppMeasurementDynamiteService service, final ConditionalProperty task, final String name, final String origin) {
        this.service = service;
        this.task = task;
        this.name = name;
        this.origin = origin;
    }
    
    @Override
    public final void run() {
        this.service.b.getHandler().handle(this.task, this.name, this.origin);
    }
}
