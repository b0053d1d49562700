/*
 * Compresses bytes with a java.util.zip.Deflater and writes the compressed output into a
 * BufferedSink. write hands the deflater each readable segment of the source buffer in turn, calls
 * deflate to drain output into the sink's buffer, then consumes and recycles the source segments
 * it used up. flush forces a sync flush so the receiver can decompress everything written so far.
 * close finishes the stream, ends the deflater and closes the sink, and rethrows the first error.
 */
package unnamed;

import java.util.zip.Deflater;

public final class DeflaterSink implements Sink {

    public final BufferedSink sink;
    public final Deflater deflater;
    public boolean closed;

    public DeflaterSink(BufferedSink sink, Deflater deflater) {
        this.sink = sink;
        this.deflater = deflater;
    }

    public DeflaterSink(Sink sink, Deflater deflater) {
        this(Okio.buffer(sink), deflater);
    }

    @Override
    public void write(Buffer source, long byteCount) {
        // Rejects a byteCount that is negative or larger than the source holds before any bytes
        // are consumed.
        Util.checkOffsetAndCount(source.size(), 0L, byteCount);
        while (byteCount > 0) {
            // Share bytes from the head segment of 'source' with the deflater.
            Segment toDeflate = source.head;
            // Handles at most one segment per pass. For example, with byteCount 10000 and 6000
            // readable bytes in the head segment, the first pass deflates 6000 and pops that
            // segment, and the second pass takes up to 4000 from the next one.
            int maxToDeflate = (int) Math.min(byteCount, toDeflate.limit - toDeflate.pos);
            // The deflater reads straight from the segment's array. That is why the segment is
            // consumed and recycled only after deflate has returned.
            deflater.setInput(toDeflate.data, toDeflate.pos, maxToDeflate);

            // Deflate those bytes into sink.
            deflate(false);

            // Mark those bytes as read.
            source.setSize(source.size() - maxToDeflate);
            toDeflate.pos += maxToDeflate;
            if (toDeflate.pos == toDeflate.limit) {
                // A fully read segment is unlinked and recycled. Only a segment whose bytes have
                // all been deflated is returned to the pool.
                source.head = toDeflate.pop();
                SegmentPool.recycle(toDeflate);
            }

            byteCount -= maxToDeflate;
        }
    }

    @Override
    public void flush() {
        deflate(true);
        sink.flush();
    }

    /**
     * Loops until the deflater produces nothing and asks for more input. A zero result while input
     * is still pending loops again, because with SYNC_FLUSH the output can fill a segment and
     * leave more to drain.
     */
    public final void deflate(boolean syncFlush) {
        Buffer buffer = sink.getBuffer();
        for (;;) {
            // Gets a tail segment with at least one free byte. The deflater fills the space that
            // remains up to 8192 bytes.
            Segment s = buffer.writableSegment(1);

            int deflated = syncFlush
                ? deflater.deflate(s.data, s.limit, 8192 - s.limit, Deflater.SYNC_FLUSH)
                : deflater.deflate(s.data, s.limit, 8192 - s.limit);

            if (deflated > 0) {
                s.limit += deflated;
                buffer.setSize(buffer.size() + deflated);
                // Pushes any full segments on to the underlying sink so the buffer does not grow
                // without limit.
                sink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // If the writable segment received no bytes, it is removed and recycled so that no
                // empty segment stays in the buffer.
                if (s.pos == s.limit) {
                    buffer.head = s.pop();
                    SegmentPool.recycle(s);
                }
                return;
            }
        }
    }

    public final void finishDeflater() {
        // finish must be called before the last deflate pass so that the deflater writes the end
        // of the compressed stream.
        deflater.finish();
        deflate(false);
    }

    @Override
    public Timeout timeout() {
        return sink.timeout();
    }

    @Override
    public void close() {
        if (closed) return;

        // Keep the first error, but still end the deflater and close the sink.
        Throwable thrown = null;
        try {
            // Each of the three closing steps runs in its own try, so a failure in one still lets
            // the deflater be ended and the sink be closed.
            finishDeflater();
        } catch (Throwable e) {
            thrown = e;
        }

        try {
            deflater.end();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        try {
            sink.close();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }
        // Set before the rethrow, so a second close returns at once even if the first one failed.
        closed = true;

        // Throws the first error without wrapping it, even if it is a checked exception.
        if (thrown != null) throw sneakyThrow(thrown);
    }

    @Override
    public String toString() {
        return "DeflaterSink(" + sink + ')';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
