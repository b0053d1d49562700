package unnamed;

/**
 * Configuration of a camera capture session.
 */
public interface CaptureSessionConfig {
}
