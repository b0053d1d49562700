package unnamed;

import java.util.Iterator;

public interface ByteIterator extends Iterator {
    /**
     * Returns the next byte in the iteration.
     *
     * @return the next byte in the iteration
     */
    public abstract byte nextByte();
}
