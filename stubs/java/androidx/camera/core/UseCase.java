// Stand-in for CameraX (androidx.camera.core.UseCase), which is not served: the base of the use
// cases an app binds to a camera. It only records the camera it is bound to.
package androidx.camera.core;

public abstract class UseCase {
    CameraSelector boundCamera;

    /** Called by the camera provider when it binds (camera) or unbinds (null) this use case. */
    public final void onBind(CameraSelector camera) {
        boundCamera = camera;
        onCameraChanged();
    }

    void onCameraChanged() {
    }
}
