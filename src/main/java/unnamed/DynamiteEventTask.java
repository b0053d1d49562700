/*
 * Captures a service, a callback, two strings and a flag, so that a call made through the service
 * can run later as a Runnable.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DynamiteEventTask implements Runnable {
   public final MeasurementCallback callback;
   public final boolean enabled;
   public final String origin;
   public final AppMeasurementDynamiteService service;
   public final String name;

   public DynamiteEventTask(AppMeasurementDynamiteService service, MeasurementCallback callback, String origin, String name, boolean enabled) {
      this.service = service;
      this.callback = callback;
      this.origin = origin;
      this.name = name;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      // Passes the stored values in the order callback, origin, name, flag.
      this.service.b.R().Q(this.callback, this.origin, this.name, this.enabled);
   }
}
