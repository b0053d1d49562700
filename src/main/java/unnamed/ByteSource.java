package unnamed;

/**
 * Bytes read by index (ByteSourceIterator, BytesComparator).
 */
public interface ByteSource {
    int size();

    byte byteAt(int index);
}
