package unnamed;

/**
 * A source of bytes that BufferKt buffers (okio's Source).
 */
public interface Source extends okio.Source {
}
