/*
 * Abstract base holding a reassignable ItemModel reference for subclasses.
 */
package unnamed;

public abstract class BaseItemHolder {
    public ItemModel itemModel;

    public BaseItemHolder(final ItemModel itemModelRef) {
        this.itemModel = itemModelRef;
    }
}
