package unnamed;

/**
 * A list of primitive elements (LongArrayView reads longs).
 */
public interface PrimitiveList {
}
