package unnamed;

import com.bumptech.glide.request.target.ImageViewTarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A target for loading {@link android.graphics.Bitmap}s into {@link android.widget.ImageView}s.
 *
 */
public class BitmapImageTarget extends ImageViewTarget {

    /**
     * @param view The view to load bitmaps into.
     */
    public BitmapImageTarget(ImageView view) {
        // The view must be an ImageView, because setBitmap casts it.
        super(view);
    }

    @Override
    public void setResource(Object resource) {
        // The resource must be a Bitmap, or this throws ClassCastException.
        setBitmap((Bitmap) resource);
    }

    /**
     * Sets the Bitmap on the view using {@link android.widget.ImageView#setImageBitmap(android.graphics.Bitmap)}.
     *
     * @param bitmap The bitmap to display.
     */
    public void setBitmap(Bitmap bitmap) {
        ((ImageView) view).setImageBitmap(bitmap);
    }
}
