/*
 * Adapts a bitmap-level transform to Glide's resource-level transformation. It checks the target
 * size, takes the bitmap pool from the Glide singleton and hands the raw bitmap to the subclass.
 * If the subclass returns a bitmap equal to the input, the original resource is kept; otherwise
 * the result is wrapped in a new pool-backed resource.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = resource.get();
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL. It passes the validity check, and here it is
        // replaced by the bitmap's own width or height.
        if (outWidth == Integer.MIN_VALUE) {
            outWidth = bitmap.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            outHeight = bitmap.getHeight();
        }
        Bitmap transformBitmap = transform(pool, bitmap, outWidth, outHeight);
        return bitmap.equals(transformBitmap) ? resource : BitmapResource.obtain(transformBitmap, pool);
    }

    public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
