package unnamed;

import java.util.Collection;

/**
 * The default collection value: the shared empty list.
 */
public final class CollectionDefaults {
    private CollectionDefaults() {
    }

    public static Collection get() {
        return ListHolder.list;
    }
}
