package unnamed;

/**
 * Immutable bytes of a packet's payload; DEFAULT holds none.
 */
public final class ByteData {
    public static final ByteData DEFAULT = new ByteData(new byte[0]);

    public final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = bytes;
    }
}
