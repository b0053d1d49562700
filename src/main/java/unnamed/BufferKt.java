package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.Sink;
import okio.Source;

/**
 * Static helpers that create a sink and wrap sources and sinks in buffers.
 */
public abstract class BufferKt {
    /**
     * Returns a new instance on every call; nothing is shared between callers.
     */
    public final static Sink createBuffer() {
        return new okio.Buffer();
    }

    /**
     * Returns a new buffered source that reads from the given source.
     */
    public final static BufferedSource bufferSource(final Source source) {
        // A null source throws NullPointerException with the name "$this$buffer". The sink below
        // behaves the same way.
        Intrinsics.checkNotNullParameter(source, "$this$buffer");
        return new RealBufferedSource(source);
    }

    /**
     * Returns a new buffered sink that writes to the given sink.
     */
    public final static BufferedSink bufferSink(final Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "$this$buffer");
        return new RealBufferedSink(sink);
    }
}
