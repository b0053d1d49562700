package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Suppliers of fresh collections for operators that buffer items.
 */
public final class CollectionFactories {
    public static Callable arrayListSupplier(final int capacity) {
        return new Callable() {
            @Override
            public Object call() {
                return new ArrayList(capacity);
            }
        };
    }
}
