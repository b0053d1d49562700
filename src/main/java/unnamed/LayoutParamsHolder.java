/*
 * Holds nothing; its constructor accepts an iterator and ignores it.
 */
package unnamed;

public final class LayoutParamsHolder {

    public LayoutParamsHolder(ByteSourceIterator paramIterator) {
    }

}
