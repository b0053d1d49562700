package unnamed;

/**
 * Writer of telemetry; CurrentHolder keeps the current one.
 */
public interface TelemetryWriter {
}
