/*
 * Wraps a Bitmap together with a BitmapPool as a Glide Resource, so its byte size can be reported
 * and the bitmap handed to the pool on release. obtain returns null for a null bitmap, never a
 * wrapper around nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;

/**
 * A bitmap as a Resource; clearing it hands the bitmap back to the pool.
 */
public final class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public static BitmapResource obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapResource(bitmap, pool);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public void clear() {
        pool.put(bitmap);
    }

    @Override
    public int size() {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public Class getType() {
        return Bitmap.class;
    }

    @Override
    public void execute() {
        // execute only calls clear, so running it also puts the bitmap back into the pool.
        clear();
    }
}
