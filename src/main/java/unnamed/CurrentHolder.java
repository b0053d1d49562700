/*
 * Holds a process-wide TelemetryWriter that starts as a no-op writer. The field is volatile, so a
 * replacement becomes visible across threads.
 */
package unnamed;

public abstract class CurrentHolder {
    public static final TelemetryWriter DEFAULT = new NoOpTelemetry(null);
    
    public static volatile TelemetryWriter current = DEFAULT;
    
    public static TelemetryWriter getCurrent() {
        return current;
    }
}
