/*
 * Asks an ordered list of ImageHeaderParser objects for an image's orientation or type and returns
 * the first answer that is not unknown. The source can be a file descriptor behind a
 * ParcelFileDescriptorRewinder, an InputStream, or, for type only, a ByteBuffer. Each public
 * method wraps its source in an OrientationReader or TypeReader callback that hands one parser a
 * view of the data, and getOrientationInternal or getTypeInternal loops over the list calling it.
 * Stream callbacks mark once and reset after every parser, and descriptor callbacks open a new
 * stream per parser and call rewindAndGet again afterwards, so each parser begins where the
 * previous one began.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holds only static methods and nested interfaces, so callers use it without creating an instance.
 */
public abstract class ImageHeaderParserLookups {

    /**
     * Orientation read from a file descriptor. Each parser gets a new pooled stream over the
     * descriptor returned by rewinder.rewindAndGet().
     */
    public static int getOrientation(final List list,
                        final ParcelFileDescriptorRewinder rewinder,
                        final ArrayPool pool) throws IOException {
        return getOrientationInternal(
                list,
                new OrientationReader() {
                    @Override
                    public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                        // is stays null if rewindAndGet or a stream constructor throws, which is
                        // why the finally block checks it before closing.
                        InputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                            return parser.getOrientation(is, pool);
                        } finally {
                            if (is != null) {
                                try {
                                    // A close failure is swallowed so it cannot replace the
                                    // parser's result or the exception the parser threw.
                                    is.close();
                                } catch (IOException e) {
                                    // ignored
                                }
                            }
                            // Runs even when the parser threw, so the next parser, and the caller
                            // after the loop, find the rewinder just after a fresh rewindAndGet
                            // call.
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    public static int getOrientation(
            final List list, final InputStream is, final ArrayPool pool) throws IOException {
        // A null stream gives -1 at once, and no parser is consulted.
        if (is == null) {
            return -1;
        }
        InputStream parserStream = is;
        // A stream that already supports mark is used as is, so the caller's own stream is marked
        // and reset in place; any other stream is wrapped in a pooled buffered stream that
        // supports mark.
        if (!parserStream.markSupported()) {
            parserStream = new RecyclableBufferedInputStream(parserStream, pool);
        }

        // Marks up to 5 MB so that each parser can read the header and then reset the stream.
        final int MARK_POSITION = 5 * 1024 * 1024;
        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes; by the InputStream contract, reset may
        // fail if a parser reads more than that past the mark.
        parserStream.mark(MARK_POSITION);

        // The anonymous class can capture only effectively final locals, and parserStream may have
        // been reassigned to the wrapper above.
        final InputStream finalParserStream = parserStream;
        return getOrientationInternal(
                list,
                new OrientationReader() {
                    @Override
                    public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(finalParserStream, pool);
                        } finally {
                            // Because this reset sits in finally, a parser that throws still
                            // leaves the stream at the mark, but an IOException from reset itself
                            // replaces the parser's result or exception.
                            finalParserStream.reset();
                        }
                    }
                });
    }

    public static int getOrientationInternal(List parsers, OrientationReader parser)
            throws IOException {
        // The size is read once, so the list must not change while the loop runs.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            // The list is raw, so an element that is not an ImageHeaderParser fails here with
            // ClassCastException.
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) parsers.get(i);
            int result = parser.getOrientationAndRewind(imageHeaderParser);
            // The first parser with a known answer wins and later parsers are never called; for
            // example, if the first parser returns unknown and the second returns 3, the result is
            // 3. An empty list returns unknown, and an exception from any parser ends the loop.
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return result;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * An implementation must return the parser's answer and leave the data ready for the next
     * parser to read from the start.
     */
    public interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Type lookup over a file descriptor. It follows the same per-parser open, close and
     * rewinder.rewindAndGet() sequence as the orientation version.
     */
    public static ImageHeaderParser.ImageType getType(
            final List parsers,
            final ParcelFileDescriptorRewinder rewinder,
            final ArrayPool byteArrayPool)
            throws IOException {
        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                                            byteArrayPool);
                            // Unlike the orientation path, the parser gets only the stream, not
                            // the pool.
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored.
                                }
                            }
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    public static ImageHeaderParser.ImageType getType(List parsers, InputStream is,
                                                final ArrayPool pool) throws IOException {
        // A null stream returns UNKNOWN without consulting any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream parserStream = is;
        if (!parserStream.markSupported()) {
            parserStream = new RecyclableBufferedInputStream(parserStream, pool);
        }

        // Same 5 MB mark limit as for the orientation lookup.
        final int MARK_POSITION = 5 * 1024 * 1024;
        parserStream.mark(MARK_POSITION);

        final InputStream finalParserStream = parserStream;
        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(finalParserStream);
                        } finally {
                            // Uses the same mark-and-reset rules as the orientation stream
                            // version, including the reset in finally.
                            finalParserStream.reset();
                        }
                    }
                });
    }

    public static ImageHeaderParser.ImageType getType(
            List parsers, final ByteBuffer byteBuffer) throws IOException {
        // A null buffer returns UNKNOWN without consulting any parser.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                        // Nothing here rewinds the buffer between parsers; every parser receives
                        // the same ByteBuffer object.
                        return parser.getType(byteBuffer);
                    }
                });
    }

    public static ImageHeaderParser.ImageType getTypeInternal(
            List parsers, TypeReader parser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) parsers.get(i);
            ImageHeaderParser.ImageType type = parser.getTypeAndRewind(imageHeaderParser);
            // Enum constants are compared by identity, and the first type that is not UNKNOWN ends
            // the loop.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException;
    }
}
