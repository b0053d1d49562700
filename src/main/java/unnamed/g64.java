package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

/**
 * Small helpers, done by Glide's Util: null-safe equality and a bitmap's size in bytes.
 */
public final class g64 {
    private g64() {
    }

    public static boolean c(Object a, Object b) {
        return Util.bothNullOrEqual(a, b);
    }

    public static int g(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }
}
