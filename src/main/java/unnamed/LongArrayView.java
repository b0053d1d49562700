/*
 * List of primitive longs read by index, which can be sliced from a start index.
 */
package unnamed;

public interface LongArrayView extends PrimitiveList {
  long getLongAt(int index);

  LongArrayView slice(int from);
}
