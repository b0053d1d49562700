/*
 * A stateless singleton supplier whose get returns whatever ListDefaults.get() yields.
 */
package unnamed;

import java.util.List;

public final class DefaultListSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new DefaultListSupplier();

    @Override
    public final Object get() {
        List emptyList;
        emptyList = ListHolder.list;
        return ListDefaults.get();
    }
}
