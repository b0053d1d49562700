package unnamed;

/**
 * Opens a camera capture session for a CameraSessionController.
 */
public interface CaptureSessionOpener {
}
