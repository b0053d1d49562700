/*
 * A Resource that holds exactly one non-null value fixed at construction, reporting size 1 and
 * that value's class.
 */
package unnamed;

import java.util.Objects;

public abstract class ScalarSupplier implements Resource {

    public final Object value;

    public ScalarSupplier(Object value) {
        // Rejecting null here keeps get() non-null and lets getType() call getClass() without a
        // check.
        this.value = Objects.requireNonNull(value);
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public void clear() {
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public Class getType() {
        return this.value.getClass();
    }

}
