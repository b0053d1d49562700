/*
 * Walks a ByteSource from index 0 up to the size read once at construction, returning one byte per
 * nextByte call and advancing position.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterates over the bytes of a {@link ByteSource}.
 */
public final class ByteSourceIterator extends AbstractReadOnlyIterator {
    public final ByteSource source;
    public int position;
    public final int length;

    public ByteSourceIterator(ByteSource source) {
        this.position = 0;
        this.source = source;
        this.length = source.size();
    }

    @Override
    public final boolean hasNext() {
        return position < length;
    }

    @Override
    public final byte nextByte() {
        // Throws NoSuchElementException once position reaches that snapshot length, so callers
        // check hasNext first.
        if (position >= length) {
            throw new NoSuchElementException();
        }
        return source.byteAt(position++);
    }
}
