package unnamed;

/**
 * Telemetry writer that writes nothing (CurrentHolder's default).
 */
public final class NoOpTelemetry implements TelemetryWriter {
    public final Object owner;

    public NoOpTelemetry(Object owner) {
        this.owner = owner;
    }
}
