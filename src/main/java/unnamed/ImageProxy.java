package unnamed;

import android.graphics.Rect;
import android.media.Image;

/**
 * A camera image handed to the app (ForwardingImageProxy wraps one): c() format, f() height,
 * m0() width, its info, crop rectangle, planes and the underlying Image; close() releases it.
 */
public interface ImageProxy extends AutoCloseable {
    int c();

    int f();

    int m0();

    ImageInfo getImageInfo();

    Rect getCropRect();

    void setCropRect(Rect cropRect);

    PlaneProxy[] getPlanes();

    Image getImage();

    @Override
    void close();
}
