/*
 * Static camera2 helpers: one forwards a capture-queue-empty event to a state callback, and the
 * other checks that the output configuration API is available before building a configuration for
 * a surface size and class.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public abstract class CameraSessionHelper {

  public static void notifyCaptureQueueEmpty(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession session) {
    stateCallback.onCaptureQueueEmpty(session);
  }

  public static <T> OutputConfiguration createOutputConfiguration(Size surfaceSize, Class<T> klass) {
    OutputConfigurationApi.ensureAvailable();
    return OutputConfigurationBuilder.create(surfaceSize, klass);
  }
}
