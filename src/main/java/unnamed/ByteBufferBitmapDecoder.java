/*
 * Adapts ByteBuffer input to the image decoding path: the generic decode and handles calls cast
 * their input to ByteBuffer, and decodeBuffer wraps it as an ImageDecoder source for the shared
 * ImageSourceDecoder.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapDecoder implements ResourceDecoder {
    public final ImageSourceDecoder bitmapDecoder = new ImageSourceDecoder();

    @Override
    public Resource decode(Object value,
                         int width,
                         int height,
                         DecodeOptions options) throws IOException {
        // A value that is not a ByteBuffer fails here with ClassCastException.
        return decodeBuffer((ByteBuffer) value, width, height, options);
    }

    @Override
    public boolean handles(Object value, DecodeOptions options) {
        return canDecodeBuffer((ByteBuffer) value, options);
    }

    public boolean canDecodeBuffer(ByteBuffer buffer, DecodeOptions options) {
        // Accepts every buffer, whatever the options.
        return true;
    }

    public Resource decodeBuffer(ByteBuffer byteBuffer, int width, int height, DecodeOptions options) throws IOException {
        ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
        return bitmapDecoder.decodeSource(source, width, height, options);
    }
}
