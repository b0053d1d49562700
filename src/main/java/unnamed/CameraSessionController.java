/*
 * Declares what a camera capture session controller offers: setting output surfaces and session
 * config, opening with a camera device and an opener, stopping repeating capture, and closing or
 * disconnecting.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.List;

public interface CameraSessionController {
    void close();

    void configureSurfaces(List surfaces);

    void disconnect();

    List getCaptureSurfaces();

    CaptureSessionConfig getSessionConfig();

    FutureResult openCamera(CaptureSessionConfig sessionConfig, CameraDevice cameraDevice, CaptureSessionOpener opener);

    void setSessionConfig(CaptureSessionConfig sessionConfig);

    FutureResult stopRepeating(boolean abort);
}
