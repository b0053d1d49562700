/*
 * Chooses a camera preview size by comparing pixel areas of the provider's PRIV size and the
 * caller's default, keeping the default when no provider or size exists.
 */
package unnamed;

import android.util.Size;

public class PreviewSizeSelector {

    public final SizeProvider sizeProvider;

    public PreviewSizeSelector() {
        this((SizeProvider) ServiceLocator.get(SizeProvider.class));
    }

    public PreviewSizeSelector(SizeProvider sizeProvider) {
        this.sizeProvider = sizeProvider;
    }

    public Size selectPreviewSize(Size defaultPreviewSize) {
        if (sizeProvider == null) {
            return defaultPreviewSize;
        }

        Size size = sizeProvider.getSize(SurfaceConfig.ConfigType.PRIV);
        if (size == null) {
            return defaultPreviewSize;
        }


        int privSize = size.getWidth() * size.getHeight();

        int defaultPreviewArea = defaultPreviewSize.getWidth() * defaultPreviewSize.getHeight();

        // Strictly larger wins: 1920x1080 (2,073,600) beats 1280x720 (921,600); equal areas keep
        // the default.
        if (privSize > defaultPreviewArea) {
            return size;
        } else {
            return defaultPreviewSize;
        }
    }
}
