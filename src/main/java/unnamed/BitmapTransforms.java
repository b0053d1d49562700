package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Bitmap transforms, done by Glide's TransformationUtils.
 */
public final class BitmapTransforms {
    private BitmapTransforms() {
    }

    public static Bitmap centerCrop(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        return TransformationUtils.centerCrop(pool, inBitmap, width, height);
    }
}
