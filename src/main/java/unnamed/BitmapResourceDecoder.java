package unnamed;

import android.graphics.Bitmap;

/**
 * Wraps a bitmap that is already decoded as a resource. It does no decoding or scaling, and the
 * requested width and height are ignored.
 */
public final class BitmapResourceDecoder implements s73 {

    public static final class SimpleBitmapResource implements m73 {
        public final Bitmap bitmap;

        public SimpleBitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void a() {
        }

        @Override
        public Bitmap get() {
            return this.bitmap;
        }

        @Override
        public int c() {
            return g64.g(this.bitmap);
        }

        @Override
        public Class d() {
            return Bitmap.class;
        }
    }

    /**
     * Accepts every bitmap, whatever the options.
     */
    public boolean handlesBitmap(Bitmap bitmap, qo2 options) {
        return true;
    }

    @Override
    public m73 a(Object obj, int i, int i2, qo2 options) {
        return decodeBitmap((Bitmap) obj, i, i2, options);
    }

    @Override
    public boolean b(Object obj, qo2 options) {
        return handlesBitmap((Bitmap) obj, options);
    }

    public m73 decodeBitmap(Bitmap bitmap, int i, int i2, qo2 options) {
        return new SimpleBitmapResource(bitmap);
    }
}
