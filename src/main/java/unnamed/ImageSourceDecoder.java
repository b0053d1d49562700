package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import java.io.IOException;

/**
 * Decodes an ImageDecoder source into a bitmap resource, scaled to the requested size when one is
 * given (InputStreamBitmapDecoder).
 */
public final class ImageSourceDecoder {

    public Resource decodeSource(ImageDecoder.Source source, int width, int height,
                                 DecodeOptions options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            if (width > 0 && height > 0) {
                decoder.setTargetSize(width, height);
            }
        });
        return BitmapResource.obtain(bitmap, new BitmapPoolAdapter());
    }
}
