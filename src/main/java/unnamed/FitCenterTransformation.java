/*
 * Glide bitmap transformation that scales a bitmap to fit within the target width and height
 * through TransformationUtils.fitCenter. Every instance is interchangeable: equals matches any
 * FitCenterTransformation, hashCode is a constant, and the disk cache key is built from the same
 * fixed bytes, so cached results are shared across instances.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class FitCenterTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int i, int i2) {
        return TransformationUtils.fitCenter(pool, bitmap, i, i2);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return obj instanceof FitCenterTransformation;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 1572326941;
    }
}
