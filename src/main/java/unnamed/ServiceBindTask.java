/*
 * Runnable that, when run, asks MeasurementService to unbind the host's connection for the stored
 * component name.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceBindTask implements Runnable {
    public final ServiceHost host;
    public final ComponentName componentName;

    public ServiceBindTask(ServiceHost host, ComponentName componentName) {
        this.host = host;
        this.componentName = componentName;
    }

    @Override
    public final void run() {
        // The connection is read from the host when run executes, not when the task is created.
        MeasurementService.unbindService(this.host.connection, this.componentName);
    }

}
