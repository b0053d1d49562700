// Stand-in for CameraX (androidx.camera.core.SurfaceRequest), which is not served: only the shape
// of a request's result (its code and the surface), which SurfaceResult implements.
package androidx.camera.core;

import android.view.Surface;

public final class SurfaceRequest {
    /** What became of a surface request: a result code and the surface it was about. */
    public abstract static class Result {
        public abstract int getResultCode();

        public abstract Surface getSurface();
    }
}
