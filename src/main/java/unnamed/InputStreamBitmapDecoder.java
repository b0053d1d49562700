/*
 * Decodes an InputStream into a Resource by reading the whole stream into a ByteBuffer. It wraps
 * that buffer as an ImageDecoder.Source and passes it to an ImageSourceDecoder with the requested
 * size and options.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamBitmapDecoder implements ResourceDecoder {
    public final ImageSourceDecoder resourceDecoder = new ImageSourceDecoder();

    @Override
    public Resource decode(
        Object source, int width, int height,
        DecodeOptions options) throws IOException {
        // The untyped source is cast to InputStream, so any other type throws ClassCastException.
        return decodeStream((InputStream) source, width, height, options);
    }

    @Override
    public boolean handles(Object source,
                           DecodeOptions options) {
        return handlesStream((InputStream) source, options);
    }

    public Resource decodeStream(InputStream inputStream, int width,
                                 int height, DecodeOptions options) throws IOException {
        // The entire stream is read into memory before decoding starts.
        ImageDecoder.Source source = ImageDecoder.createSource(
            ByteBufferUtil.fromStream(inputStream));
        return resourceDecoder.decodeSource(source, width, height, options);
    }

    public boolean handlesStream(InputStream source,
                                 DecodeOptions options) {
        // Accepts every stream without looking at its bytes. A format that cannot be decoded only
        // fails in decodeStream.
        return true;
    }
}
