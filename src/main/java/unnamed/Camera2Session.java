/*
 * Opens camera capture sessions on a CameraDevice. It takes the SessionConfiguration out of each
 * request, passes it to the device, and rethrows CameraAccessException as SessionException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

public class Camera2Session extends BaseCameraSession
{
    public Camera2Session(final CameraDevice device)
    {
        super((CameraDevice)Checks.requireNonNull(device), null);
    }

    @Override
    public void createCaptureSession(SessionRequest sessionrequest)
        throws SessionException
    {
        SessionConfiguration sessionconfiguration = (SessionConfiguration)sessionrequest.getSessionConfiguration();

         Checks.requireNonNull(sessionconfiguration);
        try
        {
            device.createCaptureSession(sessionconfiguration);
        }
        catch(CameraAccessException ace)
        {
            // Callers see only SessionException, which wraps the camera's access failure.
            throw SessionException.wrap(ace);

        }
    }
}
