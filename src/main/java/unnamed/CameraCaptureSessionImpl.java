/*
 * Creates camera capture sessions on a CameraDevice using a Handler kept in implParameters.
 * configureSession wraps the state callback with its executor, turns the output configurations
 * into surfaces, and picks a session type: reprocessable when an input configuration is present,
 * constrained high-speed when the session type is 1, and otherwise the base session.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

public class CameraCaptureSessionImpl extends CameraDeviceBase {
    public CameraCaptureSessionImpl(CameraDevice cameraDevice,
                                     Object implParameters) {
        super(cameraDevice, implParameters);
    }

    public static CameraCaptureSessionImpl create(CameraDevice cameraDevice,
            Handler compatHandler) {
        // The handler is wrapped in a HandlerHolder, which configureSession later casts
        // implParameters back to.
        return new CameraCaptureSessionImpl(
                cameraDevice,
                new HandlerHolder(compatHandler));
    }

    @Override
    public void configureSession(SessionConfig config) throws CameraAccessFailure {
        checkPreconditions(cameraDevice, config);

        SessionCallbacks.StateCallbackWrapper sessionConfigCompat =
                new SessionCallbacks.StateCallbackWrapper(config.getCallbackExecutor(), config.getStateCallback());

        List<Surface> outputSurfaces = toSurfaces(config.getOutputConfigurations());

        Handler handler = ((HandlerHolder) Guards.checkNotNull(implParameters)).handler;
        InputConfigWrapper inputConfig = config.getInputConfiguration();
        try {
            // A present input configuration takes priority, so the session type is not checked in
            // that case.
            if (inputConfig != null) {
                InputConfiguration framework = (InputConfiguration) inputConfig.unwrap();
                Guards.checkNotNull(framework);
                cameraDevice.createReprocessableCaptureSession(framework, outputSurfaces,
                        sessionConfigCompat, handler);
            } else if (config.getSessionType() == 1) {
                cameraDevice.createConstrainedHighSpeedCaptureSession(outputSurfaces,
                        sessionConfigCompat, handler);
            } else {
                createBaseSession(cameraDevice, outputSurfaces, sessionConfigCompat, handler);
            }
        } catch (CameraAccessException e) {
            // The platform's checked CameraAccessException is rethrown as this code's own
            // CameraAccessFailure type.
            throw CameraAccessFailure.from(e);
        }
    }
}
