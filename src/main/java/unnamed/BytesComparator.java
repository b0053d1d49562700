/*
 * Orders ByteSource values lexicographically by unsigned byte value; when one is a prefix of the
 * other, the shorter comes first.
 */
package unnamed;

import java.util.Comparator;

public final class BytesComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ByteSource byteSource = (ByteSource) obj;
        ByteSource byteSource2 = (ByteSource) obj2;
        ByteSourceIterator byteSourceIterator = new ByteSourceIterator(byteSource);
        ByteSourceIterator byteSourceIterator2 = new ByteSourceIterator(byteSource2);
        // Compare byte by byte as unsigned values, then by size
        while (byteSourceIterator.hasNext() && byteSourceIterator2.hasNext()) {
            // Masking with 0xff makes 0x80 compare above 0x7f, instead of below it as a signed
            // -128 would.
            int compare = Integer.compare(byteSourceIterator.nextByte() & 0xff, byteSourceIterator2.nextByte() & 0xff);
            if (compare != 0) {
                return compare;
            }
        }
        // Reached when one side runs out of bytes. For example, [1,2] against [1,2,0] gives a
        // negative result because size 2 is less than 3.
        return Integer.compare(byteSource.size(), byteSource2.size());
    }
}
