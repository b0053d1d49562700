package unnamed;

/**
 * Model an item holder keeps (BaseItemHolder); label formatters receive it too.
 */
public abstract class ItemModel {
}
