/*
 * A stateless singleton supplier whose get returns whatever CollectionDefaults.get() yields.
 */
package unnamed;

import java.util.List;

public final class DefaultCollectionSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new DefaultCollectionSupplier();

    @Override
    public final Object get() {
        List emptyList;
        emptyList = ListHolder.list;
        return CollectionDefaults.get();
    }
}
