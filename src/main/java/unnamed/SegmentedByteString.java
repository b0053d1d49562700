package unnamed;

/**
 * Bytes kept in several segments; the directory holds, for each segment, the end offset of its
 * bytes (BinarySearchKt.findSegmentIndex looks a position up in it).
 */
public abstract class SegmentedByteString {
    public abstract int[] getDirectory();

    public abstract byte[][] getSegments();
}
