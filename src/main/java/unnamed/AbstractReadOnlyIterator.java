/*
 * Iterator whose next delegates to nextByte and whose remove always throws.
 */
package unnamed;

public abstract class AbstractReadOnlyIterator
  implements ByteIterator
{
  public final Object next()
  {
    return nextByte();
  }

  public final void remove()
  {
    throw new UnsupportedOperationException();
  }
}
