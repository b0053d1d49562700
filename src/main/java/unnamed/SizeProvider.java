package unnamed;

import android.util.Size;

/**
 * Gives the camera sizes a device prefers (PreviewSizeSelector, PreviewSizeSorter).
 */
public interface SizeProvider {
    Size getSize(SurfaceConfig.ConfigType configType);

    Size getPreferredSize(CameraConfig.PreviewSizeKey purpose);
}
