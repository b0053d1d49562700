/*
 * Serves as a Glide ResourceDecoder whose input is already a Bitmap: it accepts every input and
 * wraps the given bitmap unchanged in a SimpleBitmapResource, ignoring the requested width, height
 * and options. The wrapper reports the bitmap's byte size to Glide.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public final class BitmapResourceDecoder implements ResourceDecoder {

    public static final class SimpleBitmapResource implements Resource {
        public final Bitmap bitmap;

        public SimpleBitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void recycle() {
        }

        @Override
        public Bitmap get() {
            return this.bitmap;
        }

        @Override
        public int getSize() {
            // Glide computes the size from the bitmap's dimensions and config, for its cache
            // accounting.
            return Util.getBitmapByteSize(this.bitmap);
        }

        @Override
        public Class getResourceClass() {
            return Bitmap.class;
        }
    }

    public boolean handlesBitmap(Bitmap bitmap, Options options) {
        return true;
    }

    @Override
    public Resource decode(Object obj, int i, int i2, Options options) {
        // The cast requires the input to be a Bitmap; any other type throws ClassCastException.
        return decodeBitmap((Bitmap) obj, i, i2, options);
    }

    @Override
    public boolean handles(Object obj, Options options) {
        return handlesBitmap((Bitmap) obj, options);
    }

    public Resource decodeBitmap(Bitmap bitmap, int i, int i2, Options options) {
        return new SimpleBitmapResource(bitmap);
    }
}
