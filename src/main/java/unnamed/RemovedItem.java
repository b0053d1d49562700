/*
 * Wraps one Item as a removal record whose toString() puts Removed[...] around the item's own
 * string.
 */
package unnamed;

public final class RemovedItem
{
    public final Item item;

    public RemovedItem(final Item item) {
        this.item = item;
    }

    @Override
    public String toString()
    {
        return "Removed[" + item + "]";
    }
}
