/*
 * Wraps any one value, null included; of() is the only way to make one.
 */
package unnamed;

/**
 * Holds one value.
 */
public final class Holder {
    public final Object value;

    private Holder(Object value) {
        this.value = value;
    }

    public static Holder of(Object value) {
        return new Holder(value);
    }
}
