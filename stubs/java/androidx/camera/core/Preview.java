// Stand-in for CameraX (androidx.camera.core.Preview), which is not served: the live-view use
// case. While bound, it hands its surface provider the camera that feeds it.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Receives the camera stream; here, the camera that shows in the view. */
    public interface SurfaceProvider {
        void onSurfaceRequested(CameraSelector camera);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (surfaceProvider != null && boundCamera != null) {
            surfaceProvider.onSurfaceRequested(boundCamera);
        }
    }

    @Override
    void onCameraChanged() {
        if (surfaceProvider != null && boundCamera != null) {
            surfaceProvider.onSurfaceRequested(boundCamera);
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
