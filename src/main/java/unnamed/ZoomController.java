package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Looper;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;

/**
 * Controls zooming of a camera. Capture results are passed to the active {@link ZoomImpl} and the
 * current zoom state is exposed as {@link LiveData}.
 */
public final class ZoomController {

    /**
     * Every capture result goes to the active implementation, and the listener returns false each
     * time. It reads mZoomImpl, which is set before the constructor registers the listener, so it
     * never sees null.
     */
    public CaptureControl.CaptureResultListener captureResultListener = new CaptureControl.CaptureResultListener() {
        @Override
        public boolean onCaptureResult(@NonNull TotalCaptureResult totalCaptureResult) {
            mZoomImpl.onCaptureResult(totalCaptureResult);
            return false;
        }
    };
    public final MutableZoomInfo mZoomState;
    public final LiveDataHolder mZoomLiveData;

    public final ZoomImpl mZoomImpl;
    public final CaptureControl mCamera;
    public final Executor mExecutor;
    public boolean mIsZoomEnabled = false;

    public ZoomController(
            @NonNull CaptureControl camera,
            @NonNull CharacteristicsWrapper cameraCharacteristics,
            @NonNull Executor executor) {
        mCamera = camera;
        mExecutor = executor;
        mZoomImpl = createZoomImpl(cameraCharacteristics);
        // The state's range comes from the chosen implementation, and the ratio starts at 1.0.
        mZoomState = new MutableZoomInfo(mZoomImpl.getMaxZoomRatio(), mZoomImpl.getMinZoomRatio());
        mZoomState.setZoomRatio(1f);
        // LiveData gets a copy, so later changes to mZoomState reach observers only through
        // postZoomState.
        mZoomLiveData = new LiveDataHolder(ImmutableZoomInfo.copyOf(mZoomState));
        // Registered last, so results arrive only once the implementation and the state exist.
        camera.addCaptureResultListener(captureResultListener);
    }

    /**
     * Returns a zoom-ratio based {@link ZoomImpl} when supported, otherwise a crop-region based one.
     */
    @NonNull
    public static ZoomImpl createZoomImpl(@NonNull CharacteristicsWrapper cameraCharacteristics) {
        if (isZoomSupported(cameraCharacteristics)) {
            return new RatioBasedZoom(cameraCharacteristics);
        } else {
            return new CropRegionBasedZoom(cameraCharacteristics);
        }
    }

    /**
     * Retrieves the zoom range from {@link CharacteristicsWrapper}
     *
     * @param cameraCharacteristics the camera characteristics
     * @return the zoom range, or {@code null} if it cannot be read
     */
    @Nullable
    public static Range<Float> getZoomRange(@NonNull CharacteristicsWrapper cameraCharacteristics) {
        try {
            // This key exists only from API 30; isZoomSupported checks the level before calling
            // this.
            return (Range<Float>) cameraCharacteristics.get(
                    CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        } catch (AssertionError e) {
            // A failed read returns null, which makes isZoomSupported false and selects
            // crop-region zoom.
            CameraLog.warnWithThrowable("ZoomControl", "AssertionError, fail to get camera characteristic.",
                    e);
            return null;
        }
    }

    /**
     * Returns {@code true} if the {@code cameraCharacteristics} support zooming features.
     *
     * @param cameraCharacteristics the camera characteristics
     */
    public static boolean isZoomSupported(@NonNull CharacteristicsWrapper cameraCharacteristics) {
        // The SDK check runs first and short-circuits, so the key is never read below API 30.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && (null
                != getZoomRange(cameraCharacteristics));
    }

    /**
     * Passes the zoom request to the active {@link ZoomImpl}.
     *
     * @param config the request to apply the zoom to.
     */
    public void setZoomRatio(RequestOptions.Builder config) {
        mZoomImpl.setZoomRatio(config);
    }

    /**
     * Returns {@link LiveData} of {@link ZoomInfo}.
     */
    @NonNull
    public LiveData getZoomLiveData() {
        return mZoomLiveData;
    }

    /**
     * Enables or disables zoom of the camera control.
     * <p> When disabled, the zoom ratio is reset to 1.0 and the camera is updated.
     *
     * @param enabled {@code true} is enabling the zooming feature.
     */
    public void setEnabled(boolean enabled) {
        // Repeated calls with the same value do nothing. Enabling changes only the flag.
        if (mIsZoomEnabled == enabled) {
            return;
        }
        mIsZoomEnabled = enabled;

        if (!enabled) {

            ZoomInfo zoomState;
            // The reset and the copy happen under the same lock, so the posted snapshot holds the
            // reset ratio.
            synchronized (mZoomState) {
                mZoomState.setZoomRatio(1f);
                zoomState = ImmutableZoomInfo.copyOf(mZoomState);
            }
            // Observers see 1.0 before the implementation is reset. requestCaptureUpdate then
            // sends the reset request to the camera.
            postZoomState(zoomState);
            mZoomImpl.resetZoom();

            mCamera.requestCaptureUpdate();

        }
    }

    public final void postZoomState(ZoomInfo zoomState) {
        // setValue works only on the main thread. Elsewhere postValue delivers later, so the
        // update can arrive after this returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mZoomLiveData.setValue(zoomState);
        } else {
            mZoomLiveData.postValue(zoomState);
        }
    }

    public interface ZoomImpl {
        /**
         * Called when a new capture result is received.
         */
        void onCaptureResult(@NonNull TotalCaptureResult totalCaptureResult);

        /**
         * The maximum supported zoom ratio.
         */
        float getMaxZoomRatio();

        /**
         * The minimum supported zoom ratio.
         */
        float getMinZoomRatio();

        /**
         * Applies the zoom to the given request.
         *
         * @param config the request to apply the zoom to.
         */
        void setZoomRatio(RequestOptions.Builder config);

        /**
         * Resets zoom to the default.
         */
        void resetZoom();
    }
}
