package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The list of options that the suppliers (EmptySupplier, EmptyListProvider, ListSupplier) read
 * before they supply their value.
 */
public final class Options {
    public static final List ALL = Collections.emptyList();
    public static final List entries = ALL;
    public static final List values = ALL;
}
